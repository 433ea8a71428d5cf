/*
 * A single click listener whose behavior is fixed by the action code given at construction: 0
 * opens a date picker, 1 opens the warden screen, and any other value marks every session entry.
 * It reads and changes the host SessionHomeActivity's calendar, datePicker, binding and
 * sessionItems directly, so those must be set up before the first click.
 */
package app.session

import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.MagicBusHomeActivity
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SessionHomeActivity
import java.util.Calendar

class SessionHomeClickListener(private val activity: SessionHomeActivity,
                               private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // 0: pick a date, 1: open the warden screen, anything else: mark all entries as attended or not
        when (action) {
            // The dialog opens on the date held in activity.calendar, and the chosen date is
            // delivered to the activity's datePicker callback.
            0 -> DatePickerDialog(
                activity, activity.datePicker,
                activity.calendar[Calendar.YEAR],
                activity.calendar[Calendar.MONTH],
                activity.calendar[Calendar.DAY_OF_MONTH]
            ).show()

            1 -> {
                val intent = Intent(activity, MagicBusHomeActivity::class.java)
                // The flag is passed as the string "Yes" rather than as a boolean, so the
                // receiving screen has to read it as a string.
                intent.putExtra("isWarden", "Yes")
                activity.startActivity(intent)
            }

            else -> {
                // The checkbox state is read at click time, so one click sets every item to 1 when
                // it is checked and to 0 when it is not.
                val isAll = activity.binding.checkBox.isChecked
                if (isAll) for (studentLogItem in activity.sessionItems) {
                    studentLogItem.setIsAttend(1)
                } else for (studentLogItem in activity.sessionItems) {
                    studentLogItem.setIsAttend(0)
                }
                // The items are changed in place, so the same list is passed back to redraw the
                // grouped view with the new attendance values.
                activity.showGroupedSessions(activity.sessionItems)
            }
        }
    }
}
