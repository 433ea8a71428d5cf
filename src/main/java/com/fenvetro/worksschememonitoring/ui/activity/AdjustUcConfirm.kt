/*
 * Callback that, when invoked, launches AdjustWorkUcJob for the held activity on the main
 * dispatcher.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import androidx.lifecycle.lifecycleScope
import app.listeners.AdjustWorkUcJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AdjustUcConfirm(private val activity: WorkDetailActivity) : () -> Unit {
    override fun invoke() {
        // lifecycleScope ties the job to the activity, cancelling it once the activity is
        // destroyed.
        activity.lifecycleScope.launch(
            Dispatchers.Main,
            block = { AdjustWorkUcJob(activity)() }
        )
    }
}
