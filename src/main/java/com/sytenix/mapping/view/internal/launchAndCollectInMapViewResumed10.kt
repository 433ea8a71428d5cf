package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Runs the collecting block each time the owner's lifecycle reaches [minActiveState].
 */
internal suspend fun launchAndCollectInMapViewResumed10(owner: LifecycleOwner, minActiveState: Lifecycle.State, flow: Flow<Any?>, listener: DefaultMapViewOnTouchListener) {
    // Cancels collection when the lifecycle drops below minActiveState, restarts it on return, and
    // suspends until the owner is destroyed.
    owner.repeatOnLifecycle(minActiveState) {
        launchAndCollectInMapViewResumed10Block(flow, listener)
    }

}
