/*
 * Suspends while collecting the flow, handing each value, cast to DoubleXY, to the listener's
 * single-tap-confirmed handler.
 */
package com.sytenix.mapping.view.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.launchAndCollectInMapViewResumed2Block(flow: Flow<Any?>, listener: DefaultMapViewOnTouchListener) {
    flow.collect(SingleTapConfirmedCollector<Any?>(this, listener))
}
