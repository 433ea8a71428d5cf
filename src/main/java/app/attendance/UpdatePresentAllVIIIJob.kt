/*
 * Looks for a morning student not marked present, then sets the check in row four on the main
 * thread. The control is checked only when no such student exists, so it follows the individual
 * flags.
 */
package app.attendance

import app.model.StudentAttendanceData
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdatePresentAllVIIIJob(private val fragment: StudentAttendanceFragment) {
    suspend fun execute() {
        // This is null for an empty list as well, so an empty list leaves the control checked.
        val student = fragment.morningStudents.firstOrNull { !it.isPresent }
        withContext(Dispatchers.Main) {
            UpdatePresentAllVICheckJob(fragment, student).execute()
        }
    }

    private class UpdatePresentAllVICheckJob(
        private val fragment: StudentAttendanceFragment,
        private val student: StudentAttendanceData?
    ) {
        suspend fun execute() {
            // Checked only when no student in the list is left unmarked.
            fragment.binding.rowFour.titleText.listView.setChecked(student == null)
        }
    }
}
