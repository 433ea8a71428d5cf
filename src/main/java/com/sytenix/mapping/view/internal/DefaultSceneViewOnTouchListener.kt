package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.mapping.view.DoubleXY
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Each call adds another collector, so calling twice delivers every event twice.
 */
internal fun DefaultSceneViewOnTouchListener.launchFlingCollection(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<Unit>
) {
    // Launching ends once the owner is destroyed.
    owner.lifecycleScope.launch {
        // Collection is cancelled whenever the owner drops below minActiveState and restarts on
        // return, so handlers run only while active.
        owner.repeatOnLifecycle(minActiveState) {
            flow.collect {
                onRecognizerFling()
            }
        }
    }
}

internal fun DefaultSceneViewOnTouchListener.launchSingleTapCollection(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<DoubleXY>
) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(minActiveState) {
            flow.collect { xy ->
                onRecognizerSingleTapConfirmed(xy)
            }
        }
    }
}

internal fun DefaultSceneViewOnTouchListener.launchDoubleTapCollection(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<DoubleXY>
) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(minActiveState) {
            flow.collect { xy ->
                onRecognizerDoubleTap(xy)
            }
        }
    }
}
