/*
 * Receives the date chosen in a platform DatePickerDialog. It writes the year and month into the
 * shared calendar and copies the day, month and year into the caller's IntRefs.
 */
package app.datepicker

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Calendar
import kotlin.jvm.internal.Ref

class DatePickerListener(
    val calendar: Calendar,
    val day: Ref.IntRef,
    val month: Ref.IntRef,
    val year: Ref.IntRef,
    val positiveListener: (Pair<Int, Int>) -> Unit
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(
        view: DatePicker?,
        year: Int,
        month: Int,
        day: Int
    ) {
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        this.day.element = day
        this.month.element = month
        this.year.element = year

        // Month is the zero-based value the dialog reports, and the day is not part of the pair.
        positiveListener.invoke(Pair(month, year))
    }
}
