/*
 * Looks for an absent student in studentList and updates rowFive's present-all checkbox on the
 * main dispatcher.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updatePresentAll(fragment: StudentAttendanceFragment) {
    // An empty list also gives null here, so the box ends up checked.
    val anyAbsent = fragment.studentList.firstOrNull { !it.isPresent }
    withContext(Dispatchers.Main) {
        updatePresentAllCheckbox(fragment, anyAbsent)
    }
}
