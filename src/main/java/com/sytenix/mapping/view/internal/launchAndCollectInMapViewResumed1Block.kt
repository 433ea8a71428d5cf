package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.DoubleXY
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.launchAndCollectInMapViewResumed1Block(flow: Flow<Any?>, listener: DefaultMapViewOnTouchListener) {
    // Suspends until the flow completes or the enclosing scope is cancelled. Any value that is not
    // a DoubleXY throws ClassCastException.
    flow.collect { listener.onRecognizerDoubleTap(it as DoubleXY) }
}
