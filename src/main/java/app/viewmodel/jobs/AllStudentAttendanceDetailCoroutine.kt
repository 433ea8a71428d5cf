/*
 * Loads one attendance record's detail by id on the IO dispatcher, then publishes the result to
 * formsMutable on the calling coroutine's context.
 */
package app.viewmodel.jobs

import app.repo.allStudentAttendanceDetail
import com.fenvetro.worksschememonitoring.viewmodel.HSMSViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HSMSViewModel.allStudentAttendanceDetailCoroutine(
    attendanceId: String
) {
    val detail = withContext(Dispatchers.IO) {
        allStudentAttendanceDetail(hsmsRepository.applicationContext, hsmsRepository.apiService, attendanceId)
    }

    formsMutable.value = detail
}
