package com.fenvetro.worksschememonitoring.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.SessionBlockMasterResponse
import app.model.SessionCodesResponse
import app.model.SessionDistMasterResponse
import app.model.SessionHistoryResponse
import app.model.SessionHostelMasterResponse
import app.model.SessionStudentDetailResponse
import app.model.SessionYearResponse
import app.model.SqmfHistoryResponse
import app.repo.SessionRepository
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.model.SQMFSubmitResponse
import com.fenvetro.worksschememonitoring.model.SessionSubmitResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each stream pairs a private MutableLiveData with a read-only LiveData view. Observers see only
 * the latest Resource, so a later call replaces an earlier result.
 */
class SessionViewModel(val sessionRepository:SessionRepository): ViewModel() {

    private val mutableSessionList = MutableLiveData<Resource<SessionStudentDetailResponse>>()
    val sessionList: LiveData<Resource<SessionStudentDetailResponse>> = mutableSessionList

    private val mutableSessionDetail = MutableLiveData<Resource<SessionCodesResponse>>()
    val sessionDetail: LiveData<Resource<SessionCodesResponse>> = mutableSessionDetail

    private val mutableSessionYears = MutableLiveData<Resource<SessionYearResponse>>()
    val sessionYears: LiveData<Resource<SessionYearResponse>> = mutableSessionYears

    private val mutableSessionSubmitResponse = MutableLiveData<Resource<SessionSubmitResponse>>()
    val sessionSubmitResponse: LiveData<Resource<SessionSubmitResponse>> = mutableSessionSubmitResponse

    private val mutableSessionUpdate = MutableLiveData<Resource<SessionHistoryResponse>>()
    val sessionUpdate: LiveData<Resource<SessionHistoryResponse>> = mutableSessionUpdate

    private val mutableSqmfSubmit = MutableLiveData<Resource<SQMFSubmitResponse>>()
    val sqmfSubmit: LiveData<Resource<SQMFSubmitResponse>> = mutableSqmfSubmit

    private val mutableSessionStatus = MutableLiveData<Resource<SqmfHistoryResponse>>()
    val sessionStatus: LiveData<Resource<SqmfHistoryResponse>> = mutableSessionStatus


    private val mutableSessionRooms = MutableLiveData<Resource<SessionDistMasterResponse>>()
    val sessionRooms: LiveData<Resource<SessionDistMasterResponse>> = mutableSessionRooms

    private val mutableSessionFaculty = MutableLiveData<Resource<SessionBlockMasterResponse>>()
    val sessionFaculty: LiveData<Resource<SessionBlockMasterResponse>> = mutableSessionFaculty

    private val mutableSessionCourses = MutableLiveData<Resource<SessionHostelMasterResponse>>()
    val sessionCourses: LiveData<Resource<SessionHostelMasterResponse>> = mutableSessionCourses

    /**
     * This has the same response type as sessionList but is a separate holder. Values set on one
     * never reach observers of the other.
     */
    private val mutableSessionAttendance = MutableLiveData<Resource<SessionStudentDetailResponse>>()
    val sessionAttendance: LiveData<Resource<SessionStudentDetailResponse>> = mutableSessionAttendance

    /**
     * Loads the session years. Observers first get a loading Resource, then the repository's
     * Resource, whether success or error.
     */
    fun getsessionYears(){
        // Set before launching, so loading shows even before the coroutine has been dispatched.
        mutableSessionYears.value = Resource.AttachmentMapper.loading()
        viewModelScope.launch(Dispatchers.IO) {
            // The repository call runs on the IO dispatcher and is cancelled when the ViewModel is
            // cleared.
            val response = withContext(Dispatchers.IO){ sessionRepository.getSessionYears() }
            mutableSessionYears.value = response
        }
    }
}
