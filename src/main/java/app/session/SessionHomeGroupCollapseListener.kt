package app.session

import android.widget.ExpandableListView
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SessionHomeActivity

class SessionHomeGroupCollapseListener(
    val activity: SessionHomeActivity
) : ExpandableListView.OnGroupCollapseListener {
    /**
     * Recomputes the list height from the group count, whichever group collapsed.
     */
    override fun onGroupCollapse(groupPosition: Int) {
        // Adjust the ListView height dynamically when a group is collapsed
        SessionHomeActivity.adjustListHeight(activity.binding.listView, activity.adapter.groupList.size)
    }
}
