/*
 * Sets isPresent on every entry of studentListB to the given flag, then refreshes that list's
 * adapter.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun setAllCheckedListB(fragment: StudentAttendanceFragment, present: Boolean) {
    fragment.studentListB.forEach {
        it.isPresent = present
    }
    // The list changes run on the caller's dispatcher; only the adapter refresh moves to the main
    // dispatcher.
    withContext(Dispatchers.Main) {
        refreshListBAdapter(fragment)
    }
}
