package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import androidx.fragment.app.Fragment

// Supplies the hosting activity as the owner for the view model lookup.
class RequireActivityProvider(
    private val fragment: Fragment,
) : () -> Any {
    /**
     * Returns the hosting activity, so view models are scoped to it.
     */
    override fun invoke(): Any = fragment.requireActivity()
}
