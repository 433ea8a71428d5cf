/*
 * Collects the flow with a collector built from the calling scope and the listener, and suspends
 * until collection ends or is cancelled.
 */
package com.sytenix.mapping.view.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun <T> CoroutineScope.sceneViewResumedCollect8Inner(
  flow: Flow<T>,
  listener: DefaultSceneViewOnTouchListener
) {
  flow.collect(
    SceneViewResumedCollect8InnerCollector<T>(
      scope = this,
      listener = listener
    )
  )
}
