package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.mapping.view.RotationChangeEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * Forwards every [RotationChangeEvent] to the map view rotator of [DefaultMapViewOnTouchListener]
 * each time [owner] reaches [minActiveState], using [repeatOnLifecycle].
 */
internal suspend fun Flow<RotationChangeEvent>.collectInMapViewResumed(
  owner: LifecycleOwner,
  minActiveState: Lifecycle.State,
  listener: DefaultMapViewOnTouchListener
) {
  owner.repeatOnLifecycle(minActiveState) {
    // Events reach the rotator one at a time in emission order, so a slow onRotationChangeEvent
    // delays every later event.
    collect { event -> listener.mapViewRotator.onRotationChangeEvent(event) }
  }
}
