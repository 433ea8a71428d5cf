/*
 * Reacts to a toggle according to the action code. It either shows or hides part of a tender or
 * work-progress form, or writes the checked state into a student record as 1 or 0. The target is
 * cast to the type that the action expects, so a mismatched pair throws ClassCastException at the
 * first toggle.
 */
package app.listeners

import android.view.View
import android.widget.CompoundButton
import app.databinding.LayoutAddWorkProgressBinding
import app.databinding.ItemUpdateTenderInfoBinding
import app.model.StudentRecord

// action 0: tender form, 1: filter form, any other value: student record
class FormCheckedChangeListener(
    private val action: Int,
    private val target: Any
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (action) {
            0 -> {
                val form = target as ItemUpdateTenderInfoBinding
                form.statusGroup.visibility = if (isChecked) View.VISIBLE else View.GONE
                // Unchecking clears the hidden fields, so stale agreement, title and remark values
                // are not kept.
                if (isChecked.not()) {
                    form.agreeCheckBox.isChecked = false
                    form.titleText.setText("")
                    form.remarkText.setText("")
                }
            }

            1 -> {
                val form = target as LayoutAddWorkProgressBinding
                form.agencyLayout.root.visibility = if (isChecked) View.VISIBLE else View.GONE
            }

            else -> {
                val student = target as StudentRecord
                student.reportedAttendance = if (isChecked) 1 else 0
            }
        }
    }
}
