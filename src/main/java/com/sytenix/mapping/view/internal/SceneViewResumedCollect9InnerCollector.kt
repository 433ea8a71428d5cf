/*
 * Forwards each emitted value to the listener as a rotation change event. The cast throws
 * ClassCastException if the flow emits any other type.
 */
package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.RotationChangeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class SceneViewResumedCollect9InnerCollector<T>(
  private val scope: CoroutineScope,
  private val listener: DefaultSceneViewOnTouchListener
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    listener.onRecognizerRotationChangeEvent(value as RotationChangeEvent)
  }
}
