/*
 * Looks for an absent student in studentListC and updates rowSeven's present-all checkbox on the
 * main dispatcher.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updatePresentAllListC(fragment: StudentAttendanceFragment) {
    // Null means every student is present or the list is empty; either way the box becomes
    // checked.
    val anyAbsent = fragment.studentListC.firstOrNull { !it.isPresent }
    withContext(Dispatchers.Main) {
        updatePresentAllListCCheckbox(fragment, anyAbsent)
    }
}
