/*
 * Marks every student in the fragment as present or absent, then redraws the whole list.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateItemsCoroutine(
    private val fragment: StudentAttendanceFragment,
    private val isPresent: Boolean,
) {
    suspend fun run() {
        fragment.students.forEach { it.isPresent = isPresent }
        // Adapter notifications must run on the main thread, while the loop above runs on whatever
        // dispatcher called run.
        withContext(Dispatchers.Main) {
            fragment.stateLiveData.value.concatAdapter.notifyDataSetChanged()
        }
    }
}
