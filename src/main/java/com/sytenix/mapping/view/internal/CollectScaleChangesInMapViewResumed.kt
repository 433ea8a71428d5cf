/*
 * Feeds scale-change events to the touch listener only while the lifecycle owner is at least in
 * the given state.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.mapping.view.ScaleChangeEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * Forwards every [ScaleChangeEvent] to [DefaultMapViewOnTouchListener.onRecognizerScaleChange]
 * each time [owner] reaches [minActiveState], using [repeatOnLifecycle].
 */
internal suspend fun Flow<ScaleChangeEvent>.collectInMapViewResumed(
  owner: LifecycleOwner,
  minActiveState: Lifecycle.State,
  listener: DefaultMapViewOnTouchListener
) {
  // The block is cancelled when the owner drops below minActiveState and restarted on return, so
  // the flow is collected afresh each time; this call suspends until the owner is destroyed.
  owner.repeatOnLifecycle(minActiveState) {
    collect { event -> listener.onRecognizerScaleChange(event) }
  }
}
