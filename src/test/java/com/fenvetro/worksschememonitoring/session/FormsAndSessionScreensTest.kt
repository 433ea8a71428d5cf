package com.fenvetro.worksschememonitoring.session

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.FormSummary
import com.fenvetro.worksschememonitoring.ui.activity.forms.FormReportListActivity
import com.fenvetro.worksschememonitoring.ui.activity.forms.FormsHomeActivity
import com.fenvetro.worksschememonitoring.ui.activity.forms.InspectionFormListActivity
import com.fenvetro.worksschememonitoring.ui.activity.forms.OtherFormListActivity
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SQMFHistoryListActivity
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SQMFRequestActivity
import app.model.SsoLoginData
import app.dialog.AlertDialogFragment
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import com.fenvetro.worksschememonitoring.ui.fragment.forms.InspectionListFragment
import app.model.UserModel
import app.repo.MasterDataRepository
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.app.prefs.PrefsHelper
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SessionHistoryListActivity
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SessionHomeActivity
import com.fenvetro.worksschememonitoring.viewmodel.BackendTest
import com.fenvetro.worksschememonitoring.viewmodel.await
import com.fenvetro.worksschememonitoring.viewmodel.awaitValue
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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

    /**
     * Set only by openHome, so only tests that call openHome or fillSession may use it.
     */
    private lateinit var home: SessionHomeActivity

    /**
     * Runs before every test; the observer test removes this entry and the forms tests add an SSO
     * user beside it.
     */
    @Before
    fun signIn() {
        // the hostel module's warden, as module selection keeps them
        PrefsHelper.save(context, "logged_user_data", Gson().fromJson("""{"sso_id":"officer.jain","name":"Ravi Jain","hostel_id":12}""", UserModel::class.java))
    }

    @Test
    fun inspectionListShowsTheStandInsInspectionFormsAndHandsThemToTheReports() {
        // FormsHomeActivity hosts the fragment so the fragment has an activity to start the report
        // list from; commitNow makes the fragment's view exist right away.
        val host = Robolectric.buildActivity(FormsHomeActivity::class.java).setup().get()
        val fragment = InspectionListFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvASList)!!
        await { list.childCount == 2 }
        // Each row's first child is read as the TextView that holds the form's name.
        val shown = (0 until list.childCount).map { (list.getChildAt(it) as ViewGroup).getChildAt(0) as TextView }.map { it.text.toString() }
        assertEquals(listOf("Hostel Inspection", "Kitchen Hygiene Inspection"), shown)

        // The history button hands the loaded forms to the report list, so the extra holds the
        // same two forms that the rows show.
        fragment.requireView().findViewById<View>(R.id.fab_history)!!.performClick()
        val reports = shadowOf(host).nextStartedActivity
        assertEquals(FormReportListActivity::class.java.name, reports.component!!.className)
        assertEquals(2, reports.getParcelableArrayListExtra<FormSummary>("formsList")!!.size)
    }

    @Test
    fun theFormListsHistoryButtonsOpenTheReportListWhereAFilledFormShows() {
        // the forms user, signed in, and a Hostel Inspection she filled, posted as the form page posts it
        PrefsHelper.saveObject(context, "logged_user_sso_data", Gson().fromJson("""{"ssoId":"inspector.sharma"}""", SsoLoginData::class.java))
        // HostelId 12 matches the hostel of the user stored in signIn.
        val filled = FormBody.Builder().add("FormName", "Hostel Inspection").add("Ssouser", "inspector.sharma").add("HostelId", "12").add("Detail", "night round").build()
        OkHttpClient().newCall(Request.Builder().url("${backend.url}/DynamicForm/SubmitForm").post(filled).build()).execute().close()

        val forms = Robolectric.buildActivity(InspectionFormListActivity::class.java).setup().get()
        // The inspection list holds the same two forms as the fragment test, and the test waits
        // for both.
        await { forms.formItems.size == 2 }
        forms.binding.addButton.performClick()
        // The report screen is built from the exact intent the list started, so it receives the
        // forms extra as it would on a device.
        val reports = Robolectric.buildActivity(FormReportListActivity::class.java, shadowOf(forms).nextStartedActivity).setup().get()
        await { reports.formsList.isNotEmpty() }
        // Only the form posted above appears, with the name and detail it was posted with.
        assertEquals(listOf("Hostel Inspection" to "night round"), reports.formsList.map { it.name to it.detail })

        val others = Robolectric.buildActivity(OtherFormListActivity::class.java).setup().get()
        await { others.formItems.isNotEmpty() }
        others.binding.fab.performClick()
        // The other-forms list hands over only its own forms, so Parent Feedback is the single
        // entry.
        assertEquals(listOf("Parent Feedback"), shadowOf(others).nextStartedActivity.getParcelableArrayListExtra<FormSummary>("formsList")!!.map { it.getFormName() })
    }

    @Test
    fun theReportListShowsThePickedFormsReportsOrItsNoDataRowAlone() {
        PrefsHelper.saveObject(context, "logged_user_sso_data", Gson().fromJson("""{"ssoId":"inspector.sharma"}""", SsoLoginData::class.java))
        val forms = Robolectric.buildActivity(InspectionFormListActivity::class.java).setup().get()
        await { forms.formItems.size == 2 }
        forms.binding.addButton.performClick()
        val reports = Robolectric.buildActivity(FormReportListActivity::class.java, shadowOf(forms).nextStartedActivity).setup().get()
        // The report rows and the no-data row come from two separate adapters; this gives both
        // counts, report rows first, so one comparison checks that exactly one of the two shows.
        val shown = { listOf(reports.reportListAdapter.value.concatAdapter.itemCount, reports.noDataAdapter.value.concatAdapter.itemCount) }
        await { shown() == listOf(0, 1) }   // Hostel Inspection: none of hers
        assertEquals(listOf(0, 1), shown())
        // The no-data row names the picked form, which is the spinner's first entry.
        assertEquals(listOf("No data available for Hostel Inspection."), reports.noDataAdapter.value.state!!.data)
        // Index 1 is the second form; the report adapter must fill and the no-data adapter must
        // empty, giving [1, 0].
        reports.binding.spinner.setSelection(1, false)   // her Kitchen Hygiene Inspection
        await { shown()[0] == 1 }
        assertEquals(listOf(1, 0), shown())
        // Going back to the first form must drop the report row and bring the no-data row back,
        // not show both.
        reports.binding.spinner.setSelection(0, false)
        await { shown()[1] == 1 }
        assertEquals(listOf(0, 1), shown())
    }

    @Test
    fun sqmfFormAsksForTheBlockFirstThenItsSubmissionShowsInTheObserversHistory() {
        // an observer: signed in, with no module user (the hostel login refused her)
        PrefsHelper.remove(context, "logged_user_data")
        PrefsHelper.saveObject(context, "logged_user_sso_data", Gson().fromJson("""{"ssoId":"inspector.sharma"}""", SsoLoginData::class.java))
        // With no module user stored, the form starts with its district and year lists.
        val form = Robolectric.buildActivity(SQMFRequestActivity::class.java).setup().get()
        await { form.binding.spinnerY0.count == 3 && form.binding.spinnerB1.count == 3 }
        // a prompt is a snackbar, shown for a short while of the device's clock, which is run on in short steps. The district's
        // prompt, shown as its list is laid out, goes first: the device's snackbar queue holds a prompt that waits behind
        // another only weakly, and a garbage collection had dropped one so (CI's failure)
        val shown = { form.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        // Each step moves the main looper's clock on by 300 ms, so a snackbar's show and hide
        // timers fire in small increments.
        val step = { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)) }
        // Waits for the district prompt to show and go away, so the next snackbar read is the
        // block prompt.
        await { step(); shown() == null }
        form.binding.buttonK.performClick()
        // With no block picked, the submit button only prompts and sends nothing, so the submit
        // result stays null.
        assertEquals("Please select a valid block", awaitValue { step(); shown() })
        assertNull(form.viewModel.sqmfSubmit.value)

        // Each pick loads the next list: the district fills the blocks, the block fills the
        // hostels, and the year fills the sessions and classes, so every pick waits for its list.
        pick(form.binding.spinnerY0, "Ajmer")
        await { form.binding.spinnerBlock.count == 3 }
        pick(form.binding.spinnerBlock, "Kishangarh")
        await { form.binding.spinnerHostel.count == 2 }
        pick(form.binding.spinnerHostel, "12 - Kishangarh Boys Hostel")
        pick(form.binding.spinnerB1, "2026-27")
        await { form.binding.spinnerA1.count == 3 && form.binding.spinnerClass.count > 0 }
        pick(form.binding.spinnerA1, "LS-01 Self awareness")
        // the visit's choices go as their words, which the detail screen reads back
        form.requireViewById<android.widget.RadioButton>(R.id.plannedRadioButton).performClick()
        form.requireViewById<android.widget.RadioButton>(R.id.heldRadioButton).performClick()
        form.binding.buttonK.performClick()
        await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.custom_message) != null }
        assertEquals("SQMF data submitted successfully.", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.custom_message)!!.text)

        form.binding.imageViewX0.performClick()
        // The history screen is built from the intent the image view started.
        val history = Robolectric.buildActivity(SQMFHistoryListActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
        await { history.historyItems.isNotEmpty() }
        // Planned and Held come back as the words sent, and the district and block come back in
        // the comment and description.
        assertEquals(listOf("LS-01 Self awareness", "Planned", "Held", "Ajmer", "Kishangarh"),
            history.historyItems.single().let { listOf(it.text("sessionCode"), it.contact(), it.status(), it.comment(), it.description()) })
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

    /**
     * Fills a whole session in the order the home loads its lists: the year, then the session
     * code, then its listed students, then the date and the remaining fields.
     */
    private fun fillSession() {
        openHome()
        pick(home.binding.spinner3, "2026-27")
        await { home.binding.spinner2.count == 3 }
        pick(home.binding.spinner2, "LS-02 Communication")
        // Two students load for the picked code; the history later counts both of them.
        await { home.sessionItems.size == 2 }
        home.binding.editText4.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // updateDate takes a zero-based month, so 11 is December, giving 2026-12-15, the date
            // the history shows.
            updateDate(2026, 11, 15)
            // Calling onClick with BUTTON_POSITIVE runs the dialog's date-set listener, just as
            // pressing OK would.
            onClick(this, DialogInterface.BUTTON_POSITIVE)
        }
        pick(home.binding.spinner1, "Day")
        home.binding.editText8.setText("45")
        home.binding.editText9.setText("Attentive group")
        home.binding.editText1.setText("Anita")
        home.binding.editText2.setText("9000000003")
    }

    @Test
    fun submittingASessionBeforeItsYearIsPickedAsksForTheSessionCode() {
        openHome()
        // No year is picked, so there is no session code to submit and the button only shows a
        // toast.
        home.binding.button.performClick()
        assertTrue(ShadowToast.showedToast("Please Select A Session Code"))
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
        // Added-on is compared with today's date, the day the test submits it; both listed
        // students count as present, so the totals are 2 of 2.
        assertEquals(listOf("LS-02 Communication", "2026-12-15", java.time.LocalDate.now().toString(), 2, 2),
            listOf(session.sessionCode, session.formattedSessionDate, session.formattedAddedOn, session.totalStudents, session.presentStudents))
    }


    @Test
    fun theAdmissionFormsFamilyLookupListsTheFamilysMembersAndThePickedOneFillsTheStudent() {
        val form = Robolectric.buildActivity(StudentAdmissionActivity::class.java).setup().get()
        // Clicking btnGet looks up the number typed into etJanAdhar.
        form.requireViewById<TextView>(R.id.etJanAdhar).text = "202600000012"
        form.requireViewById<View>(R.id.btnGet).performClick()
        await {
            // Each round idles the main looper so that the lookup's result can post the dialog.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title == "Family Members" } == true
        }
        assertEquals("Rekha Devi", ShadowToast.getTextOfLatestToast())

        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val members = shadowOf(dialog).view as RecyclerView
        // The dialog's RecyclerView is not laid out here on its own, so it is measured and laid
        // out at 1000 by 1000 to create its row views.
        members.measure(0, 0); members.layout(0, 0, 1000, 1000)
        // Position 1 is the second member; clicking that row must close the dialog and fill the
        // student's fields from that member.
        members.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertFalse(dialog.isShowing)
        val filled = listOf(R.id.etName, R.id.etFatherName, R.id.etDOB, R.id.etMobile, R.id.etGender).map { form.requireViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Pooja Kumari", "Ramesh Kumar", "2012-03-14", "9000000021", "Female"), filled)

        // the guardian's mobile is checked on its own field
        form.requireViewById<TextView>(R.id.etGMobile).text = "12345"
        // A five-digit number fails the guardian field's check, while the student's mobile, filled
        // from the family, gets no error.
        assertEquals("Invalid mobile number", form.requireViewById<TextView>(R.id.etGMobile).error)
        assertNull(form.requireViewById<TextView>(R.id.etMobile).error)
    }

    @Test
    fun theAdmissionFormTakesTheLastClassWithNoNextClassToApplyFor() {
        val form = Robolectric.buildActivity(StudentAdmissionActivity::class.java).setup().get()
        // Three classes have loaded; XI is the last of them.
        await { form.binding.spinner22.count == 3 }
        pick(form.binding.spinner22, "XI")                  // the last class: none follows it
        // Idling runs the selection listener; the screen must stay open even though no next class
        // exists.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(form.isFinishing)
    }

    @Test
    fun everyAdmissionPreferenceListsTheHostelsAndTheGirlsCategoryOffersGirlsHostels() {
        val form = Robolectric.buildActivity(StudentAdmissionActivity::class.java).setup().get()
        // Two entries means the spinner has loaded.
        await { form.binding.spinner21.count == 2 }
        form.requireViewById<RadioButton>(R.id.omIsland).performClick()
        pick(form.binding.spinner18, "Girls Hostel")
        pick(form.binding.spinner7, "Ajmer")
        // Picking the district Ajmer loads its two entries.
        await { form.binding.spinner2.count == 2 }
        pick(form.binding.spinner2, "Beawar")
        // After Beawar is picked, spinner13 holds a single hostel, and it is already selected.
        await { form.binding.spinner13.count == 1 }
        assertEquals("Beawar Girls Hostel", form.binding.spinner13.selectedItem)

        // the form's check finds every preference row chosen
        form.binding.fabThird.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The whole message is passed as the assertion text, so a failure shows which label
        // appeared.
        val message = (form.supportFragmentManager.findFragmentByTag("AlertDialogFragment") as AlertDialogFragment).messageProvider.value!!
        listOf("Hostel Location", "Sub Region", "Zone / Sector", "Segment", "Object", "District", "Block").forEach { assertFalse(message, message.contains(it)) }
    }
}
