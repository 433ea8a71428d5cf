/*
 * Returns the given activity's default view-model provider factory each time it is called, as a
 * no-argument function.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
