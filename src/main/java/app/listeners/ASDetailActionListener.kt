package app.listeners

import android.content.Intent
import android.view.View
import a.a_2
import b8.d_2
import qf.q0_2
import com.fenvetro.worksschememonitoring.ui.activity.ASDetailActivity

/**
 * Branch 3 shows the revert dialog; values outside 0 to 5 run ToggleRFlagJob.
 */
class ASDetailActionListener(private val activity: ASDetailActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                d_2.G(a_2.A(activity), q0_2.c, null, ASDetailActivity.ToggleTFlagJob(activity, null), 2)
            }
            1 -> {
                d_2.G(a_2.A(activity), q0_2.c, null, ASDetailActivity.ToggleFlagXCoroutine(activity, null), 2)
            }
            2 -> {
                d_2.G(a_2.A(activity), q0_2.c, null, ASDetailActivity.ToggleFlagZCoroutine(activity, null), 2)
            }
            3 -> {
                activity.showRevertDialog()
            }
            4 -> {
                // Any file type may be picked; branch 4's result goes to docResultForDPR and
                // branch 5's to docResultForDrawing.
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
                d_2.G(a_2.A(activity), q0_2.c, null, ASDetailActivity.ToggleRFlagJob(activity, null), 2)
            }
        }
    }
}
