package com.sytenix.http.internal

import com.sytenix.exceptions.OperationCancelledException

/**
 * Walks only the causes, not the receiver. Returns the first OperationCancelledException in the
 * chain, or null when the chain ends without one.
 */
private fun Throwable.unwrapCauseIfOperationCancelledException(): Throwable? {
    var cause = cause
    if (cause != null) {
        if (cause !is OperationCancelledException) {
            cause = cause!!.unwrapCauseIfOperationCancelledException()
        }
        if (cause != null) {
            return cause
        }
    }
    return null
}

/**
 * Unwraps the causes of this Throwable to check if they contain an [OperationCancelledException].
 *
 * If an OperationCancelledException cause is found, return it. Otherwise, return this Throwable
 */
internal fun Throwable.unwrapIfCausedByOperationCancelledException(): Throwable {
    return unwrapCauseIfOperationCancelledException() ?: this
}
