/*
 * Turns a click into one of several detail-screen operations, chosen by the action number fixed
 * when the listener is made. Flag and state toggles run on the activity. Two actions open a system
 * file chooser, and the picked file comes back through a launcher that the activity owns.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.fenvetro.worksschememonitoring.ui.activity.ASDetailActivity
import com.fenvetro.worksschememonitoring.ui.activity.toggleRFlagJob
import com.fenvetro.worksschememonitoring.ui.activity.toggleState6
import com.fenvetro.worksschememonitoring.ui.activity.toggleState8
import com.fenvetro.worksschememonitoring.ui.activity.toggleTFlagJob

/**
 * Only 0 to 5 have their own branch; any other value, negative ones included, runs the R-flag
 * toggle.
 */
class ASDetailActionListener(private val activity: ASDetailActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                toggleTFlagJob(activity)
            }
            1 -> {
                activity.toggleState6()
            }
            2 -> {
                activity.toggleState8()
            }
            3 -> {
                activity.showRevertDialog()
            }
            4 -> {
                val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                val chooser = Intent.createChooser(intent, "Choose a file")
                activity.docResultForDPR.launch(chooser)
            }
            5 -> {
                val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                val chooser = Intent.createChooser(intent, "Choose a file")
                activity.docResultForDrawing.launch(chooser)
            }
            else -> {
                toggleRFlagJob(activity)
            }
        }
    }
}
