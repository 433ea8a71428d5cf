/*
 * Feeds rotation change events to the listener only while the owner is at least minActiveState;
 * repeatOnLifecycle cancels collection below that state and restarts it above.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.mapping.view.RotationChangeEvent
import kotlinx.coroutines.flow.Flow

internal suspend fun sceneViewResumedCollect9(
  owner: LifecycleOwner,
  minActiveState: Lifecycle.State,
  flow: Flow<RotationChangeEvent>,
  listener: DefaultSceneViewOnTouchListener
) {
  owner.repeatOnLifecycle(minActiveState) {
    sceneViewResumedCollect9Inner(flow, listener)
  }
}
