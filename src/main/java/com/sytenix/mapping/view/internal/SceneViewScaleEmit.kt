/*
 * Forwards each ScaleChangeEvent a flow emits to the listener's scale-change callback, one value
 * at a time and in the order the flow emits them.
 */
package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.ScaleChangeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class SceneViewScaleEmit(
    private val scope: CoroutineScope,
    private val listener: DefaultSceneViewOnTouchListener,
) : FlowCollector<ScaleChangeEvent> {
  override suspend fun emit(value: ScaleChangeEvent) {
    listener.onRecognizerScaleChange(value)
  }
}
