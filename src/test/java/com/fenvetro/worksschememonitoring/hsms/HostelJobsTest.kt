package com.fenvetro.worksschememonitoring.hsms

import android.app.Application
import android.os.Looper
import api.ApiService
import app.model.UserModel
import app.ration.RationConsumptionSubmit
import app.ration.RationItemsFetch
import app.ration.RationParamsData
import app.ration.RationRepository
import app.repo.ActionPointRepository
import app.repo.AttendanceListFetch
import app.repo.AttendanceSubmit
import app.repo.AuthRepository
import app.repo.HsmsRepository
import app.repo.MonthlyAttandanceRepository
import app.repo.MonthlyAttendanceFetch
import app.repo.StudentApplicationRepository
import app.repo.StudentListCoroutine
import app.viewmodel.jobs.StudentApplicationListCoroutine
import app.viewmodel.jobs.actionPointHistoryCoroutine
import app.viewmodel.jobs.updateActionPointCoroutine
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.prefs.PrefsHelper
import com.fenvetro.worksschememonitoring.viewmodel.ActionPointViewModel
import com.fenvetro.worksschememonitoring.viewmodel.AuthViewModel
import com.fenvetro.worksschememonitoring.viewmodel.SeatAllotmentViewModel
import com.fenvetro.worksschememonitoring.viewmodel.appApiService
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend

/** The hostel jobs' requests, signed in to the hostel module, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HostelJobsTest {

    private lateinit var backend: Backend
    private lateinit var api: ApiService
    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
        api = appApiService(context)
        // the hostel module's sign-in, kept as module selection keeps it
        val auth = AuthViewModel(AuthRepository(context, api))
        auth.generateAppToken("officer.jain", 1)
        val user = await { auth.auth.value?.takeIf { it.status != Resource.Status.LOADING } }.data!!.loginData!!.first()
        PrefsHelper.saveObject(context, "logged_user_data", user)
        PrefsHelper.putString(context, "login_token", user.appToken)
    }

    @After
    fun tearDown() = backend.stop()

    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        error("timed out")
    }

    @Test
    fun uploadedAttendanceShowsInTheClassListsAndTheMonthlyReport() = runBlocking {
        val repo = HsmsRepository(context, api)
        val records = JsonArray()
        listOf("S101" to 1, "S102" to 0).forEach { (id, present) ->
            records.add(JsonObject().apply {
                addProperty("Student_Id", id); addProperty("isAttend", present); addProperty("HostelID", 12)
                addProperty("ssoId", "officer.jain"); addProperty("attendanceDate", "2026-12-15")
            })
        }
        assertEquals(Resource.Status.SUCCESS, AttendanceSubmit(records, repo).submit().status)

        val list = StudentListCoroutine(12, 17, repo, "2026-12-15").data!!.studentAttendanceList!!
        assertEquals(listOf("S101" to 1, "S102" to 0), list.map { it.getStudentId() to it.getIsAttend() })
        // the class report takes the hostel from the signed-in user
        val report = AttendanceListFetch(repo, "17", "2026-12-15").fetch().data!!.studentAttendanceList!!
        assertEquals(1, report.count { it.isAttended() })

        val month = MonthlyAttendanceFetch(MonthlyAttandanceRepository(context, api), 12, "12", "2026").fetch().data!!
        val vi = month.monthlyAttandanceList!!.single { it.Class_Name == "VI" }
        assertEquals(listOf(2, 1, 1), listOf(vi.TotalStudents, vi.PresentStudents, vi.AbsentStudents))
    }

    @Test
    fun wardenSeesOnlyTheirHostelsActionPoints() {
        val viewModel = ActionPointViewModel(ActionPointRepository(context, api))
        val user = PrefsHelper.get(context, UserModel::class.java, "logged_user_data")!!
        viewModel.fetchActionPoints(user.ssoId!!, user.hostelId!!)
        val result = await { viewModel.actionPointList.value?.takeIf { it.status != Resource.Status.LOADING } }
        assertEquals(Resource.Status.SUCCESS, result.status)
        assertEquals(listOf(501, 502), result.data!!.actionPonitList!!.map { it.hostelActionId })
    }

    @Test
    fun actionPointStatusUpdateIsKeptInItsHistory() = runBlocking {
        val viewModel = ActionPointViewModel(ActionPointRepository(context, api))
        updateActionPointCoroutine(viewModel, 501, "Roof repaired", 3, "Completed", "Ravi Jain", "officer.jain", 71)
        assertEquals(Resource.Status.SUCCESS, viewModel.updateResult.value!!.status)
        actionPointHistoryCoroutine(viewModel, 501)
        val history = viewModel.deleteResult.value!!.data!!.actionPoinHistory!!.single()
        assertEquals(listOf("Roof repaired", "Completed", "officer.jain"), listOf(history.comment, history.status, history.ssoid))
    }

    @Test
    fun consumptionOverTheBalanceNeedsARemarkAndComesOffTheBalance() = runBlocking {
        val repo = RationRepository(context, api)
        val items = RationItemsFetch(repo, "1", "11", 12, "2026-12-15")().data!!.rationDataList!!
        val rice = items.single { it.getItemName() == "Rice" }.apply { consumptionReported = 6.0 }
        val params = RationParamsData(consumptionDate = "2026-12-15", dayId = rice.getDayId(), hostelID = 12,
            lastDayEveningAttendance = 20, eRationConsList = arrayListOf(rice), rConsDetailId = 0, rConsMasterId = 0,
            ssoId = "officer.jain", todayEveningAttendance = 20, todayMorningAttendance = 20)
        assertEquals(Resource.Status.ERROR, RationConsumptionSubmit(repo, params)().status)

        rice.setRemarks("Guests at the hostel")
        assertEquals(Resource.Status.SUCCESS, RationConsumptionSubmit(repo, params)().status)
        val after = RationItemsFetch(repo, "1", "11", 12, "2026-12-15")().data!!.rationDataList!!
        assertEquals(-2.0, after.single { it.getItemName() == "Rice" }.getAvailableBalance()!!, 0.001)
    }

    @Test
    fun seatApplicationsAreListedBestScoreFirstAndADecisionTakesOneOff() = runBlocking {
        val viewModel = SeatAllotmentViewModel(StudentApplicationRepository(context, api))
        StudentApplicationListCoroutine(viewModel, "officer.jain").run()
        val names = { await { viewModel.seatAllotments.value }.data!!.studentAppicationList!!.map { it.studentName } }
        assertEquals(listOf("Sunil Gurjar", "Ravi Meena"), names())

        viewModel.fetchActionDetails("9002", 12)
        val detail = await { viewModel.actionDetails.value }.data!!.applicationDetails!!.single()
        // a rejection needs its reason
        viewModel.getStudentActionDetails("officer.jain", detail.applicationId!!, 13, detail.itemId!!, detail.hostelId!!, "")
        assertEquals(Resource.Status.ERROR, await { viewModel.actionResult.value }.status)
        viewModel.getStudentActionDetails("officer.jain", detail.applicationId!!, 12, detail.itemId!!, detail.hostelId!!, "")
        assertEquals(Resource.Status.SUCCESS, await { viewModel.actionResult.value?.takeIf { it.status == Resource.Status.SUCCESS } }.status)
        StudentApplicationListCoroutine(viewModel, "officer.jain").run()
        assertEquals(listOf("Ravi Meena"), await { viewModel.seatAllotments.value?.takeIf { it.data!!.studentAppicationList!!.size == 1 } }
            .data!!.studentAppicationList!!.map { it.studentName })
    }
}
