/*
 * Ties three toggle sections of the session request form to checkable buttons. Each section is
 * visible while its button is checked and removed while it is unchecked. The selector passed in
 * decides the section: 0 the first toggle layout, 1 the second, anything else the third. It drives
 * a separate set of layouts from the switch listener, so the two work independently.
 */
package app.session

import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.CompoundButton
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SQMFRequestActivity

class SqmfVisibilityListener(
    private val selector: Int,
    private val activity: SQMFRequestActivity
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {

        // Only isChecked is read and buttonView is ignored, so an instance drives its section from
        // whatever button it is attached to.
        when (selector) {

            // ------------------------------------------------------------------
            // 0 → First toggle section
            // ------------------------------------------------------------------
            0 -> {

                // Visibility is set explicitly in both directions, so repeated checks or unchecks
                // leave the section in the state that matches the button.
                if (isChecked)
                    activity.binding.layoutFirstToggle.visibility = VISIBLE
                else
                    activity.binding.layoutFirstToggle.visibility = GONE
            }

            // ------------------------------------------------------------------
            // 1 → Second toggle section
            // ------------------------------------------------------------------
            1 -> {

                if (isChecked)
                    activity.binding.layoutSecondToggle.visibility = VISIBLE
                else
                    activity.binding.layoutSecondToggle.visibility = GONE
            }

            // ------------------------------------------------------------------
            // Others → Third toggle section
            // ------------------------------------------------------------------
            else -> {

                if (isChecked)
                    activity.binding.layoutThirdToggle.visibility = VISIBLE
                else
                    activity.binding.layoutThirdToggle.visibility = GONE
            }
        }
    }
}
