package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import kotlinx.coroutines.flow.FlowCollector

// Ignores errors raised by the upstream flow.
class ErrorLoggingSuspend {
    /**
     * Neither argument is used, and the collector receives no emission.
     */
    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable) {
    }
}
