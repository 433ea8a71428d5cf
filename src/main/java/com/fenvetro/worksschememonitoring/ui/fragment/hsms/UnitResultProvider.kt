/*
 * Shared callback for listeners that must be given but do nothing.
 */
package com.fenvetro.worksschememonitoring.ui.fragment.hsms

// No-op callback.
object UnitResultProvider : () -> Unit {
    override fun invoke() = Unit
}
