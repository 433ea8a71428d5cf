/*
 * Saves a picked month and year on the fragment and turns them into a "MMM yyyy" label.
 */
package app.attendance

import app.datepicker.reformatDate
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.MonthlyReportingFragment

// Stores the picked month and year and shows them as "MMM yyyy"
internal class MonthlyReportingMonthListener(private val fragment: MonthlyReportingFragment) : Function1<Pair<Int, Int>, Unit> {
    override fun invoke(selection: Pair<Int, Int>) {
        val monthNumber = selection.first
        fragment.month = monthNumber
        val year = selection.second
        fragment.year = year
        // Adds 1 to the stored month for the 1-based MM field, so (0, 2024) builds "01/1/2024".
        val formattedDate = StringBuilder().append("01/").append(fragment.month + 1).append('/').append(year).toString()
        val monthName = formattedDate.reformatDate("dd/MM/yyyy", "MMM yyyy")
        // A null result leaves the label's previous text in place.
        if (monthName != null) {
            fragment.binding.labelView.setText(monthName)
        }
    }
}
