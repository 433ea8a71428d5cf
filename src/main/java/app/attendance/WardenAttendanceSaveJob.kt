/*
 * Compares the marked count with the DAO's countUnuploaded and total counts. On the main thread it
 * then blocks with an alert, asks for confirmation before submitting, or submits directly.
 */
package app.attendance

import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.WardenAttendanceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WardenAttendanceFragment.WardenAttendanceSaveJob(markedCount: Int) {
    val attendanceCount = hsmsDao.countUnuploaded()
    val totalStudents = hsmsDao.getTotalCount()

    withContext(Dispatchers.Main) {
        when {
            // Exceeding the total is treated as an error: the dialog's button does nothing, so
            // nothing is submitted.
            markedCount > totalStudents -> {
                showAlertDialog(
                    title = getString(R.string.alert),
                    message = getString(R.string.msg_count_more_then_total_students),
                    positiveButtonClickListener = {}
                )
            }

            // A mismatch in either direction only asks for confirmation; for example, 8 marked
            // against 5 from countUnuploaded shows this dialog.
            attendanceCount < markedCount -> {
                showAlertDialog(
                    title = getString(R.string.confirmation),
                    message = getString(R.string.msg_count_grater_then_attendance),
                    positiveButtonClickListener = { submitAttendance() }
                )
            }

            attendanceCount > markedCount -> {
                showAlertDialog(
                    title = getString(R.string.confirmation),
                    message = getString(R.string.msg_count_less_then_attendance),
                    positiveButtonClickListener = { submitAttendance() }
                )
            }

            else -> { submitAttendance() }
        }
    }
}
