/*
 * Passes each intent it receives straight to the activity's driveLauncher and returns nothing.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import android.content.Intent

class SubmitInspectionIntentHandler(private val activity: SubmitInspectionActivity) :
    Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        activity.driveLauncher.launch(intent)
    }
}
