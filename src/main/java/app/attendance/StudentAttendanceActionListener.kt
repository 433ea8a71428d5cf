/*
 * Sends clicks on the student attendance screen to the fragment's coroutines, choosing the action
 * by the index fixed at construction. Checkbox rows flip their own box and pass its new state on,
 * while the other branches only launch work. That work runs on Dispatchers.IO where named and on
 * the lifecycle scope's main dispatcher otherwise, so each job is cancelled with the fragment's
 * lifecycle.
 */
package app.attendance

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each button gets its own instance, and the index picks the onClick branch, so two buttons given
 * the same index do the same thing.
 */
class StudentAttendanceActionListener(
    private val fragment: StudentAttendanceFragment,
    private val index: Int,
) : View.OnClickListener {

    override fun onClick(it: View) {
        when (index) {
            0 -> {

                // Flip first, then read, so the coroutine gets the new state: an unchecked box
                // becomes checked and check = true is passed.
                fragment.binding.rowOne.summaryCard.checkBox.let { button -> button.isChecked = !button.isChecked }

                val checked = fragment.binding.rowOne.summaryCard.checkBox.isChecked

                // checked is read on the main thread before launch, so the IO coroutine works only
                // with the captured Boolean.
                fragment.lifecycleScope.launch(Dispatchers.IO) { fragment.SetAbsentCoroutine(check = checked) }

            }

            1 -> {

                fragment.binding.rowSix.summaryCard.checkBox.let { button -> button.isChecked = !button.isChecked }

                val checked = fragment.binding.rowSix.summaryCard.checkBox.isChecked

                fragment.lifecycleScope.launch(Dispatchers.IO) { fragment.SetAllPresentCoroutine(check = checked) }
            }

            2 -> {
                fragment.lifecycleScope.launch(Dispatchers.IO) { fragment.SaveFinishAttendanceCoroutine() }
            }

            3 -> {

                fragment.lifecycleScope.launch(Dispatchers.IO) { fragment.TertiaryAttendanceSaveCoroutine() }

            }


            4 -> {

                fragment.lifecycleScope.launch(Dispatchers.IO) { app.attendance.SecondaryAttendanceSaveCoroutine() }

            }

            5 -> {

                fragment.lifecycleScope.launch { app.attendance.AttendanceFlagsCoroutine() }

            }

            6 -> {

                // When submission is not allowed, the user only sees a toast and no coroutine
                // starts.
                if (!fragment.isSubmissionAllowed) {
                    fragment.showToast(fragment.getString(R.string.msg_attendance_already_submitted))
                } else {
                    fragment.lifecycleScope.launch(Dispatchers.IO) { fragment.ViewAttendanceCoroutine() }
                }

            }


            7 -> {

                fragment.lifecycleScope.launch { fragment.AttendanceToggleCoroutine5() }
            }


            8 -> {
                fragment.lifecycleScope.launch { app.attendance.ResetFilterFlagsCoroutine() }
            }

            9 -> {

                fragment.lifecycleScope.launch { app.attendance.ToggleAltFlagsCoroutine() }
            }


            else -> {

                // Any index not matched above, whether negative or 10 and up, ends here and drives
                // the row three checkbox.
                fragment.binding.rowThree.summaryCard.checkBox.let { button -> button.isChecked = !button.isChecked }

                val checked = fragment.binding.rowThree.summaryCard.checkBox.isChecked

                fragment.lifecycleScope.launch(Dispatchers.IO) { app.attendance.SetAllItemsCoroutine(check = checked) }

            }

        }
    }

}
