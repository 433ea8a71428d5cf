/*
 * Shows the current month as a label in a dialog and holds a fixed monthly attendance table.
 * onCreateView sets the binding. setupObservers then builds a calendar with getNormalizedCalendar.
 * It writes that calendar's month and year into the label and stores them as numbers in
 * package-visible fields. The table rows are fixed in code rather than loaded.
 */
package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import ui.dialog.BaseDialogFragment
import com.fenvetro.worksschememonitoring.viewmodel.SeatAllotmentViewModel
import app.databinding.FragmentMonthlyReportingBinding
import app.model.MonthlyAttendanceModel
import app.datepicker.getNormalizedCalendar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MonthlyReportingFragment: BaseDialogFragment() {

    /**
     * activityViewModels scopes this view model to the host activity, so fragments of the same
     * activity share one instance.
     */
    private val viewModel by activityViewModels<SeatAllotmentViewModel>()

    /**
     * Internal so other code in the module can reach the views. Reading it before onCreateView
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentMonthlyReportingBinding
    /**
     * Both stay 0 until setupObservers runs, and 0 is outside the 1 to 12 range stored there.
     */
    internal var month: Int = 0
    internal var year: Int = 0

    /**
     * Row order carries meaning. The isHeader row comes first and names the columns VI to XII and
     * Total. Twenty-four day rows follow in that column order, and the isTotal row labelled Avg.
     * comes last.
     */
    private val attendanceArrayList = arrayListOf(
        MonthlyAttendanceModel("Date/Class", "VI", "VII", "VIII", "IX", "X", "XI", "XII", "Total", isHeader = true),
        MonthlyAttendanceModel("1", "20", "21", "52", "15", "42", "9", "12", "501"),
        MonthlyAttendanceModel("2", "20", "21", "52", "15", "42", "9", "12", "501"),
        MonthlyAttendanceModel("3", "20", "21", "52", "15", "42", "9", "12", "501"),
        MonthlyAttendanceModel("4", "20", "21", "52", "15", "42", "9", "12", "501"),
        MonthlyAttendanceModel("5", "20", "21", "52", "15", "42", "9", "12", "501"),
        MonthlyAttendanceModel("6", "20", "21", "52", "15", "42", "9", "12", "501"),
        MonthlyAttendanceModel("7", "20", "21", "52", "15", "42", "9", "12", "501"),
        MonthlyAttendanceModel("8", "20", "21", "52", "15", "42", "9", "12", "501"),
        MonthlyAttendanceModel("9", "20", "21", "52", "15", "42", "9", "12", "501"),
        MonthlyAttendanceModel("10", "20", "21", "52", "15", "42", "9", "12", "501"),
        MonthlyAttendanceModel("11", "20", "21", "52", "15", "42", "9", "12", "501"),
        MonthlyAttendanceModel("12", "20", "21", "52", "15", "42", "9", "12", "501"),
        MonthlyAttendanceModel("13", "20", "21", "52", "15", "42", "9", "12", "501"),
        MonthlyAttendanceModel("14", "20", "21", "52", "15", "42", "9", "12", "501"),
        MonthlyAttendanceModel("15", "20", "21", "52", "15", "42", "9", "12", "501"),
        MonthlyAttendanceModel("16", "20", "21", "52", "15", "42", "9", "12", "501"),
        MonthlyAttendanceModel("17", "20", "21", "52", "15", "42", "9", "12", "501"),
        MonthlyAttendanceModel("18", "20", "21", "52", "15", "42", "9", "12", "501"),
        MonthlyAttendanceModel("19", "20", "21", "52", "15", "42", "9", "12", "501"),
        MonthlyAttendanceModel("20", "20", "21", "52", "15", "42", "9", "12", "501"),
        MonthlyAttendanceModel("21", "20", "21", "52", "15", "42", "9", "12", "501"),
        MonthlyAttendanceModel("22", "20", "21", "52", "15", "42", "9", "12", "501"),
        MonthlyAttendanceModel("23", "20", "21", "52", "15", "42", "9", "12", "501"),
        MonthlyAttendanceModel("24", "20", "21", "52", "15", "42", "9", "12", "501"),
        MonthlyAttendanceModel("Avg.", "200", "210", "520", "150", "420", "900", "120", "501", isTotal = true)
    )

    companion object {
        const val INITIAL_POSITION = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMonthlyReportingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupViews() {

    }

    override fun setupListeners() {

    }

    override fun setupObservers() {
        val calendar = getNormalizedCalendar(true, true, true)
        // Locale.US keeps the month abbreviation in English whatever the device language. A March
        // calendar prints as Mar followed by a space and the full year.
        val inputTextFormatter = SimpleDateFormat("MMM yyyy", Locale.US)

        inputTextFormatter.format(calendar.time).also { date ->
            binding.labelView.text = date
        }

        // Calendar.MONTH counts from zero, so adding 1 stores January as 1 and December as 12.
        // YEAR is the full calendar year, not an offset.
        month = calendar[Calendar.MONTH] + 1
        year = calendar[Calendar.YEAR]

        binding.cardView.setOnClickListener {
        }
    }

    override fun loadData() {

    }
}
