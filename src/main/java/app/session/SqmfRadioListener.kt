/*
 * Shows and hides sections of the session request form from two radio groups, chosen by the
 * selector given at construction. Selector 0 shows the understanding details only for the yes
 * answer. Any other selector switches between the held and postponed sections.
 */
package app.session

import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.RadioGroup
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SQMFRequestActivity

class SqmfRadioListener(
    private val selector: Int,
    private val activity: SQMFRequestActivity
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

        when (selector) {

            // ------------------------------------------------------------------
            // 0 → Understanding yes / no
            // ------------------------------------------------------------------
            0 -> {

                // Until a button is checked, the layouts keep the visibility the layout file gave
                // them. Unknown ids leave them untouched.
                when (checkedId) {

                    R.id.radioNoUnderstanding ->
                        activity.binding.layoutUnderstanding.visibility = GONE

                    R.id.radioYesUnderstanding ->
                        activity.binding.layoutUnderstanding.visibility = VISIBLE
                }
            }

            // ------------------------------------------------------------------
            // Others → Session held / postponed
            // ------------------------------------------------------------------
            else -> {

                when (checkedId) {

                    // Held and postponed exclude each other. Each branch sets all three layouts,
                    // so exactly one side stays visible whatever was shown before.
                    R.id.heldRadioButton -> {

                        activity.binding.layoutPostponed.visibility = GONE
                        activity.binding.layoutHeld.visibility = VISIBLE
                        activity.binding.layoutHeldExtra.visibility = VISIBLE
                    }

                    R.id.postponedRadioButton -> {

                        activity.binding.layoutPostponed.visibility = VISIBLE
                        activity.binding.layoutHeld.visibility = GONE
                        activity.binding.layoutHeldExtra.visibility = GONE
                    }
                }
            }
        }
    }
}
