package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import kotlinx.coroutines.flow.FlowCollector

// Errors from the flow are ignored.
class SecondaryCollectErrorHandler {
    /**
     * Empty body: every Throwable is dropped, neither rethrown nor logged.
     */
    suspend fun handle(collector: FlowCollector<*>, t: Throwable) {
    }
}
