/*
 * Sends each DoubleXY value from the collected flow to the listener's two-pointer tap callback,
 * the same target as SceneViewTapEmitA, handling values one at a time.
 */
package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.DoubleXY
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class SceneViewTapEmitB(
    private val scope: CoroutineScope,
    private val listener: DefaultSceneViewOnTouchListener,
) : FlowCollector<DoubleXY> {
  override suspend fun emit(value: DoubleXY) {
    listener.onRecognizerTwoPointerTap(value)
  }
}
