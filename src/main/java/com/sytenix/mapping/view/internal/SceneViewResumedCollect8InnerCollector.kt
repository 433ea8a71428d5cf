package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.ScaleChangeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class SceneViewResumedCollect8InnerCollector<T>(
  private val scope: CoroutineScope,
  private val listener: DefaultSceneViewOnTouchListener
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Any value that is not a ScaleChangeEvent throws ClassCastException here.
    listener.onRecognizerScaleChange(value as ScaleChangeEvent)
  }
}
