package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdatePresentAllIx(private val fragment: StudentAttendanceFragment) {

    // Ticks the "present all" box when no student of the IX list is absent
    suspend fun update() {
        // An empty IX list has no absent entry, so the box ends up ticked.
        val isAllPresent = fragment.ixList.firstOrNull { !it.isPresent } == null
        // Only the checkbox write switches to the main thread; the list scan runs on the caller's
        // dispatcher.
        withContext(Dispatchers.Main) {
            fragment.binding.rowOne.cardFirst.cardSecond.isChecked = isAllPresent
        }
    }
}
