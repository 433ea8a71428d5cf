/*
 * Sets isPresent on every entry of studentList to the given flag, then refreshes the first
 * adapter.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun setAllChecked(fragment: StudentAttendanceFragment, present: Boolean) {
    fragment.studentList.forEach {
        it.isPresent = present
    }
    // The list changes run on the caller's dispatcher; only the adapter refresh moves to the main
    // dispatcher.
    withContext(Dispatchers.Main) {
        refreshAdapter(fragment)
    }
}
