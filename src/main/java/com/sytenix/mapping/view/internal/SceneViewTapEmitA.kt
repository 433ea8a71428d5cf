/*
 * Passes each DoubleXY value from the collected flow to the listener's two-pointer tap callback,
 * waiting for that call to return before the next value is taken.
 */
package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.DoubleXY
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class SceneViewTapEmitA(
    private val scope: CoroutineScope,
    private val listener: DefaultSceneViewOnTouchListener,
) : FlowCollector<DoubleXY> {
  override suspend fun emit(value: DoubleXY) {
    listener.onRecognizerTwoPointerTap(value)
  }
}
