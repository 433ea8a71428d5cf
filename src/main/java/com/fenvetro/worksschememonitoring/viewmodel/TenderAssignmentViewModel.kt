/*
 * Holds a tender-assignment screen's state: a loading flag, four boolean toggles, LiveData for the
 * tender list, tender detail and assignment, and three shared flows for one-off results. Each
 * public method starts a coroutine in viewModelScope that calls a helper from app.viewmodel.jobs.
 * The internal writable fields can be set within the module, while screens read the paired
 * read-only views. assignTender has an instance form that forwards to a static one in the
 * companion object.
 */
package com.fenvetro.worksschememonitoring.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.BaseApiModel
import app.model.TenderAssignmentListResponse
import app.model.TenderDetailResponse
import app.model.TenderListResponse
import app.model.WorkOrderListResponse
import app.repo.TenderAssignmentRepository
import app.viewmodel.jobs.getTenderDetailContinuation
import app.viewmodel.jobs.getTenderListContinuation
import app.viewmodel.jobs.tenderListCoroutine
import app.viewmodel.jobs.workOrderListCoroutine
import com.fenvetro.worksschememonitoring.app.common.Resource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class TenderAssignmentViewModel(val tenderRepository: TenderAssignmentRepository):ViewModel(){

    /**
     * Public and mutable alongside its read-only view, so code outside can also set it.
     */
    val loadingMutable = MutableLiveData<Boolean>(false)
    val loading : LiveData<Boolean> = loadingMutable

    val toggleState1 = MutableStateFlow(false)
    val toggleState2 = MutableStateFlow(false)
    val toggleState3 = MutableStateFlow(false)
    val toggleState4 = MutableStateFlow(false)

    internal val mutableTenderList = MutableLiveData<Resource<TenderAssignmentListResponse>>()
    val tenderList: LiveData<Resource<TenderAssignmentListResponse>> = mutableTenderList

    internal val mutableTenderDetail = MutableLiveData<Resource<BaseApiModel>>()
    val tenderDetail : LiveData<Resource<BaseApiModel>> = mutableTenderDetail

    internal val mutableAssignment = MutableLiveData<Resource<TenderDetailResponse>>()
    val assignment: LiveData<Resource<TenderDetailResponse>> = mutableAssignment

    /**
     * No replay or buffer: emit suspends until subscribers take the value, and the value is
     * dropped if none are collecting.
     */
    internal val assignBuffer = MutableSharedFlow<Resource<BaseApiModel>>()
    val assignFlow = assignBuffer.asSharedFlow()

    internal val submitBuffer = MutableSharedFlow<Resource<TenderListResponse>>()
    val submitFlow = submitBuffer.asSharedFlow()

    internal val resultBuffer = MutableSharedFlow<Resource<WorkOrderListResponse>>()
    val resultFlow = resultBuffer.asSharedFlow()

    /**
     * The empty default lets callers omit the year; this resolves to the companion's two-argument
     * assignTender, passing this model.
     */
    fun assignTender(fYear: String = "") = assignTender(this, fYear)

    /** Shows or hides the filter panel (the home screen's filter menu). */
    fun toggleFilter() {
        // Starts false, so calls give true, false, true and so on; if value were ever null,
        // ?.not() would leave it null.
        loadingMutable.value = loadingMutable.value?.not()
    }

    fun getTenderInfo(tenderId: String) {
        // Only this method sets a loading state before launching; getAllTender and workOrderList
        // start their helpers without one.
        mutableAssignment.value = Resource.loading()
        viewModelScope.launch { getTenderDetailContinuation(tenderId) }
    }

    fun getAllTender(proposalWorkId: String) {
        viewModelScope.launch { tenderListCoroutine(proposalWorkId) }
    }

    fun workOrderList(proposalWorkId: String, tenderAssignmentId: String) {
        viewModelScope.launch { workOrderListCoroutine(proposalWorkId, tenderAssignmentId) }
    }

    companion object{
        /**
         * Lets Java call it as a static method of the class rather than through Companion.
         */
        @JvmStatic
        fun assignTender(model:TenderAssignmentViewModel, fYear: String){
            // Assigning value needs the main thread, so callers must be on it.
            model.mutableTenderList.value = Resource.loading()
            model.viewModelScope.launch {
                // The picked financial year, which the rows do not carry, is sent as FYear; the
                // other nine arguments are empty strings, as the screen filters the list by them.
                model.getTenderListContinuation(fYear,"","","","","","","","","")
            }
        }
    }
}
