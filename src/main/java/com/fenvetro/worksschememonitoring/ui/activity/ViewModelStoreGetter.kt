/*
 * Returns the activity's own view-model store on each call, so view models obtained through it are
 * scoped to that activity.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Providers required for ActivityViewModels delegate
 */
internal class ViewModelStoreGetter(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
