/*
 * Flips the switch in a student attendance row each time the view this is set on is clicked. Every
 * caseIndex branch runs the same toggle, so the index does not change the outcome.
 */
package app.attendance

import android.view.View
import app.databinding.ItemStudentAttendanceBinding

class SwitchToggleClickListener(
    private val binding: ItemStudentAttendanceBinding,
    private val caseIndex: Int
) : View.OnClickListener {
    /**
     * Setting isChecked notifies the switch's checked-change listener when the state changes, just
     * as a direct tap would.
     */
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> binding.switchButton.isChecked = !binding.switchButton.isChecked
            1 -> binding.switchButton.isChecked = !binding.switchButton.isChecked
            2 -> binding.switchButton.isChecked = !binding.switchButton.isChecked
            3 -> binding.switchButton.isChecked = !binding.switchButton.isChecked
            4 -> binding.switchButton.isChecked = !binding.switchButton.isChecked
            5 -> binding.switchButton.isChecked = !binding.switchButton.isChecked
            else -> binding.switchButton.isChecked = !binding.switchButton.isChecked
        }
    }
}
