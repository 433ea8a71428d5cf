/*
 * Runs the dashboard, TS, work monitoring and force-update jobs of the works view models against
 * the backend, building each view model on the context and api from BackendTest. Jobs that set
 * LiveData are read back with the await extension, which runs the main looper until the value
 * stops being LOADING. Jobs that answer on a Flow are collected by an async started UNDISPATCHED
 * before the job runs, so the collector is already waiting. DAO arguments are dynamic proxies that
 * answer null, so no job gets rows from a table. Tests that submit and then list depend on the
 * backend keeping what the earlier call stored.
 */
package com.fenvetro.worksschememonitoring.viewmodel

import android.app.Application
import api.ApiService
import app.repo.ApiHolder
import app.repo.MasterDataRepository
import app.repo.RepoDependencies
import app.repo.TSRepository
import app.repo.WorkMonitoringRepository
import app.tender.TenderDao
import app.viewmodel.jobs.WorkExpenditureSubmit
import app.viewmodel.jobs.WorkStatusUpdate
import app.viewmodel.jobs.WorkUcSubmit
import app.viewmodel.jobs.fetchDashboardDetails
import app.viewmodel.jobs.revertTsContinuation
import app.viewmodel.jobs.revertedTsListCoroutine
import app.viewmodel.jobs.submitTsByAgencyContinuation
import app.model.RevertedTSListResponse
import java.io.File
import app.work.WorkDao
import androidx.lifecycle.LiveData
import com.fenvetro.worksschememonitoring.app.common.Resource
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.Backend

