package app.session

import android.widget.ExpandableListView
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SessionHomeActivity

class SessionHomeGroupExpandListener(
    val activity: SessionHomeActivity
) : ExpandableListView.OnGroupExpandListener {
    /**
     * Recomputes the list height from the group count, whichever group expanded.
     */
    override fun onGroupExpand(groupPosition: Int) {
        // Adjust the ListView height dynamically when a group is expanded
        SessionHomeActivity.adjustListHeight(activity.binding.listView, activity.adapter.groupList.size)
    }
}
