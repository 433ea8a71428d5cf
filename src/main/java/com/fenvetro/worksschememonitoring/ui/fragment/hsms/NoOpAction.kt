package com.fenvetro.worksschememonitoring.ui.fragment.hsms

/**
 * A shared singleton callback with no arguments that does nothing when invoked.
 */
object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
