package com.fenvetro.worksschememonitoring.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ApplicationDetailsListResponse
import app.model.ApplicationDetailsResponse
import app.model.StudentApplicationListResponse
import app.repo.StudentApplicationRepository
import com.fenvetro.worksschememonitoring.app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each stream pairs a private MutableLiveData with a read-only LiveData view, so only this class
 * can publish to it.
 */
class SeatAllotmentViewModel(val seatAllotmentRepository: StudentApplicationRepository):ViewModel() {

    private val mutableSeatAllotments = MutableLiveData<Resource<StudentApplicationListResponse>>()
    val seatAllotments : LiveData<Resource<StudentApplicationListResponse>> = mutableSeatAllotments

    private val mutableActionDetails = MutableLiveData<Resource<ApplicationDetailsListResponse>>()
    val actionDetails : LiveData<Resource<ApplicationDetailsListResponse>> = mutableActionDetails

    private val mutableActionResult = MutableLiveData<Resource<ApplicationDetailsResponse>>()
    val actionResult: LiveData<Resource<ApplicationDetailsResponse>> = mutableActionResult

    /**
     * hostelId and ssoId may be null and are passed to the repository unchanged. The repository's
     * Resource, success or error, is published on actionResult.
     */
    fun getStudentActionDetails(ssoId:String?,usersId:Int,actionId:Int,stageId:Int,hostelId:String?,actionMesg:String){
        // This loading state is set on actionDetails, synchronously on the caller's thread, before
        // the coroutine starts.
        mutableActionDetails.value = Resource.AttachmentMapper.loading()
        viewModelScope.launch(Dispatchers.IO){
            val response = withContext(Dispatchers.IO){
                seatAllotmentRepository.studentActionSubmit(usersId,actionId,stageId,hostelId,ssoId,actionMesg)
            }
            // Every response's message is logged at error level, including successful ones.
            Log.e("Response",response.message.toString())
            mutableActionResult.value = response
        }
    }
}
