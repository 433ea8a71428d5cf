package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreCancelRequestCallbackListener
import com.sytenix.internal.jni.CoreRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Awaits the cancellation of the request. Use this method to asynchronously wait for a request
 * to be cancelled.
 */
internal suspend fun CoreRequest.awaitCancellation() = suspendCancellableCoroutine { continuation ->
    val cancelRequestCallbackListener = object: CoreCancelRequestCallbackListener {
        // The core invokes this when the request is cancelled. Resuming here ends the suspended
        // awaitCancellation call.
        override fun cancelRequest() {
            // The continuation resumes with Unit because only the fact of cancellation is
            // reported.
            continuation.resume(Unit)
        }
    }
    // Set the cancel request callback listener object to the current CoreRequest.
    setCancelRequestCallback(cancelRequestCallbackListener)

    // Handle cancellation of the coroutine.
    continuation.invokeOnCancellation {
        // Remove the cancel request callback listener from the CoreRequest.
        setCancelRequestCallback(null)
    }
}
