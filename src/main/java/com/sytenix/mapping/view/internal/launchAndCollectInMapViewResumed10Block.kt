/*
 * Suspends while collecting the flow, handing each value, cast to a drag move event, to the
 * listener's move handler.
 */
package com.sytenix.mapping.view.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.launchAndCollectInMapViewResumed10Block(flow: Flow<Any?>, listener: DefaultMapViewOnTouchListener) {
    flow.collect(GeometryEditorDragMoveCollector<Any?>(this, listener))
}
