package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.FlingEvent
import kotlinx.coroutines.flow.Flow

/**
 * Collects the contents of the flow and calls [DefaultMapViewOnTouchListener.onRecognizerFling]
 * with the [FlingEvent] collected from the flow
 */
internal suspend fun Flow<FlingEvent>.collectFlingEvents(listener: DefaultMapViewOnTouchListener) {
    // Suspends until the flow completes; an exception from the listener stops collection and
    // reaches the caller.
    collect {
        listener.onRecognizerFling(it)
    }
}
