/*
 * Drives the app's start screens under Robolectric with the real application: the launcher path
 * through splash to module selection, sign-in with a good password, a bad password and an empty
 * field, module picks that store a token and open a module home, and the two sign-out paths. Each
 * test builds its activities directly and reads the screen started next through nextStarted, which
 * advances the main looper in small steps between checks so answers from background calls can
 * post. The signed-in user is shared through PrefsHelper under logged_user_sso_data, which
 * pickModule writes directly instead of signing in.
 */
package com.fenvetro.worksschememonitoring.start

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.SsoLoginData
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.app.prefs.PrefsHelper
import com.fenvetro.worksschememonitoring.ui.activity.HomeActivity
import com.fenvetro.worksschememonitoring.ui.activity.ModuleSelectionActivity
import com.fenvetro.worksschememonitoring.ui.activity.hsms.HSMSHomeActivity
import com.fenvetro.worksschememonitoring.ui.activity.SplashActivity
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.MagicBusHomeActivity
import com.fenvetro.worksschememonitoring.ui.auth.LoginActivity
import com.fenvetro.worksschememonitoring.viewmodel.BackendTest
import com.fenvetro.worksschememonitoring.viewmodel.await
import com.google.gson.Gson
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import app.dialog.AlertDialogFragment
import com.fenvetro.worksschememonitoring.MyApplication
import com.fenvetro.worksschememonitoring.viewmodel.startWorkManager

/** The start as the app runs it (MyApplication and its components), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest : BackendTest() {

    /** The next screen the app starts, once the main looper and the background calls let it. */
    private fun nextStarted(): Intent? {
        // Captured inside the predicate because Robolectric's nextStartedActivity removes the
        // intent it returns, so reading it a second time would give null.
        var next: Intent? = null
        await {
            // Each check moves the main looper's clock on by 100 ms, so delayed posts run out
            // across repeated checks rather than needing one long idle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(context).nextStartedActivity?.also { next = it } != null
        }
        return next
    }

    @Test
    fun launcherShowsSplashThenModuleSelection() {
        // The !! fails the test at once if the manifest declares no launcher activity for the
        // package.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        assertEquals(ModuleSelectionActivity::class.java.name, nextStarted()?.component?.className)
        // The splash must finish itself, so it does not stay under module selection in the back
        // stack.
        assertTrue(splash.isFinishing)
    }

    /**
     * Fills the form and submits it: inputSecond takes the user id and inputFirst the password. It
     * returns the activity so callers can inspect its views and view model.
     */
    private fun signIn(user: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.inputSecond.setText(user)
        login.binding.inputFirst.setText(password)
        login.binding.fabSave.performClick()
        return login
    }

    @Test
    fun signInOpensModuleSelectionAndRefusesWithTheServersMessage() {
        signIn("officer.jain", "Works@123")
        assertEquals(ModuleSelectionActivity::class.java.name, nextStarted()?.component?.className)
        assertEquals("officer.jain", PrefsHelper.get(context, SsoLoginData::class.java, "logged_user_sso_data")?.ssoId)

        // The second attempt runs in the same context; nextStarted already consumed the first
        // start, so the null check below concerns only this refused attempt.
        signIn("officer.jain", "wrong")
        await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Invalid SSO ID or password", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(context).nextStartedActivity)
    }

    @Test
    fun anEmptyFieldIsCaughtBeforeAnyCall() {
        // An empty user id must be caught by the form itself: the snackbar shows the empty-id
        // message and authStatus stays null, so the view model never ran a sign-in.
        val login = signIn("", "Works@123")
        shadowOf(Looper.getMainLooper()).idle()
        // The Material library's snackbar text view is searched from the decor view, where the
        // snackbar is attached.
        val shown = login.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text
        assertEquals(login.getString(R.string.error_empty_sso_id), shown?.toString())
        assertNull(login.viewModel.authStatus.value)
    }

    /** Module selection for a signed-in officer [ssoId]: taps the module at [position] and gives the screen it opens. */
    private fun pickModule(ssoId: String, position: Int): Intent? {
        // Builds the user from JSON, so only ssoId and userType are set and every other
        // SsoLoginData field is left unset.
        val user = Gson().fromJson("{\"ssoId\": \"$ssoId\", \"userType\": \"GOVT\"}", SsoLoginData::class.java)
        PrefsHelper.saveObject(context, "logged_user_sso_data", user)
        val selection = Robolectric.buildActivity(ModuleSelectionActivity::class.java).setup().get()
        val list = selection.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Measures and lays out the list by hand so the row at position has a view holder; without
        // a layout pass findViewHolderForAdapterPosition returns null and the !! fails.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return nextStarted()
    }

    @Test
    fun pickingAModuleStoresItsAppTokenAndOpensItsFirstScreen() {
        assertEquals(HomeActivity::class.java.name, pickModule("officer.jain", 0)?.component?.className)
        assertEquals(backend.tokens["officer.jain"], PrefsHelper.getString(context, "login_token"))
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing)   // its "Please wait" is gone
        // a user the hostel login knows goes to the hostel home
        assertEquals(HSMSHomeActivity::class.java.name, pickModule("officer.jain", 1)?.component?.className)
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aModuleLoginThatRefusesTheUserStillOpensTheSessionHomeForANonWarden() {
        // A user refused by the module login at position 2 still reaches the session home with
        // isWarden "No", and login_token is stored as an empty string rather than removed.
        val next = pickModule("student.meena", 2)
        assertEquals(MagicBusHomeActivity::class.java.name, next?.component?.className)
        assertEquals("No", next?.getStringExtra("isWarden"))
        assertEquals("", PrefsHelper.getString(context, "login_token"))
    }

    @Test
    fun theWorksHomesLogoutAsksThenClearsTheSessionAndOpensSignIn() {
        pickModule("officer.jain", 0)
        startWorkManager(context, (context as MyApplication).workManagerConfiguration)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<android.view.View>(R.id.imgLogout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one AlertDialogFragment is attached; buttonJ is the button
        // that confirms the logout here.
        home.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().single().binding.buttonJ.performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
        // Logout removes the token key entirely, so getString gives null, unlike the refused
        // module login above, which left an empty string.
        assertNull(PrefsHelper.getString(context, "login_token"))
    }

    @Test
    fun moduleSelectionsUserNameAsksThenOpensSignInFromAFreshStart() {
        // No user is in prefs here; tapping the user name asks through an AppCompat AlertDialog,
        // not an AlertDialogFragment, and its positive button opens sign-in.
        val selection = Robolectric.buildActivity(ModuleSelectionActivity::class.java).setup().get()
        selection.findViewById<android.view.View>(R.id.txtUserName)!!.performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
    }
}
