package app.listeners

import android.view.View
import com.fenvetro.worksschememonitoring.ui.activity.HomeActivity

// forwards the click to one of the home screen's views, chosen by action
class HomeTabClickListener(
    private val activity: HomeActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // performClick runs the icon's own listener, so both paths keep the icon's behaviour.
            0 -> activity.binding.backIcon.performClick()
            else -> activity.binding.menuIcon.performClick()
        }
    }

}
