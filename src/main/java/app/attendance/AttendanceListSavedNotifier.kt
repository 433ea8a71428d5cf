/*
 * Shows a fixed success toast through the fragment. AttendanceListSaveCoroutine passes it to
 * withContext on Dispatchers.Main, so there the toast call runs on the main thread.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Helper class for showing feedback on save
 */
class AttendanceListSavedNotifier(private val fragment: StudentAttendanceFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.showToast("Attendance saved successfully.")
    }
}
