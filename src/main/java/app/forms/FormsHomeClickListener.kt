package app.forms

import android.content.Intent
import android.view.View
import com.fenvetro.worksschememonitoring.ui.activity.forms.FormsHomeActivity
import com.fenvetro.worksschememonitoring.ui.activity.forms.OtherFormListActivity

class FormsHomeClickListener(
    val activity: FormsHomeActivity,
    val buttonIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Index 0 is handled by the activity; any other index, negatives included, opens
        // OtherFormListActivity.
        when (buttonIndex) {
            0 -> {
                activity.g().b()
            }
            else -> activity.startActivity(
                Intent(
                    activity,
                    OtherFormListActivity::class.java
                )
            )
        }
    }
}
