package com.fenvetro.worksschememonitoring.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.BaseApiModel
import app.model.TenderAssignmentListResponse
import app.model.TenderDetailResponse
import app.repo.TenderAssignmentRepository
import com.fenvetro.worksschememonitoring.app.common.Resource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class TenderAssignmentViewModel(val tenderRepository: TenderAssignmentRepository):ViewModel(){

    /**
     * loading is a read-only view of the same holder, but loadingMutable is also public.
     */
    val loadingMutable = MutableLiveData<Boolean>(false)
    val loading : LiveData<Boolean> = loadingMutable

    val toggleState1 = MutableStateFlow(false)
    val toggleState2 = MutableStateFlow(false)
    val toggleState3 = MutableStateFlow(false)
    val toggleState4 = MutableStateFlow(false)

    private val mutableTenderList = MutableLiveData<Resource<TenderAssignmentListResponse>>()
    val tenderList: LiveData<Resource<TenderAssignmentListResponse>> = mutableTenderList

    private val mutableTenderDetail = MutableLiveData<Resource<BaseApiModel>>()
    val tenderDetail : LiveData<Resource<BaseApiModel>> = mutableTenderDetail

    private val mutableAssignment = MutableLiveData<Resource<TenderDetailResponse>>()
    val assignment: LiveData<Resource<TenderDetailResponse>> = mutableAssignment

    /**
     * These have no replay, so a late collector never sees earlier emissions.
     */
    private val assignBuffer = MutableSharedFlow<Any>()
    val assignFlow = assignBuffer.asSharedFlow()

    private val submitBuffer = MutableSharedFlow<Any>()
    val submitFlow = submitBuffer.asSharedFlow()

    private val resultBuffer = MutableSharedFlow<Any>()
    val resultFlow = resultBuffer.asSharedFlow()

    companion object{
        @JvmStatic
        fun assignTender(model:TenderAssignmentViewModel){
            model.mutableTenderList.value = Resource.AttachmentMapper.loading()
            // There is no withContext here, so the call starts on viewModelScope's main
            // dispatcher.
            model.viewModelScope.launch {
                // The ten positional arguments are all empty strings. The count must match
                // getTenderList's parameters.
                val result = model.tenderRepository.getTenderList("","","","","","","","","","")
                model.mutableTenderList.value = result
            }
        }
    }
}
