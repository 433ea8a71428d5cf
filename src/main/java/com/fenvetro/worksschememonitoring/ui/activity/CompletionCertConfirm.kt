/*
 * Callback that, when invoked, runs the activity's submitCompletingCertificate on the main
 * dispatcher.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import androidx.lifecycle.lifecycleScope
import app.listeners.submitCompletingCertificate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CompletionCertConfirm(private val activity: WorkDetailActivity) :
    () -> Unit {
    override fun invoke() {
        // Launching in lifecycleScope cancels the submission if the activity is destroyed before
        // it finishes.
        activity.lifecycleScope.launch(
            Dispatchers.Main,
            block = { activity.submitCompletingCertificate() }
        )
    }
}
