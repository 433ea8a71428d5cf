/*
 * Handles a date chosen in a picker dialog by writing it into the shared calendar, formatting it
 * as yyyy-MM-dd and storing that text both in an on-screen field and on the activity. The mode
 * picks which activity type the activity is cast to. Mode 0 needs an SQMFRequestActivity and any
 * other mode needs a SessionHomeActivity, or the cast throws.
 */
package app.session

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.activity.h_2
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SQMFRequestActivity
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SessionHomeActivity
import com.fenvetro.worksschememonitoring.ui.base.BaseActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DatePickedListener (val calendar : Calendar,
                               val activity: BaseActivity,
                               val mode:Int): DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        when(mode){
            0->{
                val sqMFRequestActivity = activity as SQMFRequestActivity
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // Calendar.set takes the same 0-based month the dialog passes, so picking 5 March
                // gives monthOfYear 2 and the text yyyy-03-05.
                calendar.set(year, monthOfYear, dayOfMonth)
                sqMFRequestActivity.binding.editTextP0.setText(dateFormat.format(calendar.time)) // Show in EditText
                // sessionDate gets the same text as the field, because both format the same
                // calendar time.
                sqMFRequestActivity.sessionDate = dateFormat.format(calendar.time)
                val currentMonth = monthOfYear + 1 // Convert 0-based to 1-based
                h_2.p("Month: ", currentMonth, "SelectedMonth") // Debugging log

            }
            else->{
                val sessionHomeActivity = activity as SessionHomeActivity
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                calendar.set(year, monthOfYear, dayOfMonth)
                sessionHomeActivity.binding.editText4.setText(dateFormat.format(calendar.time)) // Show in EditText
                // attendanceDate holds the same text as editText4, while currentMonth below holds
                // the 1-based month number, for example 3 for March.
                sessionHomeActivity.attendanceDate = dateFormat.format(calendar.time)
                // Update the current month
                sessionHomeActivity.currentMonth = monthOfYear + 1 // Convert 0-based to 1-based
                h_2.p("Month: ", sessionHomeActivity.currentMonth, "SelectedMonth") // Debugging log
            }
        }

    }
}
