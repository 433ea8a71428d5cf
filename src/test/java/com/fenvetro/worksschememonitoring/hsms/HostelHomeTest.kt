/*
 * Drives the hostel module's screens end to end under Robolectric, against the backend that the
 * BackendTest base exposes as backend. Each test signs in and starts WorkManager on the app's own
 * configuration. It then either builds HSMSHomeActivity directly or picks a module through the
 * drawer's home entry with openModule, and reads the visible fragment through shown. Workers
 * started by module selection fill the masters and class lists asynchronously, so tests that need
 * them call keepHostelMasters first and poll with await rather than asserting at once. Results are
 * checked both on screen and in what backend.hostel recorded.
 */
package com.fenvetro.worksschememonitoring.hsms

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ListView
import android.widget.RadioGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import app.attendance.MonthlyAttendanceFragment
import app.databinding.SeatRequestStudentListBindingImpl
import app.dialog.HostelInfoDialogFragment
import app.enums.ModuleType
import app.ration.RationItemsFetch
import app.ration.RationRepository
import app.session.SessionManager
import com.fenvetro.worksschememonitoring.ui.activity.hsms.AttendanceReportActivity
import com.fenvetro.worksschememonitoring.ui.activity.hsms.SelectedRationItemsActivity
import com.fenvetro.worksschememonitoring.ui.activity.hsms.StudentApplicationDetailActivity
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.HSMSReportingFragment
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.WardenAttendanceFragment
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import navigation.NavigationHelper
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.util.Base64
import java.util.Calendar
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkQuery
import app.databinding.ItemStudentInfoBindingImpl
import app.model.WardenActionPointData
import com.fenvetro.worksschememonitoring.MyApplication
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.app.prefs.PrefsHelper
import com.fenvetro.worksschememonitoring.ui.activity.hsms.HSMSHomeActivity
import com.fenvetro.worksschememonitoring.ui.activity.hsms.StudentInfoDetailActivity
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentInformationFragment
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.WardenActionPointFragment
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.studentApproval.SeatAllotmentFragment
import com.fenvetro.worksschememonitoring.viewmodel.BackendTest
import com.fenvetro.worksschememonitoring.viewmodel.await
import com.fenvetro.worksschememonitoring.viewmodel.awaitValue
import com.fenvetro.worksschememonitoring.viewmodel.runWork
import com.fenvetro.worksschememonitoring.viewmodel.tap
import com.fenvetro.worksschememonitoring.viewmodel.startWorkManager
import com.fenvetro.worksschememonitoring.worker.MasterDataWorker
import com.fenvetro.worksschememonitoring.worker.StudentListWorker
import com.google.android.material.R as MaterialR
import com.google.android.material.datepicker.MaterialDatePicker
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The hostel home and its screens, in the app as it starts, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class HostelHomeTest : BackendTest() {

    /**
     * Runs before each test, so every test starts signed in with WorkManager already configured.
     */
    @Before
    fun setUp() {
        signIn("officer.jain", 1)
        // WorkManager takes the app's own configuration, so the workers that module selection
        // enqueues are built by the app's factory; the cast holds because @Config installs
        // MyApplication.
        startWorkManager(context, (context as MyApplication).workManagerConfiguration)
    }

    /** The hostel home, on the module that the drawer's home entry chooses. */
    private fun openModule(index: Int): HSMSHomeActivity {
        // setup() drives the activity through create, start and resume, so its first module's
        // fragment is already in the container.
        val home = Robolectric.buildActivity(HSMSHomeActivity::class.java).setup().get()
        // The home entry shows a list dialog of modules; idling the main looper runs the posted
        // click work before the dialog is read.
        home.requireViewById<View>(R.id.txtHome).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // clickOnItem picks the module by its position in that list: 1 opens warden attendance, 2
        // ration, 3 reports, 4 action points, 5 seat allotment and 7 student information, as the
        // tests below use them. The second idle lets the navigation finish.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index)
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    /** The hostel's masters (hostel, classes, attendance window) and its classes' students, fetched as module selection has them fetched. */
    private fun keepHostelMasters() {
        // Saving the module id is what module selection does; the two awaits then poll until the
        // hostel detail is in the session and the student-list work has run.
        NavigationHelper.saveModuleId(context, ModuleType.HSMS.ordinal)
        await { SessionManager.getHostelDetailResponse(context) != null }
        // The condition needs at least one StudentListWorker-tagged work and every one of them
        // finished, so it stays false until that work has been enqueued, not only while it runs.
        await { WorkManager.getInstance(context).getWorkInfosByTag(StudentListWorker::class.java.name).get().let { works -> works.isNotEmpty() && works.all { it.state.isFinished } } }
    }

    /**
     * The id of the nav controller's current destination in the container; the !! throws a
     * NullPointerException if there is none.
     */
    private val HSMSHomeActivity.destination get() =
        (supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).navController.currentDestination!!.id

    /** Every text shown under [view]. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * LocalDate.toString gives the ISO year-month-day form, the same form the screens show and the
     * keys of backend.hostel.attendance use.
     */
    private val today = LocalDate.now().toString()

    /**
     * PHOTO is what the warden test writes to each camera file and expects back in both photo
     * fields.
     */
    private companion object {
        /** A photo as the camera hands it back: a PNG of one pixel. */
        const val PHOTO = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="
    }

    /**
     * single() throws unless the nav host holds exactly one child fragment, and the cast to F
     * fails when another screen is shown, so a wrong module index fails here.
     */
    private inline fun <reified F> HSMSHomeActivity.shown(): F =
        (supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).childFragmentManager.fragments.single() as F

    @Test
    fun theDrawersLogoutAsksAndBackReturnsToTheFirstModuleBeforeLeaving() {
        // Module 4 is the action points, so back has a module to return from.
        val home = openModule(4)
        // Logout only asks: the dialog is dismissed without an answer, so the activity keeps
        // running.
        home.requireViewById<View>(R.id.txtLogout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Do you want to logout?", ShadowDialog.getLatestDialog().requireViewById<TextView>(android.R.id.message).text.toString())
        ShadowDialog.getLatestDialog().dismiss()

        // with the drawer open, back closes it; then back returns to the first module, and only then leaves
        val drawer = home.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as DrawerLayout
        // Opening and closing with animate false take effect immediately, so the next back press
        // sees the drawer's final state.
        drawer.openDrawer(GravityCompat.START, false)
        home.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // Destination and finishing state are asserted as one list, so a failure shows both.
        assertEquals(listOf(R.id.wardenActionPoint, false), listOf(home.destination, home.isFinishing))
        drawer.closeDrawer(GravityCompat.START, false)
        home.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // R.id.studentAttendance is where the activity starts, its first module.
        assertEquals(listOf(R.id.studentAttendance, false), listOf(home.destination, home.isFinishing))
        home.onBackPressed()
        // The third back has nothing left to return to and finishes the activity.
        assertEquals(true, home.isFinishing)
    }

    @Test
    fun studentAttendanceShowsTheClassesOnceTheWorkersOfTheSignInHaveFilledThem() {
        // the first module opens while the workers that module selection started are still to run
        val screen = Robolectric.buildActivity(HSMSHomeActivity::class.java).setup().get().shown<StudentAttendanceFragment>()
        // Class 17, titled VI in the report test, has no entry until the workers have stored its
        // list.
        assertEquals(null, screen.classes[17])
        keepHostelMasters()
        // Two students, S101 and S102, are the ones the backend keeps for class 17.
        await { screen.classes[17]?.students?.size == 2 }
        assertEquals(listOf("S101", "S102"), screen.classes[17]!!.students.map { it.studentId })
        // The hostel header comes from the hostel detail that keepHostelMasters waits for.
        assertEquals("Govt. Boys Hostel, Jaipur", screen.binding.txtHostelInfo.text.toString())
        // its submit takes a tap
        assertEquals(true, screen.binding.floatingButton.isClickable)
    }

    @Test
    fun wardenAttendanceTakesBothPhotosFromTheCameraAndIsSentWithTheLocation() {
        val home = openModule(1)
        val screen = home.shown<WardenAttendanceFragment>()
        // the location permission's answer goes to the location check
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The provider must be enabled and hold a location before the permission answer arrives,
        // since the answer starts the location check that reads it.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 26.8206; longitude = 75.7874 })
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The request the screen made is answered with its own request code and permissions, as
        // the system would after a grant; granting in the shadow first makes later permission
        // checks agree.
        val asked = shadowOf(home).lastRequestedPermission
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        // Delta 0.0 asks for exactly the simulated latitude, so the screen must pass the fix
        // through unchanged.
        assertEquals(26.8206, screen.latitude, 0.0)

        // the selfie card and the group photo card each open the camera; the photo taken comes back
        for (card in listOf(screen.binding.cardFirst, screen.binding.cardSecond)) {
            card.performClick()
            // nextStartedActivityForResult takes the launch off Robolectric's queue, so each
            // card's click is checked on its own.
            val camera = shadowOf(home).nextStartedActivityForResult
            assertEquals(ImagePickerActivity::class.java.name, camera.intent.component!!.className)
            // A fresh temp file per card holds the decoded PHOTO bytes, so the upload encodes them
            // back to PHOTO.
            val photo = File.createTempFile("photo", ".png").apply { writeBytes(Base64.getDecoder().decode(PHOTO)) }
            // handed back as the camera's content (Robolectric decodes the card's preview from a stream only, not from a
            // file); the upload reads the photo from the Uri's path
            val taken = Uri.Builder().scheme("content").authority("camera").path(photo.path).build()
            shadowOf(context.contentResolver).registerInputStream(taken, photo.inputStream())
            // RESULT_OK with the Uri as its data is read by the screen as a taken photo; the idle
            // lets it load the preview.
            shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, Intent().setData(taken))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // the session's window is the device clock's; both are opened here
        screen.morningAllowed = true
        screen.eveningAllowed = true
        // The count field gets the DAO's count of records not yet uploaded, read on the IO
        // dispatcher, away from the main thread.
        screen.binding.editText.setText(runBlocking(Dispatchers.IO) { screen.hsmsDao.countUnuploaded() }.toString())
        screen.binding.fabSubmit.performClick()
        // Submit is asynchronous, so the test polls until the backend holds a warden attendance;
        // single() then fails if more than one was sent.
        await { backend.hostel.wardenAttendance.isNotEmpty() }
        val sent = backend.hostel.wardenAttendance.single()
        // Both photo fields carry the same base64 text because both cards got the same bytes, and
        // latitude is sent as a string.
        assertEquals(listOf(PHOTO, PHOTO, "26.8206"), listOf("StudentPhotoStr", "WardenPhotoStr", "latitude").map { sent[it].asString })
    }

    @Test
    fun theDailyReportCountsTheDayOpensAClassAndTheMonthlyReportShowsTheHostelsClasses() {
        // The masters come first, so the report has the hostel's three students and its classes.
        keepHostelMasters()
        // Marking S101 present today gives the totals checked below: 3 students, 1 present, 3 − 1
        // = 2 absent.
        backend.hostel.attendance["S101/$today"] = 1
        val home = openModule(3)
        val total = home.requireViewById<TextView>(R.id.txtTotalStudents)
        // Polls on the total because the counts arrive from the backend after the screen opens.
        await { total.text.toString() == "3" }
        assertEquals(listOf("3", "1", "2"), listOf(R.id.txtTotalStudents, R.id.txtTotalStudentsPresent, R.id.txtTotalStudentsAbsent).map { home.requireViewById<TextView>(it).text.toString() })

        // the date picker opens on the day shown
        home.requireViewById<View>(R.id.cardDateSelector).performClick()
        val picker = (ShadowDialog.getLatestDialog() as DatePickerDialog).datePicker
        val now = Calendar.getInstance()
        // Calendar.MONTH is zero-based like DatePicker.month, so the two compare directly.
        assertEquals(listOf(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)), listOf(picker.year, picker.month, picker.dayOfMonth))
        ShadowDialog.getLatestDialog().dismiss()

        // a class's row opens that class's report of the day
        val list = home.requireViewById<ExpandableListView>(R.id.expandableListView)
        assertEquals(2, list.childCount)   // the rows of classes VI and VII
        // Clicking group 0, class VI, starts the report activity with the class id, title and date
        // as string extras.
        list.performItemClick(list.getChildAt(0), 0, 0)
        val report = shadowOf(home).nextStartedActivity
        assertEquals(listOf(AttendanceReportActivity::class.java.name, "17", "VI", today),
            listOf(report.component!!.className) + listOf("args_class_id", "args_class_title", "args_attendance_date").map { report.getStringExtra(it) })
        // The started intent is replayed into a real activity to check the report it loads.
        val classReport = Robolectric.buildActivity(AttendanceReportActivity::class.java, report).setup().get()
        // Class VI's two students fill the concatenated adapter once loaded.
        await { classReport.concatAdapter.state?.data?.size == 2 }
        assertEquals("VI", classReport.binding.toolbar.title.toString())

        home.requireViewById<View>(R.id.rbMonthlyReport).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val monthly = home.shown<HSMSReportingFragment>().childFragmentManager.fragments.filterIsInstance<MonthlyAttendanceFragment>().single()   // beside it, the loading dialog while the month loads
        // Class names arrive only after the month's fetch, hence the poll.
        await { monthly.attendanceAdapter.classNames.isNotEmpty() }
        assertEquals(listOf("VI", "VII"), monthly.attendanceAdapter.classNames)
    }

    @Test
    fun aRationConsumptionIsTypedReviewedAndConfirmed() {
        keepHostelMasters()
        val home = openModule(2)
        val rows = home.requireViewById<RecyclerView>(R.id.recyclerViewRationItems)
        // a row of the list, scrolled to
        fun row(position: Int): View {
            // Scrolling first lets RecyclerView lay out the row; awaitValue then polls, since
            // findViewHolderForAdapterPosition returns null for a row that is not laid out.
            rows.scrollToPosition(position)
            return awaitValue { rows.findViewHolderForAdapterPosition(position)?.itemView }!!
        }
        // Categories arrive from the backend; the first category holds two items, wheat then rice.
        await { (home.requireViewById<RadioGroup>(R.id.radioGroupCategories)).childCount == 2 }
        home.requireViewById<RadioGroup>(R.id.radioGroupCategories).getChildAt(0).performClick()
        await { rows.adapter?.itemCount == 2 }
        val wheat = row(0)
        // Wheat's row gives its numbers: 50.0 kg in balance, 8.0 kg allowed.
        assertEquals("Available Balance: 50.0 Kg   You can consume: 8.0 Kg", wheat.requireViewById<TextView>(R.id.infotxt).text.toString())

        // the hostel's day, in the info dialog
        shadowOf(home).clickMenuItem(R.id.menuInfo)
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is found by its fragment tag; its fields, read from the sixth back to the
        // second, show 3, 0 and 3, the hostel's name and today.
        val info = (home.supportFragmentManager.findFragmentByTag("HostelInfoDialogFrag") as HostelInfoDialogFragment).binding
        assertEquals(listOf("3", "0", "3", "Govt. Boys Hostel, Jaipur", today),
            listOf(info.textSixth, info.textFifth, info.textFourth, info.textThird, info.textSecond).map { it.text.toString() })
        (home.supportFragmentManager.findFragmentByTag("HostelInfoDialogFrag") as HostelInfoDialogFragment).dismiss()

        // more rice than the balance goes with a remark
        row(0).requireViewById<EditText>(R.id.editTextConsumptionQuantity).setText("3")
        val rice = row(1)
        rice.requireViewById<EditText>(R.id.editTextConsumptionQuantity).setText("6")
        rice.requireViewById<EditText>(R.id.editTextRemarks).setText("Guests at the hostel")
        // wheat's row shown for rice and back, as a longer list recycles its rows: each item keeps its own quantity
        rows.getChildViewHolder(row(0)).let { recycled -> rows.adapter!!.bindViewHolder(recycled, 1); rows.adapter!!.bindViewHolder(recycled, 0) }
        // Submit keeps the typed quantities; View then opens the review screen with the selected
        // items.
        home.requireViewById<View>(R.id.btnSubmit).performClick()
        home.requireViewById<View>(R.id.btnView).performClick()
        val review = shadowOf(home).nextStartedActivity
        assertEquals(SelectedRationItemsActivity::class.java.name, review.component!!.className)
        val confirm = Robolectric.buildActivity(SelectedRationItemsActivity::class.java, review).setup().get()
        // Both items with a quantity appear in the review.
        assertEquals(2, confirm.requireViewById<ListView>(R.id.listViewRationItems).adapter.count)
        confirm.requireViewById<View>(R.id.btnSubmit).performClick()
        // Confirming returns to HSMSHomeActivity only after the backend answers, hence the poll.
        await { shadowOf(confirm).nextStartedActivity?.component?.className == HSMSHomeActivity::class.java.name }
        // The items are fetched again for the same day and hostel 12 to read the balances the
        // backend now holds.
        val after = runBlocking { RationItemsFetch(RationRepository(context, api), "1", "11", 12, today)() }.data!!.rationDataList!!
        // Wheat is 50.0 − 3 = 47.0, and rice ends at −2.0 after its 6 kg, below zero as its remark
        // allowed.
        assertEquals(listOf(47.0, -2.0), after.map { it.getAvailableBalance() })
    }

    @Test
    fun studentInformationListsAClassesStudentsKeptFromTheStandIn() {
        // The worker runs directly for hostel 12, class 17, so the class list is stored before the
        // screen opens.
        val classList = OneTimeWorkRequest.Builder(StudentListWorker::class.java)
            .setInputData(Data.Builder().putInt("args_hostel_id", 12).putInt("args_class_id", 17).build()).build()
        assertEquals(WorkInfo.State.SUCCEEDED, runWork(context, classList))

        val home = openModule(7)
        val screen = home.shown<StudentInformationFragment>()
        // class VI's header opens its list: its students' rows laid out on the screen
        screen.binding.mItem2.header.root.performClick()
        val rows = screen.binding.mItem2.recyclerView
        await { rows.childCount == 2 }
        val shown = (0 until rows.childCount).map { DataBindingUtil.getBinding<ItemStudentInfoBindingImpl>(rows.getChildAt(it))!! }
        // groupSecond holds the student id in each row's binding.
        assertEquals(listOf("S101", "S102"), shown.map { (it.groupSecond as TextView).text.toString() })

        // a row opens that student's detail
        shown[1].container.performClick()
        val detail = shadowOf(home).nextStartedActivity
        assertEquals(StudentInfoDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("S102", detail.getStringExtra("args_student_id"))
        // Starting the detail from that intent checks that it sets up with those extras without
        // throwing.
        Robolectric.buildActivity(StudentInfoDetailActivity::class.java, detail).setup()
    }

    @Test
    fun actionPointsAreFilteredAndAStatusUpdateWithItsCommentShowsInTheHistory() {
        // The fragment loads the hostel's two action points, 501 and 502.
        val screen = openModule(4).shown<WardenActionPointFragment>()
        await { screen.actionPoints.size == 2 }
        // Flattens every child of every group in the adapter to its action id, so each filter's
        // result compares as one list.
        val shown = { screen.adapter.let { a -> (0 until a.groupCount).flatMap { g -> (0 until a.getChildrenCount(g)).map { (a.getChild(g, it) as WardenActionPointData).hostelActionId } } } }
        // The default view shows only 501.
        assertEquals(listOf(501), shown())
        screen.binding.btnAllStatus.performClick()
        // All shows both points, Complete only 502.
        assertEquals(listOf(501, 502), shown())
        screen.binding.btnCompleteStatus.performClick()
        assertEquals(listOf(502), shown())

        // the pending point's row: status Resolved, a comment, update
        screen.binding.btnAllStatus.performClick()
        // A row is built straight from the adapter for group 0, child 0 (point 501) with a
        // throwaway parent, so its controls can be driven without the list laying it out.
        val row = screen.adapter.getChildView(0, 0, false, null, FrameLayout(screen.requireContext()))
        // Position 2 of the status spinner is Resolved.
        row.requireViewById<android.widget.Spinner>(R.id.spinner_status).setSelection(2)
        row.requireViewById<android.widget.EditText>(R.id.et_new_comment).setText("Roof repaired")
        row.requireViewById<android.view.View>(R.id.btn_update_status).performClick()
        // the list is fetched again, and the point is no longer pending
        await { screen.actionPoints.firstOrNull { it.hostelActionId == 501 }?.statusText == "Resolved" }
        assertEquals(emptyList<Int>(), shown())

        // History is opened through the adapter's listener, as a row's history control would open
        // it.
        screen.adapter.listener.onHistoryClick(screen.actionPoints.first { it.hostelActionId == 501 })
        await { screen.models.isNotEmpty() }
        // The single history entry pairs the comment with the new status.
        assertEquals(listOf("Roof repaired" to "Resolved"), screen.models.map { it.comment to it.status })
    }

    @Test
    fun aSeatApplicationOpensWithItsDetailAndIsApproved() {
        val home = openModule(5)
        val rows = home.shown<SeatAllotmentFragment>().binding.recyclerView
        await { rows.childCount == 2 }
        assertEquals(2, rows.childCount)   // both applications' rows laid out: none takes the list's whole height
        // The first row is application 9002, the one the decision check below looks up.
        DataBindingUtil.getBinding<SeatRequestStudentListBindingImpl>(rows.getChildAt(0))!!.cardView.performClick()
        val detail = Robolectric.buildActivity(StudentApplicationDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The applicant's details load after the activity starts, so the test polls over every
        // text under the window.
        await { "Sunil Gurjar" in texts(detail.window.decorView) }
        detail.requireViewById<View>(R.id.btnApprove).performClick()
        // Approve asks for confirmation; the positive button sends the decision.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()   // Yes
        await { "9002" in backend.hostel.decisions }
        // An approval is recorded with flag "12".
        assertEquals("12", backend.hostel.decisions["9002"]!!["flag"])
    }

    @Test
    fun studentAttendanceKeepsTodayWhenTheSettingForbidsPreviousDays() {
        // The masters come first, since they carry the hostel's isPreviousAttendanceAllowed
        // setting that the date tap consults.
        keepHostelMasters()
        val screen = Robolectric.buildActivity(HSMSHomeActivity::class.java).setup().get().shown<StudentAttendanceFragment>()
        // the stand-in's setting (isPreviousAttendanceAllowed 0): a tap on the date opens no picker; the submit takes one
        tap(screen.binding.txtDate)
        // No MaterialDatePicker among the fragment's children means the tap opened nothing.
        assertEquals(emptyList<MaterialDatePicker<*>>(), screen.childFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>())
        assertEquals(listOf(today, true), listOf(screen.binding.txtDate.text.toString(), screen.binding.floatingButton.isClickable))
    }

    @Test
    fun studentAttendanceOfAnEarlierDayIsFetchedForThePickedDate() {
        // Three days back, so the picked date differs from today, the date the screen opens on.
        val day = java.time.LocalDate.now().minusDays(3)
        // S101 is present on that day; S102 has no entry and is expected back as 0.
        backend.hostel.attendance["S101/$day"] = 1
        val masters = OneTimeWorkRequest.Builder(MasterDataWorker::class.java)
            .setInputData(Data.Builder().putInt("args_selected_app_module_id", ModuleType.HSMS.ordinal).build()).build()
        // The masters worker for the hostel module keeps the masters in prefs under
        // master_data_hsms, which the next line rewrites.
        assertEquals(WorkInfo.State.SUCCEEDED, runWork(context, masters))
        // the hostel's attendance setting allows previous days
        PrefsHelper.putString(context, "master_data_hsms", PrefsHelper.getString(context, "master_data_hsms")!!
            .replace("\"isPreviousAttendanceAllowed\":0", "\"isPreviousAttendanceAllowed\":1"))
        // The screen is built after the setting is rewritten, so it reads the allowing value.
        val screen = Robolectric.buildActivity(HSMSHomeActivity::class.java).setup().get().shown<StudentAttendanceFragment>()
        // today's lists as the screen opens, and the class lists the masters' workers keep
        val pending = WorkQuery.fromStates(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED)
        // The wait also needs all enqueued, running and blocked work done, so the picked day's
        // list is read after the workers finish.
        await { screen.classes[17]?.students?.isNotEmpty() == true && WorkManager.getInstance(context).getWorkInfos(pending).get().isEmpty() }
        tap(screen.binding.txtDate)
        // the material picker as a user types a date: its keyboard toggle, the date, OK
        val picker = screen.childFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single().requireDialog()
        // The header toggle switches the picker from calendar to text input, where a typed date
        // goes.
        picker.requireViewById<android.view.View>(MaterialR.id.mtrl_picker_header_toggle).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Derives the locale's short date pattern with two-digit day and month and a four-digit
        // year. For example "M/d/yy" keeps its letters and slashes, then becomes "M/dd/yy",
        // "MM/dd/yy" and "MM/dd/yyyy"; "y. M. d." loses its spaces to "y.M.d.", becomes
        // "yyyy.MM.dd." and drops the trailing dot.
        val pattern = (java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT) as java.text.SimpleDateFormat).toPattern()
            .replace(Regex("[^dMy/\\-.]"), "").replace(Regex("d{1,2}"), "dd").replace(Regex("M{1,2}"), "MM")
            .replace(Regex("y{1,4}"), "yyyy").replace(Regex("\\.$"), "")
        picker.findViewById<com.google.android.material.textfield.TextInputLayout>(MaterialR.id.mtrl_picker_text_input_date)!!.editText!!
            .setText(java.time.format.DateTimeFormatter.ofPattern(pattern).format(day))
        // Idling runs the input's posted work before OK is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        picker.requireViewById<android.view.View>(MaterialR.id.confirm_button).performClick()
        // class VI's students as the stand-in has them on that day
        await { screen.classes[17]?.students?.let { shown -> shown.isNotEmpty() && shown.all { it.attendanceDate == day.toString() } } == true }
        // S101 is present from the backend's entry; S102 is absent.
        assertEquals(listOf("S101" to 1, "S102" to 0), screen.classes[17]!!.students.map { it.studentId to it.isAttend })
        assertEquals(day.toString(), screen.binding.txtDate.text.toString())
    }
}
