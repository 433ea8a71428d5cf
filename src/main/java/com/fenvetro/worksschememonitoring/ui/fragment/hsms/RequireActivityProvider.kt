package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import androidx.fragment.app.Fragment

// Supplies the fragment itself as the owner for the view model lookup.
class RequireActivityProvider(
    private val fragment: Fragment,
) : () -> Any {
    /**
     * Returns the fragment itself, so view models are scoped to it.
     */
    override fun invoke(): Any = fragment
}
