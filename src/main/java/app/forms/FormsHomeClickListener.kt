/*
 * Handles taps on the forms home screen's buttons. Each listener is bound to one fixed index when
 * it is built, and that index decides whether to go back or open one of two form list screens.
 */
package app.forms

import android.content.Intent
import android.view.View
import com.fenvetro.worksschememonitoring.ui.activity.forms.FormsHomeActivity
import com.fenvetro.worksschememonitoring.ui.activity.forms.InspectionFormListActivity
import com.fenvetro.worksschememonitoring.ui.activity.forms.OtherFormListActivity

class FormsHomeClickListener(
    val activity: FormsHomeActivity,
    val buttonIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Index 0 goes back, 6 opens InspectionFormListActivity; any other index, negatives
        // included, opens OtherFormListActivity.
        when (buttonIndex) {
            0 -> {
                // Goes through the dispatcher, so any enabled back callbacks get the press before
                // the activity's default back handling.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            6 -> activity.startActivity(Intent(activity, InspectionFormListActivity::class.java))
            else -> activity.startActivity(
                Intent(
                    activity,
                    OtherFormListActivity::class.java
                )
            )
        }
    }
}
