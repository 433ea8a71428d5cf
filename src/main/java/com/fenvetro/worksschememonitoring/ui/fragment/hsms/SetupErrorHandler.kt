package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import kotlinx.coroutines.flow.FlowCollector

internal class SetupErrorHandler {
 /**
  * Holds only the latest throwable; each later call overwrites it.
  */
 var error : Throwable? = null

 // Keeps the caught error; nothing else is done with it
 suspend fun FlowCollector<*>.invoke(throwable : Throwable) {
  error = throwable
 }
}
