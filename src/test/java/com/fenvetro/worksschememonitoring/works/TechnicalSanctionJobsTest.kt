package com.fenvetro.worksschememonitoring.works

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.model.RevertedTSListResponse
import app.repo.TSRepository
import app.viewmodel.jobs.revertTsContinuation
import app.viewmodel.jobs.revertedTsListCoroutine
import app.viewmodel.jobs.submitTsByAgencyContinuation
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.viewmodel.BackendTest
import com.fenvetro.worksschememonitoring.viewmodel.TSViewModel
import com.fenvetro.worksschememonitoring.viewmodel.awaitValue
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** The technical sanction jobs of TSViewModel against the backend stand-in: the TS list by agency, a TS submitted and reverted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TechnicalSanctionJobsTest : BackendTest() {

    private lateinit var viewModel: TSViewModel

    @Before
    fun viewModel() {
        viewModel = TSViewModel(TSRepository(context, api))
    }

    /** The TS list as the TS screen asks for it: only the signed-in user's SSO id, each work with its status. */
    private fun tsList(): Map<Int?, String?> {
        viewModel.getAgencyList("", "", "", "", "", "", "", "", "", "officer.jain")
        return awaitValue { viewModel.workList.value?.takeIf { it.status != Resource.Status.LOADING } }!!
            .data!!.tsByAgencyData!!.associate { it.proposalWorkID to it.approvalStatus }
    }

    /** Runs [job] in the view model's scope and gives the first answer after its loading state. */
    private fun answer(flow: kotlinx.coroutines.flow.Flow<Any>, job: suspend TSViewModel.() -> Unit): Resource<*> {
        val seen = mutableListOf<Resource<*>>()
        viewModel.viewModelScope.launch { flow.collect { seen += it as Resource<*> } }
        viewModel.viewModelScope.launch { viewModel.job() }
        return awaitValue { seen.firstOrNull { it.status != Resource.Status.LOADING } }!!
    }

    @Test
    fun tsListHoldsTheWorksOfTheUsersAgencyWithTheirApprovalStatus() {
        assertEquals(mapOf(101 to "AS Issued but TS Pending", 102 to "TS Issued but FS Pending"), tsList())
    }

    @Test
    fun submittedTsIsShownWithTheWorkAndARevertedOneInTheHistory() {
        val document = File.createTempFile("estimate", ".pdf").apply { writeText("estimate") }
        viewModel.viewModelScope.launch {
            viewModel.submitTsByAgencyContinuation(document.path, "", "", "", "", "101", "TS/101/A", "12-12-2026", "4400000",
                "Jaipur", "26.9", "75.8", "officer.jain", "officer.jain", "ts.pdf", "", "", "", "")
        }
        assertEquals(Resource.Status.SUCCESS, awaitValue { viewModel.assignment.value?.takeIf { it.status != Resource.Status.LOADING } }!!.status)
        assertEquals("TS Issued but FS Pending", tsList()[101])
        viewModel.workDetail("101")
        val work = awaitValue { viewModel.workDetail.value?.takeIf { it.status != Resource.Status.LOADING } }!!.data!!.getWorkDetailsData()!!.single()
        assertEquals(listOf("TS/101/A", "ts.pdf", "26.9"), listOf(work.tsNumber, work.tsDoc, work.latitude))

        assertEquals(Resource.Status.SUCCESS, answer(viewModel.actionFlow) { revertTsContinuation("101", "Estimate too high", "officer.jain") }.status)
        assertEquals("AS Issued TS Reverted", tsList()[101])
        val history = answer(viewModel.resultFlow) { revertedTsListCoroutine(this, "101") }.data as RevertedTSListResponse
        assertEquals(listOf("TS/101/A" to "Estimate too high"), history.revertedTSList!!.map { it.tsNumber to it.revertRemark })
    }
}
