/*
 * Waits three seconds, hides the loading indicator, then opens the HSMS home screen. Must be
 * called from a coroutine.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import com.fenvetro.worksschememonitoring.ui.activity.hsms.HSMSHomeActivity
import com.fenvetro.worksschememonitoring.ui.base.BaseActivity
import kotlinx.coroutines.delay

suspend fun BaseActivity.launchHsmsAfterDelay() {
    delay(3000)
    hideLoading()
    HSMSHomeActivity.Launcher.start(this)
}
