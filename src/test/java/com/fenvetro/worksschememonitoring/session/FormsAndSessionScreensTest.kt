package com.fenvetro.worksschememonitoring.session

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.FormSummary
import com.fenvetro.worksschememonitoring.ui.activity.forms.FormReportListActivity
import com.fenvetro.worksschememonitoring.ui.activity.forms.FormsHomeActivity
import com.fenvetro.worksschememonitoring.ui.fragment.forms.InspectionListFragment
import app.model.UserModel
import app.repo.MasterDataRepository
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.app.prefs.PrefsHelper
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SessionHistoryListActivity
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SessionHomeActivity
import com.fenvetro.worksschememonitoring.viewmodel.BackendTest
import com.fenvetro.worksschememonitoring.viewmodel.await
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import com.fenvetro.worksschememonitoring.ui.activity.studentaddmission.StudentAdmissionActivity

/** The session home and the forms' inspection list, in the app as it starts (its Application and injection graph), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FormsAndSessionScreensTest : BackendTest() {

    private lateinit var home: SessionHomeActivity

    @Before
    fun signIn() {
        // the hostel module's warden, as module selection keeps them
        PrefsHelper.save(context, "logged_user_data", Gson().fromJson("""{"sso_id":"officer.jain","name":"Ravi Jain","hostel_id":12}""", UserModel::class.java))
    }

    @Test
    fun inspectionListShowsTheStandInsInspectionFormsAndHandsThemToTheReports() {
        val host = Robolectric.buildActivity(FormsHomeActivity::class.java).setup().get()
        val fragment = InspectionListFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvASList)!!
        await { list.childCount == 2 }
        val shown = (0 until list.childCount).map { (list.getChildAt(it) as ViewGroup).getChildAt(0) as TextView }.map { it.text.toString() }
        assertEquals(listOf("Hostel Inspection", "Kitchen Hygiene Inspection"), shown)

        fragment.requireView().findViewById<View>(R.id.fab_history)!!.performClick()
        val reports = shadowOf(host).nextStartedActivity
        assertEquals(FormReportListActivity::class.java.name, reports.component!!.className)
        assertEquals(2, reports.getParcelableArrayListExtra<FormSummary>("formsList")!!.size)
    }

    private fun openHome() {
        // the warden's hostel, as the master-data worker keeps it
        PrefsHelper.save(context, "hostel_detail", runBlocking { MasterDataRepository(context, api).fetchHostelDetail(12) }.data)
        home = Robolectric.buildActivity(SessionHomeActivity::class.java).setup().get()
        await { home.binding.spinner3.count == 3 }
    }

    /**
     * Picks [label] in a spinner of the form; its listener runs once, on the next layout, as on a device
     * (Robolectric's setSelection(position) calls it at once as well, and a second year pick's session codes
     * could come back after the session was picked and reset it).
     */
    private fun pick(spinner: android.widget.Spinner, label: String) =
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == label }, false)

    private fun fillSession() {
        openHome()
        pick(home.binding.spinner3, "2026-27")
        await { home.binding.spinner2.count == 3 }
        pick(home.binding.spinner2, "LS-02 Communication")
        await { home.sessionItems.size == 2 }
        home.binding.editText4.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            updateDate(2026, 11, 15)
            onClick(this, DialogInterface.BUTTON_POSITIVE)
        }
        pick(home.binding.spinner1, "Day")
        home.binding.editText8.setText("45")
        home.binding.editText9.setText("Attentive group")
        home.binding.editText1.setText("Anita")
        home.binding.editText2.setText("9000000003")
    }

    @Test
    fun recordedSessionReachesTheStandInAndShowsInTheHistory() {
        fillSession()
        home.binding.checkBox.performClick()
        home.binding.button.performClick()
        await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.custom_message) != null }
        assertEquals("Session submitted successfully!", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.custom_message)!!.text)

        home.binding.imageViewSecond.performClick()
        val history = Robolectric.buildActivity(SessionHistoryListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        await { history.historyItems.isNotEmpty() }
        val session = history.historyItems.single()
        assertEquals(listOf("LS-02 Communication", "2026-12-15", 2, 2), listOf(session.sessionCode, session.formattedSessionDate, session.totalStudents, session.presentStudents))
    }


    @Test
    fun theAdmissionFormsFamilyLookupListsTheFamilysMembers() {
        val form = Robolectric.buildActivity(StudentAdmissionActivity::class.java).setup().get()
        form.requireViewById<TextView>(R.id.etJanAdhar).text = "202600000012"
        form.requireViewById<View>(R.id.btnGet).performClick()
        await {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title == "Family Members" } == true
        }
        assertEquals("Rekha Devi", ShadowToast.getTextOfLatestToast())
    }
}
