/*
 * Checks the fragment's submission with markAsDraft set to true, saves the current data of
 * attendanceAdapter through hsmsDao, and then runs AttendanceSavedNotifier on Dispatchers.Main to
 * confirm the save.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Validates and saves student attendance, then confirms the save on the main thread
 */
class AttendanceSaveCoroutine2(
    private val fragment: StudentAttendanceFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.validateAttendanceSubmission(markAsDraft = true)) {
            val current = fragment.attendanceAdapter.value.state?.data

            // A missing adapter state or null data skips both the save and the toast. The DAO call
            // itself stays on the caller's dispatcher.
            current?.let { adapterList ->
                fragment.hsmsDao.saveAttendance(adapterList)
                withContext(Dispatchers.Main, AttendanceSavedNotifier(fragment))
            }
        }
    }
}
