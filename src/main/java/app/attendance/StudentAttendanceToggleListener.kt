/*
 * Handles more clicks on the student attendance screen, again keyed by a fixed index. It starts
 * the date update, bulk check coroutines for rows two, four, five and seven, delete and save jobs,
 * and opens the date picker. Checkbox branches toggle the box on the main thread and hand the new
 * state to an IO coroutine, and jobs launched without a dispatcher run on the lifecycle scope's
 * main dispatcher.
 */
package app.attendance

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment
import app.datepicker.showDatePicker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StudentAttendanceToggleListener(
    private val fragment: StudentAttendanceFragment,
    private val index: Int,
) : View.OnClickListener {

    override fun onClick(it: View) {
        when (index) {

            0 -> {

                fragment.lifecycleScope.launch { fragment.UpdateDateCoroutine() }

            }

            1 -> {

                // Toggle before reading so the launched job receives the box's updated state, e.g.
                // checked becomes unchecked and check = false is sent.
                fragment.binding.rowFive.summaryCard.checkBox.let { button -> button.isChecked = !button.isChecked }

                val checked = fragment.binding.rowFive.summaryCard.checkBox.isChecked

                fragment.lifecycleScope.launch(Dispatchers.IO) { app.attendance.SetAllCheckedCoroutine(check = checked) }
            }

            2 -> {

                fragment.binding.rowSeven.summaryCard.checkBox.let { button -> button.isChecked = !button.isChecked }

                val checked = fragment.binding.rowSeven.summaryCard.checkBox.isChecked

                fragment.lifecycleScope.launch(Dispatchers.IO) { fragment.SetAllCheckedListCoroutine(check = checked) }

            }


            3 -> {

                fragment.lifecycleScope.launch(Dispatchers.IO) { fragment.AttendanceDeleteCoroutine() }

            }


            4 -> {

                fragment.lifecycleScope.launch(Dispatchers.IO) { app.attendance.AttendanceSaveCoroutine() }

            }

            5 -> {

                fragment.lifecycleScope.launch(Dispatchers.IO) { app.attendance.AttendanceSaveCoroutine2() }
            }


            6 ->{

                fragment.lifecycleScope.launch(Dispatchers.IO) {fragment.AttendanceToggleCoroutine2()  }

            }

            7 -> {

                // activity!! throws if the fragment is not attached when clicked. pastDate = true
                // is passed through to the picker, and the chosen date goes to an
                // AttendanceDateChangeHandler bound to this fragment.
                showDatePicker(label = fragment.getString(R.string.select_date), activity = fragment.activity!!, source = "Student Attendance", pastDate = true, changeHandler = AttendanceDateChangeHandler(fragment))
            }

            8 -> {

                fragment.lifecycleScope.launch { fragment.AttendanceToggleCoroutine3() }
            }


            9 -> {

                fragment.lifecycleScope.launch { fragment.AttendanceToggleCoroutine4() }
            }


            10 -> {

                fragment.binding.rowTwo.summaryCard.checkBox.let { button -> button.isChecked = !button.isChecked }

                val checked = fragment.binding.rowTwo.summaryCard.checkBox.isChecked

                fragment.lifecycleScope.launch(Dispatchers.IO) { fragment.SetAllListCCoroutine(check = checked) }


            }

            else -> {
                // Every index not listed above, including 11 and higher or negatives, toggles row
                // four's checkbox.
                fragment.binding.rowFour.summaryCard.checkBox.let { button -> button.isChecked = !button.isChecked }
                val checked = fragment.binding.rowFour.summaryCard.checkBox.isChecked
                fragment.lifecycleScope.launch(Dispatchers.IO) { fragment.SetAllListTCoroutine(check = checked) }
            }

        }
    }

}
