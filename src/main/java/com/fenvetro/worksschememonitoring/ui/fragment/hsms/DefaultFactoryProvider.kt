/*
 * Picks the ViewModel factory for a lazily resolved owner, using the owner's default factory when
 * it offers one and the fragment's otherwise.
 */
package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

// Prefers the owner's factory, otherwise the fragment's own.
class DefaultFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<Any>,
) : () -> Any {
    override fun invoke(): Any {
        // Reading value forces the lazy owner, and the cast throws ClassCastException if it is no
        // ViewModelStoreOwner.
        val o = owner.value as ViewModelStoreOwner
        return if (o is HasDefaultViewModelProviderFactory) {
            o.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
