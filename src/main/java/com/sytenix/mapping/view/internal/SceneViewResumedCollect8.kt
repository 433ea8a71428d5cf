/*
 * Restarts collection of the flow into the listener each time the owner reaches minActiveState,
 * and cancels it when the owner drops below that state.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun <T> sceneViewResumedCollect8(
  owner: LifecycleOwner,
  minActiveState: Lifecycle.State,
  flow: Flow<T>,
  listener: DefaultSceneViewOnTouchListener
) {
  owner.repeatOnLifecycle(minActiveState) {
    sceneViewResumedCollect8Inner(flow, listener)
  }
}
