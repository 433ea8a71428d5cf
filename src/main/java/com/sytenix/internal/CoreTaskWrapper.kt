package com.sytenix.internal

import com.sytenix.internal.jni.CoreCompletedCallbackListener
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreTask
import com.sytenix.internal.wrapping.WrapperCachingFactory
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Wrapper class for a CoreTask object.
 */
internal class CoreTaskWrapper(
    val coreTask: CoreTask,
    addToCache: Boolean
) {

    /**
     * Object that holds a strong reference to the callback listener (to prevent its deletion prematurely).
     */
    private var callback: CoreCompletedCallbackListener? = null

    /**
     * Stores whether the listener has already been called which is used to ensure that it is only ever
     * called once.
     */
    private val hasListenerBeenCalled = AtomicBoolean(false)

    init {
        // When addToCache is set, this wrapper is registered with Factory under coreTask before
        // any await can run.
        if (addToCache) Factory.cache(coreTask, this)
    }

    /**
     * Puts the current coroutine on hold until async CoreTask completes. To support cooperative cancellation
     * the listener calls cancel() on the task when this co-routine is cancelled.
     *
     * @param convert Function for converting the CoreTask result into the desired output.
     * @return The output from the Task (converted into the obtained result).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> await(convert: (CoreElement) -> T = { Unit as T }): T {

        // Suspends until completed() resumes the continuation. A continuation may be resumed only
        // once, hence the guard below.
        return suspendCancellableCoroutine { continuation ->
            try {
                val coreCallbackListener =
                    object : CoreCompletedCallbackListener() {
                        override fun completed() {
                            // Make sure we only call the callback once.
                            if (!hasListenerBeenCalled.getAndSet(true)) {
                                try {
                                    // The error is checked first, so the result is read only when
                                    // the task succeeded.
                                    val error = coreTask.getError()
                                    if (error != null) {
                                        continuation.resumeWithException(error.convertToPublic())
                                    } else {
                                        // use closes the result element once convert returns, so
                                        // convert must copy out what it needs rather than keep the
                                        // element.
                                        coreTask.get().use {
                                            continuation.resume(convert(it))
                                        }
                                    }
                                } catch (t: Throwable) {
                                    // A failure in get() or convert ends the await with that
                                    // exception instead of escaping into the native callback.
                                    continuation.resumeWithException(t)
                                }
                            }
                        }
                    }

                callback = coreCallbackListener

                coreTask.setTaskCompletedCallback(coreCallbackListener)

                // Listen for the cancellation of the CoroutineScope.
                continuation.invokeOnCancellation {
                    // This only cancels the native task. A later resume of the already cancelled
                    // continuation is ignored.
                    coreTask.cancel()
                }
            } catch (t: Throwable) {
                // A failure while attaching the listener ends the await at once with that
                // exception.
                continuation.resumeWithException(t)
            }
        }
    }

    /**
     * Every wrapper the factory builds goes through this constructor, which is given the factory's
     * addToCache flag.
     */
    object Factory : WrapperCachingFactory<CoreTask, CoreTaskWrapper>({ coreTask, addToCache ->
        CoreTaskWrapper(coreTask, addToCache)
    })
}
