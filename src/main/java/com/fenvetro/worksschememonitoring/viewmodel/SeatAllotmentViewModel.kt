/*
 * Holds the LiveData streams that a seat-allotment screen observes, and sends a student's
 * application decision through StudentActionSubmit off the main thread. Each stream pairs a
 * writable MutableLiveData with a read-only LiveData view of the same object, so observers see
 * every value written to it. A decision sets actionResult to loading first, then posts the submit
 * result once it returns. fetchActionDetails hands this model to
 * StudentApplicationDetailsCoroutine.
 */
package com.fenvetro.worksschememonitoring.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ApplicationDetailsListResponse
import app.model.ApplicationDetailsResponse
import app.model.StudentApplicationListResponse
import app.repo.StudentActionSubmit
import app.repo.StudentApplicationRepository
import app.viewmodel.jobs.StudentApplicationDetailsCoroutine
import com.fenvetro.worksschememonitoring.app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SeatAllotmentViewModel(val seatAllotmentRepository: StudentApplicationRepository):ViewModel() {

    /**
     * Internal, so code in the same module can write it; seatAllotments exposes the same object
     * read-only.
     */
    internal val mutableSeatAllotments = MutableLiveData<Resource<StudentApplicationListResponse>>()
    val seatAllotments : LiveData<Resource<StudentApplicationListResponse>> = mutableSeatAllotments

    internal val mutableActionDetails = MutableLiveData<Resource<ApplicationDetailsListResponse>>()
    val actionDetails : LiveData<Resource<ApplicationDetailsListResponse>> = mutableActionDetails

    /**
     * Private, unlike the two fields above, so only getStudentActionDetails writes it.
     */
    private val mutableActionResult = MutableLiveData<Resource<ApplicationDetailsResponse>>()
    val actionResult: LiveData<Resource<ApplicationDetailsResponse>> = mutableActionResult

    /**
     * Sends the decision (actionId 12 approve, 13 reject, 8 objection) with its remark. The
     * Resource, success or error, is published on actionResult.
     */
    fun getStudentActionDetails(ssoId:String,applicationId:String,actionId:Int,itemId:Int,hostelId:Int,operationRemark:String){
        // This loading state is set on actionResult, synchronously on the caller's thread, before
        // the coroutine starts.
        mutableActionResult.value = Resource.loading()
        viewModelScope.launch(Dispatchers.IO){
            // The outer launch already runs on the IO dispatcher, so this withContext adds no
            // thread switch.
            val response = withContext(Dispatchers.IO){
                StudentActionSubmit(actionId,itemId,hostelId,seatAllotmentRepository,ssoId,applicationId,operationRemark).submit()
            }
            Log.e("Response",response.message.toString())
            // postValue, not value, because this coroutine runs on an IO thread and setting value
            // needs the main thread.
            mutableActionResult.postValue(response)
        }
    }

    /**
     * Suspends, so it must be called from a coroutine; it returns whatever
     * StudentApplicationDetailsCoroutine.run returns.
     */
    suspend fun fetchActionDetails(applicationId: String, hostelId: Int) =
        StudentApplicationDetailsCoroutine(this, applicationId, hostelId).run()
}
