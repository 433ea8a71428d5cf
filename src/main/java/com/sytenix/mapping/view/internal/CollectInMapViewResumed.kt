package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects this [Flow] for [DefaultMapViewOnTouchListener] each time [owner] reaches
 * [minActiveState], using [repeatOnLifecycle].
 */
internal suspend fun Flow<*>.collectInMapViewResumed(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    listener: DefaultMapViewOnTouchListener
  ) {
  // Suspends until owner is destroyed, cancelling the block below minActiveState and restarting it
  // whenever that state is reached again.
  owner.repeatOnLifecycle(minActiveState) {
    collectInMapViewResumedBlock(listener)
  }
}
