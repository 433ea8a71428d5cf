/*
 * Runs the tender assignment, work order and inspection list jobs against a backend started afresh
 * for each test, with the works user stored in prefs first. setUp clears prefs, starts the
 * backend, signs in through AuthViewModel and saves the first login row under logged_user_data
 * before any view model is built; tearDown stops the backend after each test. Results arrive
 * either on LiveData, polled with await, or on Flows, which answer starts collecting in the view
 * model's scope before the job runs. Submitting tests then read back what they stored, so the
 * order of calls within a test matters.
 */
package com.fenvetro.worksschememonitoring.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.repo.AuthRepository
import app.repo.RepoDependencies
import app.repo.TenderAssignmentRepository
import app.work.WorkDao
import com.fenvetro.worksschememonitoring.ui.fragment.TenderAssignmentFragment
import app.viewmodel.jobs.inspectionListCoroutine
import app.viewmodel.jobs.tenderSubmitCoroutine
import app.viewmodel.jobs.workOrderSubmitCoroutine
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.prefs.PrefsHelper
import kotlinx.coroutines.launch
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

/** The tender assignment and work order jobs of TenderAssignmentViewModel and the inspection list job of InspectionViewModel, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TenderJobsTest {

    private lateinit var backend: Backend
    private lateinit var viewModel: TenderAssignmentViewModel
    private lateinit var inspections: InspectionViewModel
    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        freshPrefs()
        backend = Backend.start()
        val api = appApiService(context)
        // the works module's user, as module selection stores it after AppLogin
        val auth = AuthViewModel(AuthRepository(context, api))
        // generateAppToken returns at once; the await below holds off until the login data is
        // there to be stored.
        auth.generateAppToken("officer.jain", 0)
        await { auth.auth.value?.status == Resource.Status.SUCCESS }
        // Saved before either view model is built, so every job in the tests runs with this user
        // in prefs.
        PrefsHelper.save(context, "logged_user_data", auth.auth.value!!.data!!.loginData!!.first())
        viewModel = TenderAssignmentViewModel(TenderAssignmentRepository(context, api))
        // the inspection list job reads no cached work
        val noWorks = java.lang.reflect.Proxy.newProxyInstance(WorkDao::class.java.classLoader, arrayOf(WorkDao::class.java)) { _, _, _ -> null } as WorkDao
        inspections = InspectionViewModel(noWorks, RepoDependencies(context, api))
    }

    @After
    fun tearDown() = backend.stop()

    /** Runs [job] as the screens do, in the view model's scope, and waits until [flow] answers. */
    private fun <T> answer(flow: kotlinx.coroutines.flow.Flow<Resource<T>>, job: () -> Unit): Resource<T> {
        // Every emission is kept in order; the last one is returned.
        val seen = mutableListOf<Resource<T>>()
        // The collector is launched and the main looper idled before job runs, so collection has
        // started by the time the job emits.
        viewModel.viewModelScope.launch { flow.collect { seen += it } }
        shadowOf(Looper.getMainLooper()).idle()
        job()
        // Waits for any emission that is not LOADING, then returns the last one seen, which may be
        // later than that one.
        await { seen.any { it.status != Resource.Status.LOADING } }
        return seen.last()
    }

    @Test
    fun tenderListHoldsEveryWorkAndDetailOneWork() {
        viewModel.assignTender()
        viewModel.getTenderInfo("102")
        // Both requests are in flight together, so the wait covers both LiveData values.
        await { viewModel.tenderList.value?.status == Resource.Status.SUCCESS && viewModel.assignment.value?.status == Resource.Status.SUCCESS }
        // The list holds all four works in id order, while the detail holds only work 102's row.
        assertEquals(listOf(101, 102, 103, 104), viewModel.tenderList.value!!.data!!.tenderAssignmentList!!.map { it.proposalWorkID })
        assertEquals(listOf("Community hall, Ajmer"), viewModel.assignment.value!!.data!!.tenderAssignmentData!!.map { it.workName })
    }

    @Test
    fun tenderListScreenShowsTheTendersItsFiltersAskFor() {
        viewModel.assignTender()
        val screen = TenderAssignmentFragment()
        // The fragment is not attached to any screen; its tender list is filled straight from the
        // view model's result.
        screen.tenders.addAll(awaitValue { viewModel.tenderList.value?.data?.tenderAssignmentList }!!)
        // shown clears the adapter state, reapplies the filters through refreshList and waits for
        // a new state, returning the ids it shows.
        fun shown(): List<Int?>? {
            screen.tenderAdapter.setState(null)
            TenderAssignmentFragment.refreshList(screen)
            return awaitValue { screen.tenderAdapter.state?.data }?.map { it.proposalWorkID }
        }
        // the district and tender status filters as their spinners set them
        screen.categoryFilter = "Jaipur"
        // Together, Jaipur and Not floated leave only work 101.
        screen.yearFilter = "Not floated"
        assertEquals(listOf(101), shown())
        // the list the runs fill is emptied under the adapter (a new result empties it): the rows shown stay
        screen.selectedTenders.clear()
        // After selectedTenders is cleared, the adapter still shows the one row it already had.
        assertEquals(1, screen.tenderAdapter.concatAdapter.itemCount)
        screen.keyword = "bridge"
        // A keyword that matches no tender empties the list, and the empty adapter then holds one
        // row.
        assertEquals(emptyList<Int>(), shown())
        assertEquals(1, screen.emptyAdapter.state!!.data!!.size)
    }

    @Test
    fun submittedTenderIsListedForItsWorkAndAnEditReplacesIt() {
        // submit launches the job, waits for SUCCESS, then resets tenderDetail to null so the next
        // submit's wait cannot pass on the old value.
        fun submit(amount: String, id: Int?) {
            viewModel.viewModelScope.launch {
                viewModel.tenderSubmitCoroutine("101", amount, "2026-12-01", "", true, false, null, "officer.jain", "2026-11-20", "Works", id)
            }
            await { viewModel.tenderDetail.value?.status == Resource.Status.SUCCESS }
            viewModel.mutableTenderDetail.value = null
        }
        submit("4100000", null)
        // The second submit carries id 1 and replaces the first tender, so only 4200000 is listed
        // for work 101.
        submit("4200000", 1)
        val list = answer(viewModel.submitFlow) { viewModel.getAllTender("101") }
        assertEquals(listOf(4200000.0), list.data!!.getTenderList()!!.map { it.getTenderAmount() })
        // Work 102 has no tender and gives an empty list, not null.
        assertEquals(emptyList<Any>(), answer(viewModel.submitFlow) { viewModel.getAllTender("102") }.data!!.getTenderList())
    }

    @Test
    fun workOrderIsListedUnderItsTenderAssignment() {
        viewModel.viewModelScope.launch {
            // A tender for work 103 is stored first, so the work order has a tender assignment to
            // sit under.
            viewModel.tenderSubmitCoroutine("103", "900000", "2026-12-01", "", true, true, null, "officer.jain", "2026-11-20", "Works", null)
        }
        await { viewModel.tenderDetail.value?.status == Resource.Status.SUCCESS }
        val saved = answer(viewModel.assignFlow) {
            viewModel.viewModelScope.launch {
                viewModel.workOrderSubmitCoroutine("103", "1", true, true, true, "WO/103", "AG/103", "2026-12-05", "2026-12-06",
                    "2026-12-06", "880000", "2026-12-10", "2027-06-10", "2.2", "Above", "2", "officer.jain", null, "", null)
            }
        }
        assertEquals(Resource.Status.SUCCESS, saved.status)
        // Listing for work 103 with "1" returns the saved order; with "2" below, the list is
        // empty.
        val orders = answer(viewModel.resultFlow) { viewModel.workOrderList("103", "1") }.data!!.workOrderList!!
        assertEquals(listOf("WO/103" to "Works"), orders.map { it.workOrderNumber to it.tenderFor })
        // the status sent as Above reads back as Above
        assertEquals(listOf("Above"), orders.map { it.tenderDifferenceStatusText })
        assertEquals(emptyList<Any>(), answer(viewModel.resultFlow) { viewModel.workOrderList("103", "2") }.data!!.workOrderList)
    }

    @Test
    fun inspectionListHoldsTheWorksInspectionsByTheChosenInspector() {
        fun list(inspectedBy: Int): List<String?> {
            // The LiveData is reset first, so the await below passes only on this call's result.
            inspections.inspectionsMutable.value = null
            inspections.viewModelScope.launch { inspections.inspectionListCoroutine("102", inspectedBy) }
            await { inspections.inspections.value != null }
            return inspections.inspections.value!!.data!!.inspectionList!!.map { it.inspectionNo }
        }
        // For work 102, inspector 1 has INS-1, while inspector 0 gets an empty list.
        assertEquals(listOf("INS-1"), list(1))
        assertEquals(emptyList<String>(), list(0))
    }
}
