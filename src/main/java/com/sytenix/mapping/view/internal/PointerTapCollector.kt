/*
 * Turns each tap position that a flow emits into a listener callback.
 */
package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.DoubleXY
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class PointerTapCollector(
  private val repeatOnLifecycleScope: CoroutineScope,
  private val listener: DefaultMapViewOnTouchListener
): FlowCollector<DoubleXY> {
  /**
   * Runs on the collecting coroutine, so each emission suspends until the listener returns.
   */
  override suspend fun emit(value: DoubleXY) { listener.onRecognizerTwoPointerTap( value) }
}
