/*
 * Reacts to a checkbox toggle for one class name by adding it to or removing it from the
 * activity's selected names. It then rebuilds the activity's shown session items from
 * filteredSessionItems, keeping only items of a selected class, and redraws the grouped view.
 */
package app.session

import android.widget.CompoundButton
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SessionHomeActivity

class ClassFilterCheckListener(val activity: SessionHomeActivity, val className: String)
    : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        val sessionCodes = activity.sessionNames

        if (isChecked) {
            // The contains check keeps each name in sessionNames at most once, so a single remove
            // on uncheck drops it fully.
            if (!sessionCodes.contains(className)) {
                sessionCodes.add(className)
            }
        } else {
            sessionCodes.remove(className)
        }

        // Keep only the items whose class is selected
        val filteredList = activity.filteredSessionItems.filter { sessionDataItem ->
            sessionCodes.contains(sessionDataItem.getClassName())
        }

        // Replace the shown items and redraw the grouped list
        activity.sessionItems.apply {
            // The list is cleared and refilled in place, so the activity keeps the same list
            // object it already holds.
            clear()
            addAll(filteredList)
        }
        activity.showGroupedSessions(activity.sessionItems)

    }
}
