/*
 * Checks under Robolectric that the hostel module chooser still reports a pick after its host
 * activity is recreated. The dialog is shown, the activity is rebuilt, and a fragment-result
 * listener is registered on the new instance before an item is clicked, so the result has to come
 * from the restored dialog.
 */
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
    fun choosingAModuleHandsOnItsDestinationAlsoFromTheDialogThatARecreatedScreenShows() {
        // A plain FragmentActivity is enough to host the dialog; setup runs it through create,
        // start and resume.
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        HsmsModulesDialogFragment().show(screen.get().supportFragmentManager, "HsmsModulesFrag")
        // Idling the main looper lets the pending show transaction run, so the dialog exists
        // before the activity is recreated.
        shadowOf(Looper.getMainLooper()).idle()
        // Recreate destroys the activity and builds a new one, and the fragment manager restores
        // the dialog into it, so every later call goes through screen.get() to reach the new
        // instance.
        screen.recreate()
        var chosen = 0
        // The listener is tied to the new activity's lifecycle and keyed by REQUEST_KEY; chosen
        // stays 0 unless a result with MODULE_ID arrives.
        screen.get().supportFragmentManager.setFragmentResultListener(HsmsModulesDialogFragment.REQUEST_KEY, screen.get()) { _, result ->
            chosen = result.getInt(HsmsModulesDialogFragment.MODULE_ID)
        }
        // Idling shows the restored dialog, which is what getLatestAlertDialog returns next.
        shadowOf(Looper.getMainLooper()).idle()
        // Index 1 is the second item in the list, which the assertion expects to map to
        // R.id.wardenAttendance.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        // The fragment result is delivered through the main looper, so it must run before chosen
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.wardenAttendance, chosen)
    }
}
