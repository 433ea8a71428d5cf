/*
 * Wraps the activity's default view-model factory in a no-argument function so it fits a
 * factory-producer parameter.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryGetter(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
