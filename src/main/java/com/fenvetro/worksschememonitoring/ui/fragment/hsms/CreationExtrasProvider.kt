package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Falls back to empty extras when the owner has no defaults.
class CreationExtrasProvider(
    private val owner: Lazy<Any>,
) : () -> Any {
    override fun invoke(): Any {
        val o = owner.value as ViewModelStoreOwner
        // Owners without HasDefaultViewModelProviderFactory get CreationExtras.Empty; a non-owner
        // value already threw at the cast above.
        return if (o is HasDefaultViewModelProviderFactory) o.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
