/*
 * Sets every evening student's presence flag to the checked value. It then refreshes the evening
 * list's adapter on the main thread, so the rows show the new flags.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.state.StateAdapter

class SetAbsentFlagsJob(
    private val fragment: StudentAttendanceFragment,
    private val checked: Boolean
) {
    suspend fun execute() {
        // The flags change on the caller's dispatcher; only the adapter refresh moves to the main
        // thread.
        fragment.eveningStudents.forEach { it.isPresent = checked }
        withContext(Dispatchers.Main) {
            RefreshAbsentListJob(fragment).execute()
        }
    }

    private class RefreshAbsentListJob(
        private val fragment: StudentAttendanceFragment
    ) {
        suspend fun execute() {
            (fragment.eveningState.value as StateAdapter<*>).concatAdapter.refresh()
        }
    }
}
