/*
 * Shows or hides one of three sections of the session request form as a switch is turned on or
 * off. The selector chosen at construction picks the section: 0 the first, 1 the second, any other
 * value the third. Each instance drives exactly one section.
 */
package app.session

import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.CompoundButton
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SQMFRequestActivity

class SqmfSwitchListener(
    private val selector: Int,
    private val activity: SQMFRequestActivity
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {

        // Selectors above 1, and negative ones too, all fall through to the third section.
        when (selector) {

            // ------------------------------------------------------------------
            // 0 → First switch section
            // ------------------------------------------------------------------
            0 -> {

                // GONE rather than INVISIBLE, so a hidden section takes no space in the layout.
                // Registering the listener does not call it, so the starting visibility comes from
                // the layout until the first change.
                if (isChecked)
                    activity.binding.layoutFirstSwitch.visibility = VISIBLE
                else
                    activity.binding.layoutFirstSwitch.visibility = GONE
            }

            // ------------------------------------------------------------------
            // 1 → Second switch section
            // ------------------------------------------------------------------
            1 -> {

                if (isChecked)
                    activity.binding.layoutSecondSwitch.visibility = VISIBLE
                else
                    activity.binding.layoutSecondSwitch.visibility = GONE
            }

            // ------------------------------------------------------------------
            // Others → Third switch section
            // ------------------------------------------------------------------
            else -> {

                if (isChecked)
                    activity.binding.layoutThirdSwitch.visibility = VISIBLE
                else
                    activity.binding.layoutThirdSwitch.visibility = GONE
            }
        }
    }
}
