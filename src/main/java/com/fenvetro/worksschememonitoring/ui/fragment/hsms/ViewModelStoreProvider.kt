/*
 * Returns the lazily resolved owner's ViewModelStore, and an owner that is no ViewModelStoreOwner
 * fails the cast.
 */
package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val owner: Lazy<Any>,
) : () -> Any {
    override fun invoke(): Any =
        (owner.value as ViewModelStoreOwner).viewModelStore
}
