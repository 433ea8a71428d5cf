package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.mapping.view.PanChangeEvent
import kotlinx.coroutines.flow.Flow

private suspend fun Flow<PanChangeEvent>.collectPanChanges(listener: DefaultMapViewOnTouchListener) {
    // Pan changes are handled in order; the next waits until this call returns.
    collect {
        listener.onRecognizerPanChange(it)
    }
}

/**
 * Reads the contents of the flow, transforming each event into [DefaultMapViewOnTouchListener.onRecognizerPanChange]
 * call when the receiver lifecycle state is at least [minActiveState]. The work is
 * cancelled when the receiver lifecycle falls below [minActiveState] and restarts once it is reached again.
 */
internal suspend fun LifecycleOwner.collectPanChangesWhenResumed(
    minActiveState: Lifecycle.State, flow: Flow<PanChangeEvent>,
    listener: DefaultMapViewOnTouchListener
) {
    // Suspends until the lifecycle is destroyed. Pan events emitted while below minActiveState are
    // not delivered, and each restart collects again, so a cold flow starts over.
    repeatOnLifecycle(minActiveState) {
        flow.collectPanChanges(listener)
    }
}
