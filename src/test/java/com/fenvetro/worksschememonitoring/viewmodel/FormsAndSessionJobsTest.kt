/*
 * Drives the forms-list, form-report, session, SQMF, admission-master and family-lookup jobs of
 * several view models against the backend, reading each result back from the view model's
 * LiveData. Each test builds its own view model on the context and api inherited from BackendTest,
 * after setUp has signed in. Jobs written as suspending coroutines run under runBlocking, so their
 * LiveData is read as soon as the block returns. Calls that return at once, such as getFormsList
 * and getsessionYears, are polled with await until the status turns SUCCESS. Several tests chain
 * calls, so a later assertion depends on what an earlier submit stored in the backend.
 */
package com.fenvetro.worksschememonitoring.viewmodel

import android.app.Application
import api.ApiService
import app.interceptor.NetworkInterceptor
import app.repo.FromsListRepository
import app.repo.SessionRepository
import app.repo.formsReportRepository
import app.viewmodel.jobs.SessionBlockMasterFetch
import app.viewmodel.jobs.SessionCodesFetch
import app.viewmodel.jobs.SessionDistMasterFetch
import app.viewmodel.jobs.SessionHistoryFetch
import app.viewmodel.jobs.SessionHostelMasterFetch
import app.viewmodel.jobs.SqmfHistoryCoroutine
import app.viewmodel.jobs.formsReportsCoroutine
import app.viewmodel.jobs.classMasterCoroutine
import app.viewmodel.jobs.familyLoadCoroutine
import app.viewmodel.jobs.getHostelMasterContinuation
import app.repo.ApiServiceHolder
import app.viewmodel.jobs.ClassesWithStudentCoroutine
import app.viewmodel.jobs.sessionStudentDetailCoroutine
import app.viewmodel.jobs.submitAttendanceCoroutine
import app.viewmodel.jobs.submitSqmfCoroutine
import api2.ApiServices
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.model.AttendanceRequest
import com.fenvetro.worksschememonitoring.model.SQMFRequest
import com.fenvetro.worksschememonitoring.model.Student
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The forms-list, form-report, session, SQMF, admission master and family-lookup jobs of the view models, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormsAndSessionJobsTest : BackendTest() {

    @Before
    fun setUp() {
        // signIn comes from BackendTest; every test starts from this signed-in officer.jain, and
        // the second argument is passed on unchanged.
        signIn("officer.jain", 1)
    }

    @Test
    fun formsListKeepsInspectionAndOtherFormsApart() {
        val viewModel = FormsListViewModel(FromsListRepository(context, api))
        viewModel.getFormsList("1")
        // getFormsList returns before its result arrives, so the test polls formsList until
        // SUCCESS; reading it at once could still find LOADING or null.
        await { viewModel.formsList.value?.status == Resource.Status.SUCCESS }
        // Category 1 lists both inspection forms by name, in the order the backend serves them.
        assertEquals(listOf("Hostel Inspection", "Kitchen Hygiene Inspection"), viewModel.formsList.value!!.data!!.getFormsData()!!.map { it.getFormName() })

        viewModel.getFormsList("2")
        await { viewModel.formsList.value?.status == Resource.Status.SUCCESS }
        // Category 2 yields only form 201, so neither inspection form shows up there.
        assertEquals(listOf(201), viewModel.formsList.value!!.data!!.getFormsData()!!.map { it.getId() })
    }

    @Test
    fun formReportsAreTheUsersReportsOfTheChosenForm() {
        val viewModel = formsReportsViewModel(formsReportRepository(context, api))
        // formsReportsCoroutine suspends until done, so after runBlocking reportResultsView
        // already holds officer.jain's reports for form 102.
        runBlocking { formsReportsCoroutine(viewModel, "officer.jain", "102") }
        val reports = viewModel.reportResultsView.value!!.data!!.getFormsReportList()!!
        assertEquals(listOf("Kitchen Hygiene Inspection"), reports.map { it.name })

        // The same form asked for by another user gives an empty list rather than an error, so the
        // reports follow the user as well as the form.
        runBlocking { formsReportsCoroutine(viewModel, "student.meena", "102") }
        assertEquals(0, viewModel.reportResultsView.value!!.data!!.getFormsReportList()!!.size)
    }

    @Test
    fun sqmfCascadeGoesFromDistrictToBlockToHostelAndItsStudents() {
        val viewModel = SessionViewModel(SessionRepository(context, api))
        // The four fetches run one after another in a single block, and each fills its own
        // LiveData, which is checked below; ClassesWithStudentCoroutine is built with a date and a
        // code and then run.
        runBlocking {
            viewModel.SessionDistMasterFetch(1, 0, 0)
            viewModel.SessionBlockMasterFetch(2, 7, 0)
            viewModel.SessionHostelMasterFetch(3, 0, "72")
            ClassesWithStudentCoroutine(viewModel, "2026-12-15", "14").run()
        }
        // Districts are compared through toString, blocks through their block codes, hostels
        // through their names and students through their student names.
        assertEquals(listOf("Ajmer", "Bikaner"), viewModel.sessionRooms.value!!.data!!.sessionDistData!!.map { it.toString() })
        assertEquals(listOf("71", "72"), viewModel.sessionFaculty.value!!.data!!.sessionBlockData!!.map { it.getBlockCode() })
        assertEquals(listOf("Beawar Girls Hostel"), viewModel.sessionCourses.value!!.data!!.getSessionHostelData()!!.map { it.hostelName })
        assertEquals(listOf("Kavita Sharma"), viewModel.sessionAttendance.value!!.data!!.studentDetails!!.map { it.getStudentName() })
    }

    @Test
    fun yearsThenTheYearsSessionCodes() {
        val viewModel = SessionViewModel(SessionRepository(context, api))
        // The years load asynchronously; the last year served is then handed to SessionCodesFetch,
        // whose result holds two session codes.
        viewModel.getsessionYears()
        await { viewModel.sessionYears.value?.status == Resource.Status.SUCCESS }
        val year = viewModel.sessionYears.value!!.data!!.sessionYearData!!.last().yearName!!
        runBlocking { viewModel.SessionCodesFetch(year) }
        assertEquals(2, viewModel.sessionDetail.value!!.data!!.sessionCodesData!!.size)
    }

    @Test
    fun hostelsStudentsThenSubmittedSessionShowsInItsHistoryAndEmptyOneIsRefused() {
        val viewModel = SessionViewModel(SessionRepository(context, api))
        // request builds the same attendance form for every submission, differing only in its
        // student list.
        fun request(students: List<Student>) = AttendanceRequest(12, "2026-27", "2026-12-15", "LS-02 Communication", "Yes", "60",
            "Good", 12, "officer.jain", "Anita", "9000000003", students)
        // A form with no students is refused: sessionSubmitResponse turns ERROR instead of the
        // call throwing.
        runBlocking { submitAttendanceCoroutine(viewModel, request(emptyList())) }
        assertEquals(Resource.Status.ERROR, viewModel.sessionSubmitResponse.value!!.status)

        runBlocking { sessionStudentDetailCoroutine(viewModel, "2026-12-15", "LS-02 Communication") }
        assertEquals(listOf("5001", "5002"), viewModel.sessionList.value!!.data!!.studentDetails!!.map { it.getStudentId() })

        runBlocking {
            // Two students are sent with different values in the same fields; the success message
            // is read from the first row of sessionSubmitData.
            submitAttendanceCoroutine(viewModel, request(listOf(Student(12, 5001, 1, 1, "officer.jain"), Student(12, 5002, 0, 0, "officer.jain"))))
        }
        assertEquals("Session submitted successfully!", viewModel.sessionSubmitResponse.value!!.data!!.sessionSubmitData!!.first().resultmessage)
        // The history holds exactly one session, because the refused empty submission stored
        // nothing.
        runBlocking { viewModel.SessionHistoryFetch() }
        val history = viewModel.sessionUpdate.value!!.data!!.sessionHistoryData!!
        assertEquals(1, history.size)
    }

    @Test
    fun submittedSqmfShowsInTheObserversHistory() {
        val viewModel = SessionViewModel(SessionRepository(context, api))
        // The SQMF form is parsed from JSON with Gson, so only the listed fields are set and the
        // others keep whatever Gson leaves for missing keys.
        val form = Gson().fromJson("""{"districtID":"7","blockID":"71","hostelID":12,"sessionCode":"LS-01 Self awareness",
            "sessionConducted":"Held","totalStudentsAttended":18,"addedBy":"officer.jain"}""", SQMFRequest::class.java)
        runBlocking { submitSqmfCoroutine(viewModel, form) }
        assertEquals(Resource.Status.SUCCESS, viewModel.sqmfSubmit.value!!.status)

        runBlocking { SqmfHistoryCoroutine(viewModel, "officer.jain").run() }
        val history = viewModel.sessionStatus.value!!.data!!.SQMFHistoryData!!
        // Each history row is read through text(key), here its sessionCode.
        assertEquals(listOf("LS-01 Self awareness"), history.map { it.text("sessionCode") })
        // Another observer gets an empty history, so the history follows the user in addedBy.
        runBlocking { SqmfHistoryCoroutine(viewModel, "student.meena").run() }
        assertEquals(0, viewModel.sessionStatus.value!!.data!!.SQMFHistoryData!!.size)
    }

    @Test
    fun familyLookupListsTheMembersAndReportsAnUnknownFamily() {
        // the gateway's Retrofit as the app's component builds it
        val gateway = Retrofit.Builder().baseUrl("https://gateway.example/app/live/Janaadhaar/Prod/Service/")
            .client(NetworkInterceptor.hostClient()).addConverterFactory(GsonConverterFactory.create(Gson())).build()
            .create(api2.ApiService::class.java)
        // Both constructor arguments are the same gateway service.
        val viewModel = JanaadhaarViewModel(ApiServices(gateway, gateway))
        runBlocking { viewModel.familyLoadCoroutine("1234567890") }
        assertEquals(listOf("Mohan Meena", "Sunil Meena"), viewModel.aadhaarRecords.value!!.map { it.NAME })
        // Loading the members leaves isVerified false, so a lookup alone does not verify.
        assertEquals(false, viewModel.isVerified.value)

        // An unknown family id is reported as text beginning with "Error:" in aadhaarNumber, not
        // thrown.
        runBlocking { viewModel.familyLoadCoroutine("999") }
        assertEquals(true, viewModel.aadhaarNumber.value!!.startsWith("Error:"))
    }

    @Test
    fun admissionMastersGiveClassesAndTheHostelCascade() {
        val viewModel = AdmissionViewModel(ApiServiceHolder(context, api))
        runBlocking {
            // Both master jobs run in sequence in one block, filling admission and then
            // admissionList.
            classMasterCoroutine(viewModel)
            viewModel.getHostelMasterContinuation()
        }
        assertEquals(3, viewModel.admission.value!!.data!!.masterClasses!!.size)
        val hostels = viewModel.admissionList.value!!.data!!
        assertEquals(listOf("Ajmer", "Bikaner"), hostels.districtData!!.map { it.toString() })
        // The hostels come in the order served, which here is not alphabetical.
        assertEquals(listOf("Kishangarh Boys Hostel", "Beawar Girls Hostel"), hostels.hostelData!!.map { it.hostelName })
    }
}
