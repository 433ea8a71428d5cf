/*
 * Holds hostel student attendance state and copies a class's attendance from the API into the
 * local database. getDateAttendance fetches student summaries on IO and stamps each one with the
 * class id. It then saves the summaries, maps them to attendance records, and either inserts those
 * records or updates them when attendance is already marked locally. Alongside this, it exposes
 * loading flags as StateFlows, plain lists, LiveData for attendance and forms, a result StateFlow
 * and event SharedFlows. The method shown sets none of these.
 */
package com.fenvetro.worksschememonitoring.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.work.ListenableWorker.Result
import app.attendance2.AttendanceDao
import app.datepicker.currentTimeMillisSafe
import app.model.BaseApiModel
import app.model.StudentAttendanceData
import app.model.StudentAttendanceDetailResponseNew
import app.model.StudentAttendanceListResponse
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.common.Resource.Status as ResourceStatus
import app.session.SessionManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import app.repo.HsmsRepository
import app.repo.StudentListCoroutine

class HSMSViewModel(
    val hsmsDao: AttendanceDao,
    val hsmsRepository: HsmsRepository,
) : ViewModel() {
    // ðŸ”¹ Loading / Sync States
    val isLoading = MutableStateFlow(false)
    /**
     * Every flag starts false and is a public MutableStateFlow, so any holder of the view model
     * can change it.
     */
    val isError = MutableStateFlow(false)
    val isRefreshing = MutableStateFlow(false)
    val isSaving = MutableStateFlow(false)
    val isDeleting = MutableStateFlow(false)
    val isUploading = MutableStateFlow(false)
    val isSyncing = MutableStateFlow(false)

    /**
     * These are plain ArrayLists of Any: observers get no change notice, and readers must cast the
     * elements.
     */
    val studentList = ArrayList<Any>()
    val classList = ArrayList<Any>()
    val hostelList = ArrayList<Any>()

    // ðŸ”¹ LiveDatas for UI
    internal val attendanceMutable = MutableLiveData<Resource<BaseApiModel>>()
    val attendance: MutableLiveData<Resource<BaseApiModel>> = attendanceMutable

    val studentDetails = MutableLiveData<Any>()

    internal val formsMutable = MutableLiveData<Resource<StudentAttendanceDetailResponseNew>>()
    val forms: MutableLiveData<Resource<StudentAttendanceDetailResponseNew>> = formsMutable




    /**
     * Starts as success with a null list rather than loading, so a collector's first value is an
     * empty success. resultFlow below is a read-only view of this same state.
     */
    internal val resultState =
        MutableStateFlow<Resource<StudentAttendanceListResponse>>(
            Resource.success(
                StudentAttendanceListResponse(
                    studentAttendanceList = null
                )
            )
        )

    val resultFlow: StateFlow<Resource<StudentAttendanceListResponse>> = resultState.asStateFlow()

    /**
     * These have no replay, so an event emitted while nothing collects is dropped.
     */
    val eventFlow = MutableSharedFlow<Any>()
    val syncEventFlow = MutableSharedFlow<Any>()
    val uploadEventFlow = MutableSharedFlow<Any>()
    val errorEventFlow = MutableSharedFlow<Any>()



    // ðŸ”¹ Fetch latest attendance from API, but only update if needed
    suspend fun getDateAttendance(categoryId: Int, classId: Int, submitter: String) {
       // Exceptions from the fetch, the DAO writes or the context lookup are caught here and never
       // reach the caller; cancellation is passed on.
       try {
            // Only the fetch runs on IO. After withContext returns, the DAO calls below run on the
            // caller's dispatcher.
            val result = withContext(Dispatchers.IO) {
                StudentListCoroutine(categoryId, classId, hsmsRepository,submitter)
            }

            // Anything other than SUCCESS, or a success with null data or a null list, leaves both
            // the summaries and the records untouched.
            if (result.status == ResourceStatus.SUCCESS) {
                result.data?.studentAttendanceList?.let { studentSummaryList ->

                    for (i in studentSummaryList.indices) {
                        // The fetched objects are changed in place, so the saved summaries and the
                        // records built from them carry the classId argument. A null student id
                        // goes through resetStudentId before anything is saved.
                        studentSummaryList[i].apply {
                            setClassId(classId)
                            if (getStudentId()==null){
                                resetStudentId()
                            }

                        }
                    }

                    // Summaries are saved on every successful fetch, before the insert-or-update
                    // choice below and whatever it decides.
                    hsmsDao.saveSummaries(studentSummaryList)
                    // Records are mapped from the already adjusted summaries, so they carry the
                    // same classId. attendanceDate takes the submitter argument, and submittedBy
                    // takes the session user's ssoId, read through the repository's context.
                    val studentRecords = studentSummaryList.map { studentSummaryList ->

                        StudentAttendanceData(
                            studentId = studentSummaryList.getStudentId(),
                            hostelId = studentSummaryList.getHostelId(),
                            classId = studentSummaryList.getClassId(),
                            isAttend = studentSummaryList.getIsAttend(),
                            fatherName = studentSummaryList.getFatherName(),
                            studentName = studentSummaryList.getStudentName(),
                            dateTimeStamp = currentTimeMillisSafe(),
                            submittedBy = SessionManager.getUser(hsmsRepository.applicationContext)?.ssoId,
                            attendanceDate = submitter
                        )
                    }

                    // When attendance is already marked, records are updated unless the stored
                    // submitter equals submitter and classId is among the unuploaded ids. For
                    // example, with the same submitter and classId 5 in that list, nothing is
                    // updated and the local marks stay. With a different submitter, or 5 not
                    // listed, the local marks are overwritten.
                    if (hsmsDao.isAttendanceMarked()) {
                        val localSubmitter = hsmsDao.getSubmitter()
                        val unuploadedIds = hsmsDao.getUnuploadedRecords()

                        if (localSubmitter != submitter || !unuploadedIds.contains(classId)) {
                            hsmsDao.updateRecords(studentRecords)
                        }
                    } else {
                        // insertRecords takes an ArrayList, so the mapped list is copied into one.
                        hsmsDao.insertRecords(ArrayList(studentRecords))
                    }
                }
            }

            Result.success()
        } catch (e: Exception) {
            // CancellationException is itself an Exception, so this check must come first or the
            // catch would swallow it.
            if (e is CancellationException) throw e
            Result.failure()
        }
    }

    }
