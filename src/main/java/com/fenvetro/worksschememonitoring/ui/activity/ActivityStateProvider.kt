/*
 * Returns the given activity's default view-model creation extras each time it is called, as a
 * no-argument function.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityStateProvider(private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