/** The works view models' jobs, run as the screens start them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorksViewModelsTest : BackendTest() {

    /** The value once it is no longer loading, running the main looper meanwhile. */
    private fun <T> LiveData<Resource<T>>.await(): Resource<T> = awaitValue { value?.takeIf { it.status != Resource.Status.LOADING } }!!

    /**
     * Builds any DAO interface as a proxy whose every method returns null; type.cast gives the
     * proxy back as the requested type.
     */
    private fun <T> dao(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })

    @Test
    fun dashboardCountsTheWorksOfTheChosenDistrictAndYear() {
        val viewModel = DashboardViewModel(ApiHolder(context, api))
        // With year 2026-27 and "5" in the third filter, the dashboard counts one work, and that
        // work has TS pending.
        runBlocking { viewModel.fetchDashboardDetails("2026-27", "", "5", "", "officer.jain") }
        val data = viewModel.dashboard.await().data!!
        assertEquals(1, data.masterCount!![0].totalWorks)
        assertEquals(1, data.workPendingStatus!![0].tsPending)
        // With only "4" in the fourth filter, two works are counted; each call replaces the
        // dashboard value that await reads.
        runBlocking { viewModel.fetchDashboardDetails("", "", "", "4", "officer.jain") }
        assertEquals(2, viewModel.dashboard.await().data!!.masterCount!![0].totalWorks)
    }

    @Test
    fun revertedTsLeavesTheAgencyListAsReverted() {
        val viewModel = TSViewModel(TSRepository(context, api))
        viewModel.getAgencyList("", "", "", "", "", "", "", "", "0", "officer.jain")
        // only the works of the user's agency, each with its status as text
        assertEquals(mapOf(101 to "AS Issued but TS Pending"), viewModel.workList.await().data!!.tsByAgencyData!!.associate { it.proposalWorkID to it.approvalStatus })
        runBlocking { viewModel.revertTsContinuation("101", "Estimate incomplete", "officer.jain") }
        // Listing again with "2" instead of "0", after the revert, returns work 101.
        viewModel.getAgencyList("", "", "", "", "", "", "", "", "2", "officer.jain")
        assertEquals(listOf(101), viewModel.workList.await().data!!.tsByAgencyData!!.map { it.proposalWorkID })
        // The schemes of sector 2 arrive on timesheet, not on a LiveData of their own.
        viewModel.getSchemeBySectorId("2")
        assertEquals(listOf(21), viewModel.timesheet.await().data!!.schemesList!!.map { it.SchemeID })
    }

    @Test
    fun submittedTsIsListedAndShownWithItsWorkAndARevertedOneJoinsTheHistory() = runBlocking {
        val viewModel = TSViewModel(TSRepository(context, api))
        // the TS form's fields and its TS document, as the TS screen hands them on
        val document = File.createTempFile("estimate", ".pdf").apply { writeText("estimate") }
        // All arguments are positional strings; the TS number, file name and latitude checked
        // below are the 7th, 15th and 11th.
        viewModel.submitTsByAgencyContinuation(document.path, "", "", "", "", "101", "TS/101/A", "12-12-2026", "4400000",
            "Jaipur", "26.9", "75.8", "officer.jain", "officer.jain", "ts.pdf", "", "", "", "")
        assertEquals(Resource.Status.SUCCESS, viewModel.assignment.await().status)
        // With "1", the list now holds the submitted work 101 alongside 102.
        viewModel.getAgencyList("", "", "", "", "", "", "", "", "1", "officer.jain")
        assertEquals(listOf(101, 102), viewModel.workList.await().data!!.tsByAgencyData!!.map { it.proposalWorkID })
        viewModel.workDetail("101")
        val work = viewModel.workDetail.await().data!!.getWorkDetailsData()!!.single()
        assertEquals(listOf("TS/101/A", "ts.pdf", "26.9"), listOf(work.tsNumber, work.tsDoc, work.latitude))

        viewModel.revertTsContinuation("101", "Estimate too high", "officer.jain")
        // Started UNDISPATCHED, the collector is already waiting on resultFlow when
        // revertedTsListCoroutine emits, and it keeps only the first SUCCESS value.
        val history = async(start = CoroutineStart.UNDISPATCHED) { viewModel.resultFlow.first { (it as Resource<*>).status == Resource.Status.SUCCESS } }
        revertedTsListCoroutine(viewModel, "101")
        // resultFlow's values are untyped here, so the result is cast to Resource and its data to
        // RevertedTSListResponse.
        val reverted = ((history.await() as Resource<*>).data as RevertedTSListResponse).revertedTSList!!
        assertEquals(listOf("TS/101/A" to "Estimate too high"), reverted.map { it.tsNumber to it.revertRemark })
    }

    @Test
    fun statusAndExpenditureSubmissionsShowInTheWorkDetail() {
        val viewModel = WorkMonitoringViewModel(WorkMonitoringRepository(context, api), dao(WorkDao::class.java), RepoDependencies(context, api))
        runBlocking {
            // The status update is sent first, then two expenditures of 150000 and 50000 for work
            // 102.
            WorkStatusUpdate(viewModel, "102", "2", "3", "Roof cast", "officer.jain")
            WorkExpenditureSubmit(viewModel, "102", "1", "2026", "150000", "01-01-2027", null, "First bill", "officer.jain", null)
            WorkExpenditureSubmit(viewModel, "102", "2", "2026", "50000", "01-02-2027", null, "Second bill", "officer.jain", null)
        }
        assertEquals(Resource.Status.SUCCESS, viewModel.updateStatusResult.await().status)
        viewModel.getStatusHistory("102")
        assertEquals(listOf("Roof cast"), viewModel.statusHistoryData.await().data!!.workMonitoringUpdateStatusList!!.map { it.remark })
        viewModel.getWorkDetail("102")
        val detail = viewModel.workDetailData.await().data!!.getWorkDetailsData()!![0]
        // The total is the sum of both expenditures: 150000 + 50000 = 200000.
        assertEquals(200000.0, detail.totalExpenditure, 0.0)
        assertEquals(java.time.LocalDate.now().toString(), detail.note)   // last updated by the status
        viewModel.getMilestones("102")
        // Index 2 is the third milestone in the served list.
        assertEquals("Roof", viewModel.milestoneData.await().data!!.milestoneStatusList!![2].toString())
    }

    @Test
    fun utilisationCertificateIsListedWithItsDocument() {
        val viewModel = WorkMonitoringViewModel(WorkMonitoringRepository(context, api), dao(WorkDao::class.java), RepoDependencies(context, api))
        // The document goes as an encoded string, with its file name as a separate argument; the
        // list reports that name.
        runBlocking { WorkUcSubmit(viewModel, "102", "UC/7", "01-02-2027", "VUMgNw==", "Final", "officer.jain", "uc-102.pdf", true, "250000") }
        assertEquals(Resource.Status.SUCCESS, viewModel.submitUcResult.await().status)
        viewModel.getUcSubmittedList("102")
        val listed = viewModel.ucSubmittedListData.await().data!!.ucSubmittedList!!.single()
        assertEquals("UC/7" to "uc-102.pdf", listed.getUcNumber() to listed.getUcDocument())
        // The amount sent as the text "250000" reads back as a Double.
        assertEquals(250000.0, listed.getUcAmount())
    }

    @Test
    fun handoverSendsItsRemarkAndItsFileNameUnderTheirOwnKeys() {
        val sent = mutableListOf<Map<*, *>>()
        // The proxy records the map argument of submitWorkMonitoringHandover and passes every call
        // on to api, so the handover still reaches the backend.
        val recording = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, args ->
            if (method.name == "submitWorkMonitoringHandover") sent += args[0] as Map<*, *>
            method.invoke(api, *args)
        } as ApiService
        // Only the repository gets the recording service; RepoDependencies keeps the plain api.
        val viewModel = WorkMonitoringViewModel(WorkMonitoringRepository(context, recording), dao(WorkDao::class.java), RepoDependencies(context, api))
        runBlocking { viewModel.submitHandover("102", "2026-12-05", "Gram Panchayat", "handover-102.pdf", "", "With keys", "officer.jain") }
        // The request may go out after runBlocking returns, so the test waits until a map has been
        // recorded.
        await { sent.isNotEmpty() }
        // The remark and the file name must be sent under the keys remark and HandoverFileName.
        assertEquals("With keys" to "handover-102.pdf", sent.single()["remark"] to sent.single()["HandoverFileName"])
    }

    @Test
    fun forceUpdateCheckHandsOnTheServedVersion() = runBlocking {
        val viewModel = MasterViewModel(MasterDataRepository(context, api), dao(TenderDao::class.java))
        // The collector subscribes before isForceUpdateAvailable runs and takes the first SUCCESS
        // value.
        val result = async(start = CoroutineStart.UNDISPATCHED) { viewModel.updateStatus.first { it.status == Resource.Status.SUCCESS } }
        viewModel.isForceUpdateAvailable()
        // The served version 1.0 comes back in the first row of data.
        assertEquals("1.0", (result.await().data as app.model.ForceUpdateResponse).data!![0].appVersion)
    }
}
