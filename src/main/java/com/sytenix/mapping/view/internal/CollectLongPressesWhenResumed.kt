package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.mapping.view.DoubleXY
import kotlinx.coroutines.flow.Flow

private suspend fun Flow<DoubleXY>.collectLongPresses(listener: DefaultMapViewOnTouchListener) {
    // Events are handled one at a time; the next waits until this call returns.
    collect {
        listener.onRecognizerLongPress(it)
    }
}

/**
 * Reads the contents of the flow, transforming each event into [DefaultMapViewOnTouchListener.onRecognizerLongPress]
 * call when the receiver lifecycle state is at least [minActiveState]. The work is
 * cancelled when the receiver lifecycle falls below [minActiveState] and restarts once it is reached again.
 */
internal suspend fun LifecycleOwner.collectLongPressesWhenResumed(
    minActiveState: Lifecycle.State, flow: Flow<DoubleXY>, listener: DefaultMapViewOnTouchListener
) {
    // Suspends until the lifecycle is destroyed. Events emitted while below minActiveState are not
    // delivered, and each restart collects again, so a cold flow starts over.
    repeatOnLifecycle(minActiveState) {
        flow.collectLongPresses(listener)
    }
}
