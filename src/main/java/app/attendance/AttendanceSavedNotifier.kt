/*
 * Shows a fixed success toast through the fragment. AttendanceSaveCoroutine2 runs it through
 * withContext on Dispatchers.Main, so there it executes on the main thread.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the attendance save confirmation
 */
class AttendanceSavedNotifier(private val fragment: StudentAttendanceFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.showToast("Attendance saved successfully.")
    }
}
