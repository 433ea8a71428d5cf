/*
 * Returns an IOException unchanged, and wraps any other throwable as the cause of a new
 * IOException.
 */
package com.sytenix.internal.javaextensions

import java.io.IOException

internal fun Throwable.toIOException(): IOException {
    return when (this) {
        is IOException -> this
        else -> IOException(this)
    }
}
