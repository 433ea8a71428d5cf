package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * Notifies the map view rotator of [DefaultMapViewOnTouchListener] about every rotation start
 * each time [owner] reaches [minActiveState], using [repeatOnLifecycle].
 */
internal suspend fun Flow<Unit>.collectInMapViewResumed(
  owner: LifecycleOwner,
  minActiveState: Lifecycle.State,
  listener: DefaultMapViewOnTouchListener
) {
  owner.repeatOnLifecycle(minActiveState) {
    // Each Unit emission signals one rotation start. A Flow<Unit> receiver resolves to this
    // overload rather than the Flow<*> one.
    collect { listener.mapViewRotator.onRotationStartEvent() }
  }
}
