package com.sytenix.internal.kotlinextensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Launches a new coroutine in the provided [LifecycleOwner]'s [LifecycleCoroutineScope] when the
 * `lifecycle` is at least in [minActiveState], immediately starts collecting [this] [Flow] in the
 * new coroutine, and invokes the specified [action] for each new emission.
 */
internal fun <T> Flow<T>.launchAndCollectIn(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.RESUMED,
    action: suspend CoroutineScope.(T) -> Unit
) = owner.lifecycleScope.launch {
    // Collection is cancelled when the lifecycle drops below minActiveState and restarted from
    // scratch on re-entry, so a cold flow is collected again each time.
    owner.repeatOnLifecycle(minActiveState) {
        this@launchAndCollectIn.collect {
            action(it)
        }
    }
}
