package com.fenvetro.worksschememonitoring.hsms

import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import app.databinding.ItemTitleBinding
import app.enums.ModuleType
import app.model.WardenActionPointData
import com.fenvetro.worksschememonitoring.MyApplication
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.hsms.HSMSHomeActivity
import com.fenvetro.worksschememonitoring.ui.activity.hsms.StudentInfoDetailActivity
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentInformationFragment
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.WardenActionPointFragment
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.studentApproval.SeatAllotmentFragment
import com.fenvetro.worksschememonitoring.viewmodel.BackendTest
import com.fenvetro.worksschememonitoring.viewmodel.await
import com.fenvetro.worksschememonitoring.viewmodel.runWork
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

    @Before
    fun setUp() {
        signIn("officer.jain", 1)
        startWorkManager(context, (context as MyApplication).workManagerConfiguration)
    }

    /** The hostel home, on the module the drawer's chooser picks. */
    private fun openModule(index: Int): HSMSHomeActivity {
        val home = Robolectric.buildActivity(HSMSHomeActivity::class.java).setup().get()
        home.requireViewById<android.view.View>(R.id.imgHome).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index)
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    private inline fun <reified F> HSMSHomeActivity.shown(): F =
        (supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).childFragmentManager.fragments.single() as F

    @Test
    fun studentInformationListsAClassesStudentsKeptFromTheStandIn() {
        val classList = OneTimeWorkRequest.Builder(StudentListWorker::class.java)
            .setInputData(Data.Builder().putInt("args_hostel_id", 12).putInt("args_class_id", 17).build()).build()
        assertEquals(WorkInfo.State.SUCCEEDED, runWork(context, classList))

        val home = openModule(7)
        val screen = home.shown<StudentInformationFragment>()
        // class VI's header opens its list: its students' rows laid out on the screen
        screen.binding.mItem2.header.root.performClick()
        val rows = screen.binding.mItem2.recyclerView
        await { rows.childCount == 2 }
        val shown = (0 until rows.childCount).map { DataBindingUtil.getBinding<ItemTitleBinding>(rows.getChildAt(it))!! }
        assertEquals(listOf("S101", "S102"), shown.map { (it.groupSecond as TextView).text.toString() })

        // a row opens that student's detail
        shown[1].container.performClick()
        val detail = shadowOf(home).nextStartedActivity
        assertEquals(StudentInfoDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("S102", detail.getStringExtra("args_student_id"))
        Robolectric.buildActivity(StudentInfoDetailActivity::class.java, detail).setup()
    }

    @Test
    fun actionPointsAreFilteredAndAStatusUpdateWithItsCommentShowsInTheHistory() {
        val screen = openModule(4).shown<WardenActionPointFragment>()
        await { screen.actionPoints.size == 2 }
        val shown = { screen.adapter.let { a -> (0 until a.groupCount).flatMap { g -> (0 until a.getChildrenCount(g)).map { (a.getChild(g, it) as WardenActionPointData).hostelActionId } } } }
        assertEquals(listOf(501), shown())
        screen.binding.btnAllStatus.performClick()
        assertEquals(listOf(501, 502), shown())
        screen.binding.btnCompleteStatus.performClick()
        assertEquals(listOf(502), shown())

        // the pending point's row: status Resolved, a comment, update
        screen.binding.btnAllStatus.performClick()
        val row = screen.adapter.getChildView(0, 0, false, null, FrameLayout(screen.requireContext()))
        row.requireViewById<android.widget.Spinner>(R.id.spinner_status).setSelection(2)
        row.requireViewById<android.widget.EditText>(R.id.et_new_comment).setText("Roof repaired")
        row.requireViewById<android.view.View>(R.id.btn_update_status).performClick()
        // the list is fetched again, and the point is no longer pending
        await { screen.actionPoints.firstOrNull { it.hostelActionId == 501 }?.statusText == "Resolved" }
        assertEquals(emptyList<Int>(), shown())

        screen.adapter.listener.onHistoryClick(screen.actionPoints.first { it.hostelActionId == 501 })
        await { screen.models.isNotEmpty() }
        assertEquals(listOf("Roof repaired" to "Resolved"), screen.models.map { it.comment to it.status })
    }

    @Test
    fun seatApplicationsShowARowEachInTheScreensList() {
        val rows = openModule(5).shown<SeatAllotmentFragment>().binding.recyclerView
        await { rows.childCount == 2 }
        assertEquals(2, rows.childCount)   // both applications' rows laid out: none takes the list's whole height
    }

    @Test
    fun studentAttendanceOfAnEarlierDayIsFetchedForThePickedDate() {
        val day = java.time.LocalDate.now().minusDays(3)
        backend.hostel.attendance["S101/$day"] = 1
        val masters = OneTimeWorkRequest.Builder(MasterDataWorker::class.java)
            .setInputData(Data.Builder().putInt("args_selected_app_module_id", ModuleType.HSMS.ordinal).build()).build()
        assertEquals(WorkInfo.State.SUCCEEDED, runWork(context, masters))
        val screen = Robolectric.buildActivity(HSMSHomeActivity::class.java).setup().get().shown<StudentAttendanceFragment>()
        // today's lists as the screen opens, and the class lists the masters' workers keep
        val pending = WorkQuery.fromStates(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED)
        await { screen.classes[17]?.students?.isNotEmpty() == true && WorkManager.getInstance(context).getWorkInfos(pending).get().isEmpty() }
        screen.binding.txtDate.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the material picker as a user types a date: its keyboard toggle, the date, OK
        val picker = screen.childFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single().requireDialog()
        picker.requireViewById<android.view.View>(MaterialR.id.mtrl_picker_header_toggle).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pattern = (java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT) as java.text.SimpleDateFormat).toPattern()
            .replace(Regex("[^dMy/\\-.]"), "").replace(Regex("d{1,2}"), "dd").replace(Regex("M{1,2}"), "MM")
            .replace(Regex("y{1,4}"), "yyyy").replace(Regex("\\.$"), "")
        picker.findViewById<com.google.android.material.textfield.TextInputLayout>(MaterialR.id.mtrl_picker_text_input_date)!!.editText!!
            .setText(java.time.format.DateTimeFormatter.ofPattern(pattern).format(day))
        shadowOf(Looper.getMainLooper()).idle()
        picker.requireViewById<android.view.View>(MaterialR.id.confirm_button).performClick()
        // class VI's students as the stand-in has them on that day
        await { screen.classes[17]?.students?.let { shown -> shown.isNotEmpty() && shown.all { it.attendanceDate == day.toString() } } == true }
        assertEquals(listOf("S101" to 1, "S102" to 0), screen.classes[17]!!.students.map { it.studentId to it.isAttend })
        assertEquals(day.toString(), screen.binding.txtDate.text.toString())
    }
}
