/*
 * Writes the tertiary adapter's attendance rows through the DAO when validation passes, then shows
 * a confirmation toast on the main dispatcher.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun StudentAttendanceFragment.SaveAttendanceListTertiary() {
    if (validateAttendanceSubmission(true)) {
        // If the adapter holds no state or data, the function does nothing further.
        tertiaryAdapter.value.state?.data?.let { data ->
            getHsmsDao().updateRecords(data)
            withContext(Dispatchers.Main) {
                showToast("Attendance saved successfully.")
            }
        }
    }
}
