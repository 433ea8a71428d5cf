package app.listeners

import android.view.View
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.HomeActivity

/**
 * The works home's drawer footer: action 0 (the logout icon, which the other footer views forward
 * to) asks before logging out through the dialog choice of the works home; any other action (the
 * home entry) opens the dashboard as its drawer item does.
 */
class HomeClickListener(
    private val activity: HomeActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.showConfirmDialog(msg = activity.getString(R.string.msg_logout)) {
                DialogChoiceListener(1, activity).onClick(null, 0)
            }
            else -> activity.binding.navView.menu.performIdentifierAction(R.id.dashboard, 0)
        }
    }
}
