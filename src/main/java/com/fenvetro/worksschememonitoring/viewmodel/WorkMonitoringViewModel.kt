package com.fenvetro.worksschememonitoring.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.BaseApiModel
import app.model.MilestoneStatusResponse
import app.model.SchemeDataResponse
import app.model.WMWorkPhotosResponse
import app.model.WMWorkUpdateListResponse
import app.model.WmCompletingCertificateListResponse
import app.model.WmExpenditureListResponse
import app.model.WorkDetailResponse
import app.model.WorkListResponse
import app.model.WorkMonitoringUcAdjustedListResponse
import app.model.WorkMonitoringUcSubmittedListResponse
import app.repo.AdjustedListFetch
import app.repo.ApiServicesHolder
import app.repo.CompletionCertificateCoroutine
import app.repo.HandoverSubmit
import app.repo.RepoDependencies
import app.repo.SubmittedListFetch
import app.repo.WorkExpenditureCoroutine
import app.repo.WorkPhotosListFetch
import app.repo.WorkStatusListFetch
import app.viewmodel.jobs.InspectionListCoroutine2
import app.work.WorkDao
import com.fenvetro.worksschememonitoring.app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WorkMonitoringViewModel(
    val repository: ApiServicesHolder,
    val workDAO: WorkDao,
    val userSession: RepoDependencies
) : ViewModel() {

    val loading = MutableLiveData<Boolean>(false)
    val busyFlag1 = MutableStateFlow(false)
    val busyFlag2 = MutableStateFlow(false)
    val busyFlag3 = MutableStateFlow(false)
    val busyFlag4 = MutableStateFlow(false)
    val busyFlag5 = MutableStateFlow(false)
    val busyFlag6 = MutableStateFlow(false)
    val busyFlag7 = MutableStateFlow(false)
    val busyFlag8 = MutableStateFlow(false)

    private val updateResults = MutableLiveData<Resource<WorkListResponse>>()
    val updateResultsView: LiveData<Resource<WorkListResponse>> = updateResults

    private val handoverResults = MutableLiveData<Resource<SchemeDataResponse>>()
    val handoverResultsView: LiveData<Resource<SchemeDataResponse>> = handoverResults

    private val updateStatusResults = MutableLiveData<Resource<WMWorkUpdateListResponse>>()
    val updateStatusResultsView: LiveData<Resource<WMWorkUpdateListResponse>> = updateStatusResults

    private val expenditureStatusResults = MutableLiveData<Resource<WmExpenditureListResponse>>()
    val expenditureStatusResultsView: LiveData<Resource<WmExpenditureListResponse>> = expenditureStatusResults

    private val photosResults = MutableLiveData<Resource<WMWorkPhotosResponse>>()
    val photosResultsView: LiveData<Resource<WMWorkPhotosResponse>> = photosResults

    private val ucSubmittedResults = MutableLiveData<Resource<WorkMonitoringUcSubmittedListResponse>>()
    val ucSubmittedResultsView: LiveData<Resource<WorkMonitoringUcSubmittedListResponse>> = ucSubmittedResults

    private val ucAdjustedResults = MutableLiveData<Resource<WorkMonitoringUcAdjustedListResponse>>()
    val ucAdjustedResultsView: LiveData<Resource<WorkMonitoringUcAdjustedListResponse>> = ucAdjustedResults

    private val completingCertResults = MutableLiveData<Resource<WmCompletingCertificateListResponse>>()
    val completingCertResultsView: LiveData<Resource<WmCompletingCertificateListResponse>> = completingCertResults

    private val resultsF = MutableLiveData<Resource<WorkDetailResponse>>()
    val resultsFView: LiveData<Resource<WorkDetailResponse>> = resultsF

    private val resultsH = MutableLiveData<Resource<MilestoneStatusResponse>>()
    val resultsHView: LiveData<Resource<MilestoneStatusResponse>> = resultsH

    private val resultsJ = MutableLiveData<Resource<BaseApiModel>>()
    val resultsJView: LiveData<Resource<BaseApiModel>> = resultsJ

    private val resultsL = MutableLiveData<Resource<BaseApiModel>>()
    val resultsLView: LiveData<Resource<BaseApiModel>> = resultsL

    private val resultsN = MutableLiveData<Any?>()

    private val resultsO = MutableLiveData<Resource<BaseApiModel>>()
    val resultsOView: LiveData<Resource<BaseApiModel>> = resultsO

    private val resultsQ = MutableLiveData<Resource<BaseApiModel>>()
    val resultsQView: LiveData<Resource<BaseApiModel>> = resultsQ

    private val resultsS = MutableLiveData<Resource<BaseApiModel>>()
    val resultsSView: LiveData<Resource<BaseApiModel>> = resultsS

    /**
     * Hot event streams with no replay or buffer: emit suspends until every current collector
     * takes the value, and is dropped when none are collecting.
     */
    private val eventFlow = MutableSharedFlow<Resource<Any?>>()
    val eventFlowView: SharedFlow<Resource<Any?>> = eventFlow
    private val handoverEvents = MutableSharedFlow<Resource<Any?>>()
    /**
     * The read-only wrapper keeps collectors from emitting into the handover stream.
     */
    val handoverEventsView = handoverEvents.asSharedFlow()

    /**
     * Emits the loading state on the caller's coroutine, then returns as soon as the
     * InspectionListCoroutine2 block is launched on IO, not when it finishes. With no replay, a
     * collector not yet subscribed misses this loading event.
     */
    suspend fun emitSelection(n: Int, action: String) {
        eventFlow.emit(Resource.loading())
        viewModelScope.launch(
            Dispatchers.IO,
            block = InspectionListCoroutine2(
                this@WorkMonitoringViewModel,
                action,
                n
            )
        )
    }

    /**
     * Same pattern for every load function: loading is set at once, the fetch runs on IO, and the
     * result is set back on the scope's main dispatcher. Repeated calls launch parallel jobs, and
     * whichever finishes last sets the final value.
     */
    fun loadCompletingCertList(proposalWorkId: String) {
        // LiveData.setValue must run on the main thread, so this must be called from it.
        completingCertResults.value = Resource.loading()
        viewModelScope.launch {
            // withContext returns to the launching dispatcher, so the assignment below stays on
            // the main thread.
            val result = withContext(
                Dispatchers.IO,
                CompletionCertificateCoroutine(repository, proposalWorkId)
            )
            // Skipped if the view model is cleared first, since viewModelScope is then cancelled
            // and observers keep the loading state.
            completingCertResults.value = result
        }
    }

    fun loadExpenditureStatusList(proposalWorkId: String) {
        expenditureStatusResults.value = Resource.loading()
        viewModelScope.launch {
            val result = withContext(
                Dispatchers.IO,
                WorkExpenditureCoroutine(repository, proposalWorkId)
            )
            expenditureStatusResults.value = result
        }
    }

    fun loadPhotosList(proposalWorkId: String) {
        photosResults.value = Resource.loading()
        viewModelScope.launch {
            val result = withContext(
                Dispatchers.IO,
                WorkPhotosListFetch(repository, proposalWorkId)
            )
            photosResults.value = result
        }
    }

    fun loadUCAdjustedList(proposalWorkId: String) {
        ucAdjustedResults.value = Resource.loading()
        viewModelScope.launch {
            val result = withContext(
                Dispatchers.IO,
                AdjustedListFetch(repository, proposalWorkId)
            )
            ucAdjustedResults.value = result
        }
    }

    fun loadUCSubmittedList(proposalWorkId: String) {
        ucSubmittedResults.value = Resource.loading()
        viewModelScope.launch {
            val result = withContext(
                Dispatchers.IO,
                SubmittedListFetch(repository, proposalWorkId)
            )
            ucSubmittedResults.value = result
        }
    }

    fun loadUpdateStatusList(proposalWorkId: String) {
        updateStatusResults.value = Resource.loading()
        viewModelScope.launch {
            val result = withContext(
                Dispatchers.IO,
                WorkStatusListFetch(repository, proposalWorkId)
            )
            updateStatusResults.value = result
        }
    }

    /**
     * Suspends until current collectors receive the loading event, then returns without waiting
     * for the submission.
     */
    suspend fun submitHandover(
        workId: String,
        handoverDate: String,
        handoverTo: String,
        handoverFileName: String,
        handoverDocumentStr: String,
        remark: String,
        addedBy: String
    ) {
        handoverEvents.emit(Resource.loading())
        // Runs on IO, which suits a SharedFlow emit, unlike a LiveData value assignment.
        viewModelScope.launch(Dispatchers.IO) {
            // Positional order differs from this function's parameters: the document string comes
            // second and addedBy precedes the file name, so edits on either side must keep them
            // aligned.
            val result = withContext(
                Dispatchers.IO,
                HandoverSubmit(
                    repository,
                    workId,
                    handoverDocumentStr,
                    handoverDate,
                    handoverTo,
                    addedBy,
                    handoverFileName,
                    remark
                )
            )
            // Collectors receive the result only if subscribed at this moment; nothing is
            // replayed.
            handoverEvents.emit(result)
        }
    }
}
