/*
 * Looks for an absent student in studentListB and updates rowSix's present-all checkbox on the
 * main dispatcher.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updatePresentAllListB(fragment: StudentAttendanceFragment) {
    // Null means every student is present or the list is empty; either way the box becomes
    // checked.
    val anyAbsent = fragment.studentListB.firstOrNull { !it.isPresent }
    withContext(Dispatchers.Main) {
        updatePresentAllListBCheckbox(fragment, anyAbsent)
    }
}
