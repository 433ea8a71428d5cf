package com.fenvetro.worksschememonitoring.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.attendance2.AttendanceDao
import com.fenvetro.worksschememonitoring.app.common.Resource.Status as ResourceStatus
import app.datepicker.DateUtils
import app.model.StudentAttendanceData
import app.repo.HsmsRepository
import app.repo.StudentListCoroutine
import app.session.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.TimeZone

class StudentListWorker(context: Context, params: WorkerParameters, private val repo: HsmsRepository, private val hsmsDao: AttendanceDao) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        try {
            // A missing or non-Int input value falls back to -1, and the request is still sent.
            val hostelId = (inputData.keyValueMap["args_hostel_id"] as? Int) ?: -1
            val classId  = (inputData.keyValueMap["args_class_id"] as? Int) ?: -1

            // This "yyyy-MM-dd" string is stamped on every record and compared with
            // hsmsDao.submitter below.
            val attendanceDate = DateUtils.formatCurrentTime("yyyy-MM-dd", TimeZone.getDefault())
            val response = withContext(Dispatchers.IO){
                StudentListCoroutine(hostelId, classId, repo, attendanceDate)
            }

            // A non-success status or a null list still reaches Result.success() with nothing
            // written.
            if(response.status == ResourceStatus.SUCCESS && response.data?.studentAttendanceList != null) {
                val list = response.data.studentAttendanceList
                // Every student gets the requested classId before saving, whatever the response
                // held.
                list.forEach { student ->
                    student.classId = classId
                    if (student.studentId == null) student.resetStudentId()
                }

                hsmsDao.saveSummaries(list)

                val studentAttendanceDataList = mutableListOf<StudentAttendanceData>()
                list.forEach { studentAttendanceSummary ->
                    studentAttendanceDataList.add(
                        StudentAttendanceData(
                            studentId = studentAttendanceSummary.studentId,
                            hostelId = studentAttendanceSummary.hostelId,
                            classId = studentAttendanceSummary.classId,
                            isPresent = studentAttendanceSummary.isAttend,
                            fatherName = studentAttendanceSummary.fatherName,
                            name = studentAttendanceSummary.studentName,
                            currentTime = DateUtils.currentTimeMillisSafe(),
                            ssoId = SessionManager.getUser(applicationContext)?.ssoId,
                            attendanceDate = attendanceDate,
                        )
                    )
                }
                // If attendance is already marked, records are rewritten only when the submitter
                // date is not today or classId is missing from unuploadedRecords. Otherwise the
                // stored records are kept. With nothing marked, they are inserted fresh.
                val wasSubmitted = hsmsDao.isAttendanceMarked()
                if (wasSubmitted) {
                    val lastSubmissionDate: String? = hsmsDao.submitter
                    val recordsToUpload: List<Int?> = hsmsDao.unuploadedRecords
                    if (lastSubmissionDate != attendanceDate || !recordsToUpload.contains(classId))
                        hsmsDao.updateRecords(studentAttendanceDataList)
                }else
                    hsmsDao.insertRecords(studentAttendanceDataList)
            }
            return Result.success()
        } catch (e: Exception) {
            // Any exception, including a database error, ends in failure rather than retry.
            return Result.failure()
        }

    }
}
