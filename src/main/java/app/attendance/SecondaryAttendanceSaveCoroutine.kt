/*
 * Validates the submission and, if it passes, persists the student list held by the secondary
 * state adapter through the DAO, then confirms with a toast.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SecondaryAttendanceSaveCoroutine(
    private val fragment: StudentAttendanceFragment
) {
    suspend operator fun invoke() {
        if (!fragment.validateAttendanceSubmission(isPrimary = true)) return

        val students =
            fragment.secondaryStateAdapterLazy.value.state
                ?.data

        // If the adapter has no state or its data is null, nothing is saved and no toast appears.
        students?.let { studentList ->
            fragment.getHsmsDao().saveAll(studentList)

            // The confirmation is shown on the main thread.
            withContext(Dispatchers.Main) {
                fragment.showToast("Attendance saved successfully.")
            }
        }
    }
}
