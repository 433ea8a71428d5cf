package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val provider: RequireActivityProvider,
) : () -> Any {
    /**
     * Cannot fail: the provider returns the hosting activity, which is a ViewModelStoreOwner.
     */
    override fun invoke(): Any = provider.invoke() as ViewModelStoreOwner
}
