package com.sytenix.internal.androidextensions

import android.os.Looper
import android.os.NetworkOnMainThreadException

/**
 * Throws a [NetworkOnMainThreadException] if this looper is the main looper, where network
 * calls are not allowed.
 */
internal fun Looper.checkIsNetworkAllowed() {
    // Only the main looper is rejected, so any background looper passes.
    if (this == Looper.getMainLooper()) {
        throw NetworkOnMainThreadException()
    }
}
