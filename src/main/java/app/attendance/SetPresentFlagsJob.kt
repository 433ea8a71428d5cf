/*
 * Sets every morning student's presence flag to the checked value. It then refreshes the morning
 * list's adapter on the main thread, so the rows show the new flags.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.state.StateAdapter

class SetPresentFlagsJob(
    private val fragment: StudentAttendanceFragment,
    private val checked: Boolean
) {
    suspend fun execute() {
        // The flags change on the caller's dispatcher; only the adapter refresh moves to the main
        // thread.
        fragment.morningStudents.forEach { it.isPresent = checked }
        withContext(Dispatchers.Main) {
            RefreshPresentListJob(fragment).execute()
        }
    }

    private class RefreshPresentListJob(
        private val fragment: StudentAttendanceFragment
    ) {
        suspend fun execute() {
            (fragment.morningState.value as StateAdapter<*>).concatAdapter.refresh()
        }
    }
}
