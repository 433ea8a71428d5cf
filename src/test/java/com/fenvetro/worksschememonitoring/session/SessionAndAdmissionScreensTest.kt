/*
 * Builds the home activity for a user stored through PrefsHelper and checks which card it shows
 * and where each card leads. It then checks that the terms screen enables its button only after
 * the checkbox is ticked. A user with a hostel_id sees only the second card, which starts
 * SessionHomeActivity. A user without one sees only the first card, which starts
 * SQMFRequestActivity. Each test reads the intent that a click started and does not open the next
 * screen.
 */
package com.fenvetro.worksschememonitoring.session

import android.app.Application
import android.view.View
import app.model.UserModel
import app.session.SessionManager
import com.fenvetro.worksschememonitoring.app.prefs.PrefsHelper
import com.fenvetro.worksschememonitoring.ui.activity.ModuleSelectionActivity
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.MagicBusHomeActivity
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SQMFRequestActivity
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SessionHomeActivity
import com.fenvetro.worksschememonitoring.ui.activity.studentaddmission.StudentAdmissionActivity
import com.fenvetro.worksschememonitoring.ui.activity.studentaddmission.TermsAcceptanceActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The session management home and the admission terms, as module selection opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionAndAdmissionScreensTest {

    /**
     * Robolectric's application context, used for the stored user and for the session check.
     */
    private val context: Application = RuntimeEnvironment.getApplication()

    /**
     * Stores the JSON user as the logged-in module user before the activity is built, so it is in
     * place when setup runs.
     */
    private fun home(user: String): MagicBusHomeActivity {
        PrefsHelper.save(context, "logged_user_data", Gson().fromJson(user, UserModel::class.java))
        return Robolectric.buildActivity(MagicBusHomeActivity::class.java).setup().get()
    }

    @Test
    fun magicBusHomeOpensSessionsForAWardenAndTheQualityFormForAnObserver() {
        // hostel_id 12 makes this user the warden case.
        val warden = home("""{"sso_id":"officer.jain","hostel_id":12}""")
        assertEquals(View.GONE, warden.binding.firstCard.visibility)
        warden.binding.secondCard.performClick()
        assertEquals(SessionHomeActivity::class.java.name, shadowOf(warden).nextStartedActivity.component!!.className)

        // The same sso_id without a hostel_id gives the observer case.
        val observer = home("""{"sso_id":"officer.jain"}""")
        assertEquals(View.GONE, observer.binding.secondCard.visibility)
        observer.binding.firstCard.performClick()
        assertEquals(SQMFRequestActivity::class.java.name, shadowOf(observer).nextStartedActivity.component!!.className)

        // the toolbar's up button signs out of the module and goes back to module selection
        (0 until observer.binding.toolbar.childCount).map(observer.binding.toolbar::getChildAt).single { it is android.widget.ImageButton }.performClick()
        // Signing out clears the stored user, so SessionManager returns null.
        assertNull(SessionManager.getUser(context))
        assertEquals(ModuleSelectionActivity::class.java.name, shadowOf(observer).nextStartedActivity.component!!.className)
    }

    @Test
    fun termsOpenTheAdmissionFormOnlyOnceAccepted() {
        val terms = Robolectric.buildActivity(TermsAcceptanceActivity::class.java).setup().get()
        // The button starts disabled and is enabled only by the checkbox.
        assertFalse(terms.binding.btnFab.isEnabled)
        terms.binding.chkSampling.performClick()
        assertTrue(terms.binding.btnFab.isEnabled)
        terms.binding.btnFab.performClick()
        assertEquals(StudentAdmissionActivity::class.java.name, shadowOf(terms).nextStartedActivity.component!!.className)
    }
}
