/*
 * Returns the activity's default view-model creation extras from a no-argument function, read
 * again on each call.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasGetter(private val activity: ComponentActivity) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
