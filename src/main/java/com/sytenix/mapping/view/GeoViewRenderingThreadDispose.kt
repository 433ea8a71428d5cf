package com.sytenix.mapping.view

import android.os.Looper
import kotlinx.coroutines.CoroutineScope

/**
 * Gracefully quits the looper of the thread this coroutine runs on.
 */
private val quitRenderingLooper: suspend CoroutineScope.() -> Unit = {
  Looper.myLooper()!!.quitSafely()
}
