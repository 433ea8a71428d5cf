/*
 * Collects each DoubleXY value from the long-press flow and hands it to the listener's long-press
 * callback, suspending until the flow completes or the collecting coroutine is cancelled.
 */
package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.DoubleXY
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class SceneViewLongPressCollect(
    private val flow: Flow<DoubleXY>,
    private val listener: DefaultSceneViewOnTouchListener,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    flow.collect(SceneViewLongPressEmit(scope, listener))
  }
}
