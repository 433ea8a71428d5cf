/*
 * Passes a date picked in a DatePickerDialog to the fragment that opened it, chosen by kind. Kind
 * 0 stores the day on an AttendanceDateFragment, so the picker reopens on that day, and reloads
 * its attendance. Any other kind sends the one-based month and year to a
 * MonthlyAttendanceFragment.
 */
package app.attendance

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import app.datepicker.reformatDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DatePickerCallback(
    private val kind: Int,
    private val owner: Fragment
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        when (kind) {
            0 -> {
                val fragment = owner as AttendanceDateFragment
                val calendar = Calendar.getInstance()
                // Only year, month and day are set and formatted as yyyy-MM-dd, so the time fields
                // left from now never reach the string.
                calendar.set(year, month, day)
                val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
                fragment.attendanceDate = date
                fragment.selectedYear = year
                fragment.selectedMonth = month
                fragment.selectedDay = day
                fragment.binding.emptyText.text = date.reformatDate("yyyy-MM-dd", "dd-MM-yyyy")
                fragment.refreshAttendanceDate()
            }
            // DatePicker months are zero-based
            else -> (owner as MonthlyAttendanceFragment).updateMonthSelection(month + 1, year)
        }
    }
}
