/*
 * Serves work-monitoring data to screens. Most list fetches follow one path: a method called on
 * the main thread sets its LiveData to loading, runs a fetch helper on Dispatchers.IO inside
 * viewModelScope, and writes the result back to the same LiveData once back on the main thread.
 * Other calls hand this ViewModel itself to job classes, which can reach the fields left internal
 * rather than private. Handover and inspection outcomes go out as SharedFlow events rather than
 * LiveData. Everything launched here is cancelled when viewModelScope is cleared.
 */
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
import app.model.WMCompletingCertificateListResponse
import app.model.WMExpenditureListResponse
import app.model.WorkDetailResponse
import app.model.WorkListResponse
import app.model.WMUCAdjustedListResponse
import app.model.WorkMonitoringUcSubmittedListResponse
import app.repo.AdjustedListFetch
import app.repo.WorkMonitoringRepository
import app.repo.CompletionCertificateCoroutine
import app.repo.HandoverSubmit
import app.repo.RepoDependencies
import app.repo.SubmittedListFetch
import app.repo.getWorkExpenditureList
import app.repo.WorkPhotosListFetch
import app.repo.WorkStatusListFetch
import app.viewmodel.jobs.WorkInspectionListCoroutine
import app.viewmodel.jobs.SchemeBySectorCoroutine
import app.viewmodel.jobs.WorkDetailCoroutine
import app.viewmodel.jobs.WorkListCoroutine
import app.viewmodel.jobs.WorkMilestoneStatusCoroutine
import app.work.WorkDao
import com.fenvetro.worksschememonitoring.app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The repository is passed whole to most fetch helpers; getExpenditureList passes only its context
 * and apiServices.
 */
