/*
 * Suspends while collecting the flow, handing each value, cast to a drag end event, to the
 * listener's end handler.
 */
package com.sytenix.mapping.view.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.launchAndCollectInMapViewResumed11Block(flow: Flow<Any?>, listener: DefaultMapViewOnTouchListener) {
    flow.collect(GeometryEditorDragEndCollector<Any?>(this, listener))
}
