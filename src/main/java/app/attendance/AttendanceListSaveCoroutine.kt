/*
 * Runs as a suspend block that takes a CoroutineScope. It checks the fragment's submission with
 * markAsDraft set to true, saves the list adapter's current data through the fragment's hsmsDao,
 * and then shows the confirmation on Dispatchers.Main.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Validates and saves the attendance list, then confirms the save on the main thread
 */
class AttendanceListSaveCoroutine(
    private val fragment: StudentAttendanceFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.validateAttendanceSubmission(markAsDraft = true)) {
            val current = fragment.attendanceListAdapter.value.state?.data
            // Nothing is saved and no toast appears when the adapter has no state or its state
            // holds no data.
            current?.let { list ->
                fragment.hsmsDao.saveAttendance(list)
                // The DAO write runs on the caller's dispatcher; only the toast is moved to the
                // main thread.
                withContext(Dispatchers.Main, AttendanceListSavedNotifier(fragment))
            }
        }
    }
}
