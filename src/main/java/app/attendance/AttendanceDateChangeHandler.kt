package app.attendance

import app.datepicker.formatMillis
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment
import java.util.TimeZone

// Stores the picked date and reloads attendance when it changed
internal class AttendanceDateChangeHandler(private val fragment: StudentAttendanceFragment) : Function1<Long, Unit> {
    override fun invoke(millis: Long) {
        val oldDate = fragment.attendanceDate
        val newDate = millis.formatMillis("yyyy-MM-dd", TimeZone.getDefault())
        fragment.attendanceDate = newDate
        // Picking the same day again skips the reload, but the display is refreshed either way.
        if (newDate != oldDate) {
            // The screen fetches each class's list of the picked date and shows it.
            fragment.loadData()
        }
        fragment.binding.txtDate.text = newDate
    }
}