class WorkMonitoringViewModel(
    val repository: WorkMonitoringRepository,
    val workDAO: WorkDao,
    val userSession: RepoDependencies
) : ViewModel() {

    val loading = MutableLiveData<Boolean>(false)
    /**
     * Each starts false and, as a StateFlow, replays its latest value to new collectors, unlike
     * the SharedFlows further down.
     */
    val busyFlag1 = MutableStateFlow(false)
    val busyFlag2 = MutableStateFlow(false)
    val busyFlag3 = MutableStateFlow(false)
    val busyFlag4 = MutableStateFlow(false)
    val busyFlag5 = MutableStateFlow(false)
    val busyFlag6 = MutableStateFlow(false)
    val busyFlag7 = MutableStateFlow(false)
    val busyFlag8 = MutableStateFlow(false)

    /**
     * Each pair keeps one rule: only the mutable field is written, and screens observe the
     * read-only view. The internal ones stay reachable from other code in the module.
     */
    internal val updateResults = MutableLiveData<Resource<WorkListResponse>>()
    val updateResultsView: LiveData<Resource<WorkListResponse>> = updateResults

    internal val handoverResults = MutableLiveData<Resource<SchemeDataResponse>>()
    val handoverResultsView: LiveData<Resource<SchemeDataResponse>> = handoverResults

    internal val updateStatusResults = MutableLiveData<Resource<WMWorkUpdateListResponse>>()
    val statusHistoryData: LiveData<Resource<WMWorkUpdateListResponse>> = updateStatusResults

    private val expenditureStatusResults = MutableLiveData<Resource<WMExpenditureListResponse>>()
    val expenditureListData: LiveData<Resource<WMExpenditureListResponse>> = expenditureStatusResults

    private val photosResults = MutableLiveData<Resource<WMWorkPhotosResponse>>()
    val workPhotosData: LiveData<Resource<WMWorkPhotosResponse>> = photosResults

    private val ucSubmittedResults = MutableLiveData<Resource<WorkMonitoringUcSubmittedListResponse>>()
    val ucSubmittedListData: LiveData<Resource<WorkMonitoringUcSubmittedListResponse>> = ucSubmittedResults

    private val ucAdjustedResults = MutableLiveData<Resource<WMUCAdjustedListResponse>>()
    val ucAdjustedListData: LiveData<Resource<WMUCAdjustedListResponse>> = ucAdjustedResults

    private val completingCertResults = MutableLiveData<Resource<WMCompletingCertificateListResponse>>()
    val completionCertListData: LiveData<Resource<WMCompletingCertificateListResponse>> = completingCertResults

    internal val workDetailResults = MutableLiveData<Resource<WorkDetailResponse>>()
    val workDetailData: LiveData<Resource<WorkDetailResponse>> = workDetailResults

    internal val workMilestoneStatusResults = MutableLiveData<Resource<MilestoneStatusResponse>>()
    val milestoneData: LiveData<Resource<MilestoneStatusResponse>> = workMilestoneStatusResults

    internal val _statusUpdateResult = MutableLiveData<Resource<BaseApiModel>>()
    val updateStatusResult: LiveData<Resource<BaseApiModel>> = _statusUpdateResult

    internal val _expenditureResult = MutableLiveData<Resource<BaseApiModel>>()
    val submitExpenditureResult: LiveData<Resource<BaseApiModel>> = _expenditureResult

    private val resultsN = MutableLiveData<Any?>()

    internal val _ucSubmitResult = MutableLiveData<Resource<BaseApiModel>>()
    val submitUcResult: LiveData<Resource<BaseApiModel>> = _ucSubmitResult

    internal val _ucAdjustResult = MutableLiveData<Resource<BaseApiModel>>()
    val adjustUcResult: LiveData<Resource<BaseApiModel>> = _ucAdjustResult

    internal val _certificateResult = MutableLiveData<Resource<BaseApiModel>>()
    val submitCompletionCertResult: LiveData<Resource<BaseApiModel>> = _certificateResult

    /**
     * With default settings (no replay, no extra buffer), emit waits until current collectors take
     * the value. With no collector at all, it returns at once and the value is lost.
     */
    internal val eventFlow = MutableSharedFlow<Resource<Any?>>()
    val eventFlowView: SharedFlow<Resource<Any?>> = eventFlow
    private val handoverEvents = MutableSharedFlow<Resource<Any?>>()
    /**
     * asSharedFlow wraps the flow, so screens can't cast the view back and emit into it.
     */
    val handoverEventsView = handoverEvents.asSharedFlow()

    /**
     * The work detail screen's photo, date-extension and per-section document-upload states. No
     * request of the app's API sends photos, date extensions or documents on their own (each
     * section's document goes inside that section's submission), so nothing emits on these yet.
     */
    val photoUpload = MutableSharedFlow<Resource<Any?>>()
    val dateExtensionSubmit = MutableSharedFlow<Resource<Any?>>()
    val expenditureDocUpload = MutableSharedFlow<Resource<Any?>>()
    val ucSubmittedDocUpload = MutableSharedFlow<Resource<Any?>>()
    val ucAdjustedDocUpload = MutableSharedFlow<Resource<Any?>>()
    val completionCertDocUpload = MutableSharedFlow<Resource<Any?>>()
    val handoverDocUpload = MutableSharedFlow<Resource<Any?>>()
    val dateExtensionDocUpload = MutableSharedFlow<Resource<Any?>>()
    val submitPhotosResult: LiveData<Resource<BaseApiModel>> = MutableLiveData()

    /**
     * Emits the loading state on the caller's coroutine, then returns as soon as the
     * WorkInspectionListCoroutine block is launched on IO, not when it finishes. With no replay, a
     * collector not yet subscribed misses this loading event.
     */
    suspend fun emitSelection(n: Int, action: String) {
        eventFlow.emit(Resource.loading())
        viewModelScope.launch(
            Dispatchers.IO,
        ) {
            // The job takes action before n, the reverse of this method's parameter order.
            WorkInspectionListCoroutine(this@WorkMonitoringViewModel, action, n).run()
        }
    }

    /**
     * The loading value is set before launching, so observers see loading even if the fetch then
     * fails. Setting value needs the main thread, so callers must be on it.
     */
    fun getCompletionCertList(proposalWorkId: String) {
        completingCertResults.value = Resource.loading()
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // The helper is invoked through its invoke operator rather than a named method.
                CompletionCertificateCoroutine(repository, proposalWorkId)()
            }
            // viewModelScope runs on the main dispatcher, so after withContext returns this write
            // is back on the main thread.
            completingCertResults.value = result
        }
    }

    fun getExpenditureList(proposalWorkId: String) {
        expenditureStatusResults.value = Resource.loading()
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Unlike its siblings, this fetch is a top-level function taking the repository's
                // parts, not the repository.
                getWorkExpenditureList(repository.context, repository.apiServices, proposalWorkId)
            }
            expenditureStatusResults.value = result
        }
    }

    /**
     * Nothing cancels an earlier call, so if calls for two ids overlap, whichever fetch finishes
     * last sets the value.
     */
    fun getWorkPhotos(proposalWorkId: String) {
        photosResults.value = Resource.loading()
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                WorkPhotosListFetch(repository, proposalWorkId).fetch()
            }
            photosResults.value = result
        }
    }

    fun getUcAdjustedList(proposalWorkId: String) {
        ucAdjustedResults.value = Resource.loading()
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                AdjustedListFetch(repository, proposalWorkId).fetch()
            }
            ucAdjustedResults.value = result
        }
    }

    fun getUcSubmittedList(proposalWorkId: String) {
        ucSubmittedResults.value = Resource.loading()
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                SubmittedListFetch(repository, proposalWorkId).fetch()
            }
            ucSubmittedResults.value = result
        }
    }

    fun getStatusHistory(proposalWorkId: String) {
        updateStatusResults.value = Resource.loading()
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                WorkStatusListFetch(repository, proposalWorkId).execute()
            }
            updateStatusResults.value = result
        }
    }

    /**
     * Returns once the loading event is emitted and the submit is launched, not when the submit
     * finishes.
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
        // Suspends until the current collectors take the loading event, and only then starts the
        // request.
        handoverEvents.emit(Resource.loading())
        viewModelScope.launch(Dispatchers.IO) {
            // Positional order differs from this function's parameters: the document string comes
            // second and addedBy precedes the remark and the file name, so edits on either side
            // must keep them aligned.
            val result = withContext(Dispatchers.IO) {
                HandoverSubmit(repository,
                    workId,
                    handoverDocumentStr,
                    handoverDate,
                    handoverTo,
                    addedBy,
                    remark,
                    handoverFileName).execute()
            }
            // Emitted from an IO thread. Collectors still receive it in their own context. A
            // collector that subscribes after this point never sees the result.
            handoverEvents.emit(result)
        }
    }

    /**
     * Only the loading state is set here. The final value comes from WorkDetailCoroutine, which
     * holds this ViewModel.
     */
    fun getWorkDetail(proposalWorkId: String) {
        workDetailResults.value = Resource.loading()
        viewModelScope.launch { WorkDetailCoroutine(this@WorkMonitoringViewModel, proposalWorkId).run() }
    }

    /**
     * Unlike getWorkDetail, no loading state is set before the job runs.
     */
    fun getMilestones(proposalWorkId: String) {
        viewModelScope.launch { WorkMilestoneStatusCoroutine(this@WorkMonitoringViewModel, proposalWorkId).run() }
    }

    /** The work list asked for last; an earlier one still under way is dropped, so that its late answer can't replace the later one's. */
    private var workList: Job? = null

    /** The work list for the filters, in the order getWorkList sends them. */
    fun getWorkList(
        fYear: String, sectorId: String, schemeId: String, asNumber: String, tsNumber: String, districtId: String,
        workName: String, workAmount: String, fsNumber: String, fsAmount: String, agencyId: String, approvalStatus: String
    ) {
        // Loading is shown for the new filters before the older request is stopped.
        updateResults.value = Resource.loading()
        // Cancellation takes effect at the old job's next suspension point. Anything it wrote
        // before then stays.
        workList?.cancel()
        workList = viewModelScope.launch {
            // The twelve filters are forwarded in the same positional order as this method's
            // parameters. Reordering either list silently swaps filters.
            WorkListCoroutine(this@WorkMonitoringViewModel, fYear, sectorId, schemeId, asNumber, tsNumber, districtId,
                workName, workAmount, fsNumber, fsAmount, agencyId, approvalStatus).run()
        }
    }

    fun getSchemeBySector(sectorId: String) {
        // No loading state and no cancellation, so quick changes of sector can finish out of
        // order.
        viewModelScope.launch { SchemeBySectorCoroutine(this@WorkMonitoringViewModel, sectorId).run() }
    }
}
