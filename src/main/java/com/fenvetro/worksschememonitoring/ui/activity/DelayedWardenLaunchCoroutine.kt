/*
 * Suspends for three seconds, closes the dialog, then starts MagicBusHomeActivity with the extra
 * "isWarden" set to the string "Yes", not a boolean.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import android.content.Intent
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.MagicBusHomeActivity
import kotlinx.coroutines.delay

suspend fun ModuleSelectionActivity.launchWardenAfterDelay() {
    delay(3000)
    hideDialog()
    val intent = Intent(this, MagicBusHomeActivity::class.java).apply {
        putExtra("isWarden", "Yes")
    }
    startActivity(intent)
}
