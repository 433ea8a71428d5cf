package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StudentAttendanceFragment.setAllItems(isPresent: Boolean) {
    // Update the 'isPresent' state on the actual data models
    for (row in studentRows2) {
        row.isPresent = isPresent
    }

    // Trigger the UI refresh on the Main thread
    withContext(Dispatchers.Main) {
        // One full refresh runs after every row has changed, and it stays on Main because adapters
        // must be touched from the UI thread.
        studentAdapter.value.adapter.notifyDataSetChanged()
    }
}
