/*
 * Enables btnFab on the terms screen only while the box is checked and disables it again when
 * unchecked. Both isOption branches do the same thing, so every isOption value gives the same
 * result.
 */
package admission

import android.widget.CompoundButton
import com.fenvetro.worksschememonitoring.ui.activity.studentaddmission.TermsAcceptanceActivity

class TermsCheckListener(
    val activity: TermsAcceptanceActivity,
    val isOption: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (isOption) {
            0 -> {
                activity.binding.btnFab.setEnabled(isChecked)
            }
            else -> {
                activity.binding.btnFab.setEnabled(isChecked)
            }
        }
    }
}
