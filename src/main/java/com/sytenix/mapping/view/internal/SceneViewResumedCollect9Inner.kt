/*
 * Collects rotation events into the listener through SceneViewResumedCollect9InnerCollector, and
 * suspends until the flow completes or the coroutine is cancelled.
 */
package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.RotationChangeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.sceneViewResumedCollect9Inner(
  flow: Flow<RotationChangeEvent>,
  listener: DefaultSceneViewOnTouchListener
) {
  flow.collect(
    SceneViewResumedCollect9InnerCollector(
      scope = this,
      listener = listener
    )
  )
}
