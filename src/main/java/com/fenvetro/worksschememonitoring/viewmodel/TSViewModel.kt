/*
 * Holds a works screen's state: LiveData streams for the work list, scheme data, assignment and a
 * work's details, two shared flows for one-off events, and eight boolean toggles as StateFlows.
 * Loads set their stream to loading first, then fetch on the IO dispatcher or through helper
 * coroutines from app.viewmodel.jobs. getAgencyList keeps its last Job so that a new request
 * cancels the one before it; getSchemeBySectorId passes this model to its helper.
 */
package com.fenvetro.worksschememonitoring.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.BaseApiModel
import app.model.SchemeDataResponse
import app.model.TSByAgencyResponse
import app.model.WorkDetailResponse
import app.repo.TSDetailFetcher
import app.repo.TSRepository
import com.fenvetro.worksschememonitoring.app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.viewmodel.jobs.getTsByAgenciesContinuation
import app.viewmodel.jobs.schemeBySectorIdCoroutine

class TSViewModel(val tsRepository:TSRepository): ViewModel() {
    val loadingMutable = MutableLiveData<Boolean>(false)

    internal val workListMutable = MutableLiveData<Resource<TSByAgencyResponse>>()
    val workList : LiveData<Resource<TSByAgencyResponse>> = workListMutable

    internal val timesheetMutable = MutableLiveData<Resource<SchemeDataResponse>>()
    val timesheet : LiveData<Resource<SchemeDataResponse>> = timesheetMutable

    internal val assignmentMutable = MutableLiveData<Resource<BaseApiModel>>()
    val assignment : LiveData<Resource<BaseApiModel>> = assignmentMutable

    private val workDetailMutable = MutableLiveData<Resource<WorkDetailResponse>>()
    val workDetail : LiveData<Resource<WorkDetailResponse>> = workDetailMutable

    /**
     * No replay or extra buffer: emit suspends until every subscriber has taken the value, and a
     * value emitted with no subscriber is lost; actionFlow is the read-only view.
     */
    internal val actionBuffer = MutableSharedFlow<Any>()
    val actionFlow = actionBuffer.asSharedFlow()

    internal val resultBuffer = MutableSharedFlow<Any>()
    val resultFlow = resultBuffer.asSharedFlow()

    /**
     * Each toggle starts false; a StateFlow keeps only its latest value and ignores a set that
     * equals the current one.
     */
    val toggleState1 = MutableStateFlow(false)
    val toggleState2 = MutableStateFlow(false)
    val toggleState3 = MutableStateFlow(false)
    val toggleState4 = MutableStateFlow(false)
    val toggleState5 = MutableStateFlow(false)
    val toggleState6 = MutableStateFlow(false)
    val toggleState7 = MutableStateFlow(false)
    val toggleState8 = MutableStateFlow(false)

    /**
     * A null proposalWorkId is sent as an empty id.
     */
    fun workDetail(proposalWorkId:String?){
        // Set on the caller's thread before the coroutine starts, so it must be the main thread.
        workDetailMutable.value = Resource.loading()
        viewModelScope.launch {
            val workDetail = withContext(Dispatchers.IO){
                TSDetailFetcher(tsRepository, proposalWorkId.orEmpty()).fetch()
            }
            // Back on the main dispatcher after withContext, so value can be assigned directly
            // rather than posted.
            workDetailMutable.value = workDetail
        }
    }

    /** The TS list asked for last; an earlier one still under way is dropped, so that its late answer can't replace the later one's. */
    private var agencyList: Job? = null

    /** The TS list by agency for the filters, in TSByAgencyFetcher's order. */
    fun getAgencyList(
        fYear: String, sectorId: String, schemeId: String, asNumber: String, districtId: String,
        workName: String, workAmount: String, agencyId: String, approvalStatus: String, ssoId: String
    ) {
        workListMutable.value = Resource.loading()
        // A no-op when no job exists or it has finished; cancellation is cooperative, so the old
        // job stops at its next suspension point.
        agencyList?.cancel()
        agencyList = viewModelScope.launch {
            getTsByAgenciesContinuation(fYear, sectorId, schemeId, asNumber, districtId, workName, workAmount, agencyId, approvalStatus, ssoId)
        }
    }

    /**
     * Not cancelled on a repeat call, unlike getAgencyList, so two quick calls both run
     * concurrently.
     */
    fun getSchemeBySectorId(sectorId: String) {
        viewModelScope.launch { schemeBySectorIdCoroutine(this@TSViewModel, sectorId) }
    }
}
