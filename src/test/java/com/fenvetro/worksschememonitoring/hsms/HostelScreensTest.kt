package com.fenvetro.worksschememonitoring.hsms

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.hsms.HsmsModulesDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The hostel home's module chooser. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HostelScreensTest {

    @Test
    fun choosingAModuleHandsOnItsDestination() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var chosen = 0
        HsmsModulesDialogFragment { chosen = it.id }.show(activity.supportFragmentManager, "HsmsModulesFrag")
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        assertEquals(R.id.wardenAttendance, chosen)
    }
}
