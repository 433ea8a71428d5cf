/*
 * Handles a click on the home screen, with the mode picking the action. Mode 0 clears the stored
 * session and restarts at module selection in a fresh task. Any other mode opens the SQMF request
 * screen on top of the current one.
 */
package app.session

import android.content.Intent
import android.view.View
import com.fenvetro.worksschememonitoring.ui.activity.ModuleSelectionActivity
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.MagicBusHomeActivity
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SQMFRequestActivity

class MagicBusHomeClickListener(
    val activity: MagicBusHomeActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Clearing runs before the intent is built and started, so it is done before any
                // new screen begins.
                SessionManager.clearSession(activity)
                // Redirect to ModuleSelectionActivity
                val intent = Intent(
                    activity,
                    ModuleSelectionActivity::class.java
                ).apply {
                    // Clear all previous activities
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                // With NEW_TASK and CLEAR_TASK together, the existing task's activities are
                // finished, so Back does not return to this screen.
                activity.startActivity(intent)
            }

            else -> {
                activity.startActivity(Intent(activity, SQMFRequestActivity::class.java))

            }
        }
    }

}
