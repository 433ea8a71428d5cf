/*
 * Validates the attendance submission, then persists the student list held by the state adapter
 * through the DAO and confirms the save to the user with a toast.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AttendanceSaveCoroutine(
    private val fragment: StudentAttendanceFragment
) {
    suspend operator fun invoke() {
        // A failed validation ends the call before anything is read or saved.
        if (!fragment.validateAttendanceSubmission(isPrimary = true)) return

        val students =
            fragment.stateAdapterLazy.value.state
                ?.data

        students?.let { studentList ->
            fragment.getHsmsDao().saveAll(studentList)

            // The confirmation is shown on the main thread.
            withContext(Dispatchers.Main) {
                fragment.showToast("Attendance saved successfully.")
            }
        }
    }
}
