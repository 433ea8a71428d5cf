/*
 * Exercises the hostel module's view models, jobs and workers directly, without screens, against
 * the backend from BackendTest after signing in. The app class is a plain Application, so the
 * attendance test builds its own WorkManager with a factory that makes the two attendance workers
 * over a test DAO. The other tests call view models and job functions from the test thread and
 * read their LiveData or flows. Each result is read either through awaitValue, past any loading
 * value, or after a suspending job run inside runBlocking, so every assertion sees a finished
 * result.
 */
package com.fenvetro.worksschememonitoring.hsms

import com.fenvetro.worksschememonitoring.viewmodel.BackendTest
import com.fenvetro.worksschememonitoring.viewmodel.runWork
import com.fenvetro.worksschememonitoring.viewmodel.awaitValue
import com.fenvetro.worksschememonitoring.viewmodel.startWorkManager
import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.attendance2.AttendanceDao
import app.model.AttendanceMode
import app.viewmodel.jobs.MonthlyAttendanceListCoroutine
import app.viewmodel.jobs.allStudentAttendanceDetailCoroutine
import app.viewmodel.jobs.studentAttendanceListCoroutine
import app.viewmodel.jobs.wardenAttendanceSubmitCoroutine
import com.fenvetro.worksschememonitoring.database.AppDatabase
import com.fenvetro.worksschememonitoring.viewmodel.HSMSViewModel
import com.fenvetro.worksschememonitoring.viewmodel.MonthlyAttandanceViewModel
import com.fenvetro.worksschememonitoring.worker.StudentListWorker
import com.fenvetro.worksschememonitoring.worker.SubmitAttendanceWorker
import java.io.File
import java.time.LocalDate
import java.util.concurrent.Executors
import app.model.UserModel
import app.ration.RationConsumptionSubmit
import app.ration.RationItemsFetch
import app.ration.RationParamsData
import app.ration.RationRepository
import app.repo.ActionPointRepository
import app.repo.HsmsRepository
import app.repo.MonthlyAttandanceRepository
import app.repo.StudentApplicationRepository
import app.viewmodel.jobs.StudentApplicationListCoroutine
import app.viewmodel.jobs.actionPointHistoryCoroutine
import app.viewmodel.jobs.updateActionPointCoroutine
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.prefs.PrefsHelper
import com.fenvetro.worksschememonitoring.viewmodel.ActionPointViewModel
import com.fenvetro.worksschememonitoring.viewmodel.SeatAllotmentViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The hostel jobs' requests, signed in to the hostel module, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HostelJobsTest : BackendTest() {

    @Before
    fun setUp() {
        signIn("officer.jain", 1)
    }

    /** WorkManager with the attendance workers made as the app's worker factory makes them. */
    private fun startWorkManager(dao: AttendanceDao) {
        // One repository and the given DAO are shared by every worker the factory makes, so the
        // test reads through the same DAO what the workers stored.
        val repo = HsmsRepository(context, api)
        val factory = object : WorkerFactory() {
            // Any class name other than StudentListWorker gets a SubmitAttendanceWorker, so only
            // these two workers can run under this configuration.
            override fun createWorker(appContext: Context, workerClassName: String, params: WorkerParameters): ListenableWorker =
                if (workerClassName == StudentListWorker::class.java.name) StudentListWorker(appContext, params, repo, dao)
                else SubmitAttendanceWorker(appContext, params, repo, dao)
        }
        // Single-thread executors run work one item at a time, in order.
        startWorkManager(context, Configuration.Builder().setWorkerFactory(factory)
            .setExecutor(Executors.newSingleThreadExecutor()).setTaskExecutor(Executors.newSingleThreadExecutor()).build())
    }

    @Test
    fun markedAttendanceIsUploadedWithTheLocationAndShowsInTheReports() = runBlocking {
        // The in-memory database starts empty for each test; main-thread queries are allowed
        // because the test reads the DAO directly.
        val dao = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build().attendanceDao()
        startWorkManager(dao)
        val classList = OneTimeWorkRequest.Builder(StudentListWorker::class.java)
            .setInputData(Data.Builder().putInt("args_hostel_id", 12).putInt("args_class_id", 17).build()).build()
        assertEquals(WorkInfo.State.SUCCEEDED, runWork(context, classList))
        val today = LocalDate.now().toString()
        // The worker stored one record per student of class 17, each dated today.
        assertEquals(listOf("S101" to today, "S102" to today), dao.allRecords.map { it.studentId to it.attendanceDate })

        // the student screen's marks and its location check, as it stores them
        dao.updateRecords(dao.allRecords.map { it.copy(isPresent = it.studentId == "S101") })
        // These location values go out with each record, as the assertion below checks.
        PrefsHelper.save(context, "isAtLocation", true)
        PrefsHelper.save(context, "nDistanceFromHostal", "0.12")
        assertEquals(WorkInfo.State.SUCCEEDED, runWork(context, OneTimeWorkRequest.Builder(SubmitAttendanceWorker::class.java).build()))
        val sent = backend.hostel.attendanceRecords
        // One record per student: isAttend 1 for S101 and 0 for S102.
        assertEquals(listOf(1, 0), sent.map { it["isAttend"].asInt })
        assertEquals(listOf(1, "0.12", "officer.jain"), sent[0].let { listOf(it["isAtLocation"].asInt, it["nDistanceFromHostal"].asString, it["ssoId"].asString) })

        val viewModel = HSMSViewModel(dao, HsmsRepository(context, api))
        // The class 17 list for today reads back the uploaded marks: only S101 attended.
        viewModel.studentAttendanceListCoroutine(today, "17")
        assertEquals(listOf("S101"), viewModel.resultFlow.value.data!!.studentAttendanceList!!.filter { it.isAttended() }.map { it.getStudentId() })
        viewModel.allStudentAttendanceDetailCoroutine(today)
        // The detail covers all three of the hostel's students, not only class 17's two.
        assertEquals(3, viewModel.forms.value!!.data!!.studentDetails!!.size)

        val monthly = MonthlyAttandanceViewModel(MonthlyAttandanceRepository(context, api))
        // today is ISO year-month-day, so characters 5–6 are the two-digit month and 0–3 the year.
        MonthlyAttendanceListCoroutine(monthly, today.substring(5, 7), 12, today.substring(0, 4)).run()
        val vi = monthly.monthlyAttendance.value!!.data!!.monthlyAttandanceList!!.single { it.Class_Name == "VI" }
        // Class VI has 2 students, 1 present and 1 absent.
        assertEquals(listOf(2, 1, 1), listOf(vi.TotalStudents, vi.PresentStudents, vi.AbsentStudents))
    }

    @Test
    fun wardenAttendanceIsSentWithBothPhotosAndTheCount() = runBlocking {
        // Bytes 1, 2 and 3 encode in Base64 to AQID, the photo text checked below.
        val photo = File.createTempFile("group", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val viewModel = HSMSViewModel(Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build().attendanceDao(), HsmsRepository(context, api))
        // The morning call with an empty second photo path fails and sends nothing, so single()
        // below finds only the evening one.
        viewModel.wardenAttendanceSubmitCoroutine(AttendanceMode.Morning, photo.path, "", 30, 26.9, 75.8)
        assertEquals(Resource.Status.ERROR, viewModel.attendance.value!!.status)
        viewModel.wardenAttendanceSubmitCoroutine(AttendanceMode.Evening, photo.path, photo.path, 30, 26.9, 75.8)
        assertEquals(Resource.Status.SUCCESS, viewModel.attendance.value!!.status)
        val sent = backend.hostel.wardenAttendance.single()
        // The count and the hostel id go as strings: 30 and 12.
        assertEquals(listOf("Evening", "30", "AQID", "12"), listOf("attendTime", "StudentCount", "WardenPhotoStr", "HostelID").map { sent[it].asString })
    }

    @Test
    fun wardenSeesOnlyTheirHostelsActionPoints() {
        val viewModel = ActionPointViewModel(ActionPointRepository(context, api))
        val user = PrefsHelper.get(context, UserModel::class.java, "logged_user_data")!!
        // The signed-in user's ssoId and hostel id select whose points are fetched.
        viewModel.fetchActionPoints(user.ssoId!!, user.hostelId!!)
        // Polls past the LOADING value the fetch posts first.
        val result = awaitValue { viewModel.actionPointList.value?.takeIf { it.status != Resource.Status.LOADING } }!!
        assertEquals(Resource.Status.SUCCESS, result.status)
        assertEquals(listOf(501, 502), result.data!!.actionPonitList!!.map { it.hostelActionId })
    }

    @Test
    fun actionPointStatusesAreListed() {
        val viewModel = ActionPointViewModel(ActionPointRepository(context, api))
        // The status list is posted to saveResult.
        viewModel.loadStatusList()
        val statuses = awaitValue { viewModel.saveResult.value?.takeIf { it.status != Resource.Status.LOADING } }!!
        assertEquals(listOf("Pending", "In Progress", "Resolved"), statuses.data!!.actionStatusList!!.map { it.StatusText })
    }

    @Test
    fun actionPointStatusUpdateIsKeptInItsHistory() = runBlocking {
        val viewModel = ActionPointViewModel(ActionPointRepository(context, api))
        // Status id 3 is sent with its text Resolved; the history below reads the same comment and
        // status back.
        updateActionPointCoroutine(viewModel, 501, "Roof repaired", 3, "Resolved", "Ravi Jain", "officer.jain", 71)
        assertEquals(Resource.Status.SUCCESS, viewModel.updateResult.value!!.status)
        actionPointHistoryCoroutine(viewModel, 501)
        // History is posted to deleteResult; single() requires exactly one entry.
        val history = viewModel.deleteResult.value!!.data!!.actionPoinHistory!!.single()
        assertEquals(listOf("Roof repaired", "Resolved", "officer.jain"), listOf(history.comment, history.status, history.ssoid))
    }

    @Test
    fun consumptionOverTheBalanceNeedsARemarkAndComesOffTheBalance() = runBlocking {
        val repo = RationRepository(context, api)
        val items = RationItemsFetch(repo, "1", "11", 12, "2026-12-15")().data!!.rationDataList!!
        // Rice gets 6.0 reported, more than its balance.
        val rice = items.single { it.getItemName() == "Rice" }.apply { consumptionReported = 6.0 }
        val params = RationParamsData(consumptionDate = "2026-12-15", dayId = rice.getDayId(), hostelID = 12,
            lastDayEveningAttendance = 20, eRationConsList = arrayListOf(rice), rConsDetailId = 0, rConsMasterId = 0,
            ssoId = "officer.jain", todayEveningAttendance = 20, todayMorningAttendance = 20)
        // Without a remark, the over-balance rice consumption is refused with ERROR.
        assertEquals(Resource.Status.ERROR, RationConsumptionSubmit(repo, params)().status)

        rice.setRemarks("Guests at the hostel")
        // params holds the same rice object, so setting its remark changes what is sent.
        assertEquals(Resource.Status.SUCCESS, RationConsumptionSubmit(repo, params)().status)
        val after = RationItemsFetch(repo, "1", "11", 12, "2026-12-15")().data!!.rationDataList!!
        // Rice ends at −2.0 once its 6.0 comes off.
        assertEquals(-2.0, after.single { it.getItemName() == "Rice" }.getAvailableBalance()!!, 0.001)
    }

    @Test
    fun seatApplicationsAreListedBestScoreFirstAndADecisionTakesOneOff() = runBlocking {
        val viewModel = SeatAllotmentViewModel(StudentApplicationRepository(context, api))
        StudentApplicationListCoroutine(viewModel, "officer.jain").run()
        // Each call awaits and reads the current list, so it serves both before and after a
        // decision.
        val names = { awaitValue { viewModel.seatAllotments.value }!!.data!!.studentAppicationList!!.map { it.studentName } }
        assertEquals(listOf("Sunil Gurjar", "Ravi Meena"), names())

        viewModel.fetchActionDetails("9002", 12)
        val detail = awaitValue { viewModel.actionDetails.value }!!.data!!.applicationDetails!!.single()
        // a rejection needs its reason
        viewModel.getStudentActionDetails("officer.jain", detail.applicationId!!, 13, detail.itemId!!, detail.hostelId!!, "")
        assertEquals(Resource.Status.ERROR, awaitValue { viewModel.actionResult.value?.takeIf { it.status != Resource.Status.LOADING } }!!.status)
        viewModel.getStudentActionDetails("officer.jain", detail.applicationId!!, 12, detail.itemId!!, detail.hostelId!!, "")
        // Waits for SUCCESS itself, since actionResult still holds the earlier ERROR until the
        // approval's answer arrives.
        assertEquals(Resource.Status.SUCCESS, awaitValue { viewModel.actionResult.value?.takeIf { it.status == Resource.Status.SUCCESS } }!!.status)
        // Fetching again after the decision leaves the decided application out of the list.
        StudentApplicationListCoroutine(viewModel, "officer.jain").run()
        // Waits for the one-item list, since seatAllotments holds the two-item list until the new
        // fetch arrives.
        assertEquals(listOf("Ravi Meena"), awaitValue { viewModel.seatAllotments.value?.takeIf { it.data!!.studentAppicationList!!.size == 1 } }!!
            .data!!.studentAppicationList!!.map { it.studentName })
    }
}
