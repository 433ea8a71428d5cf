package app.listeners

import android.content.Intent
import android.view.View
import a.a_2
import b8.d_2
import qf.q0_2
import com.fenvetro.worksschememonitoring.ui.activity.ASDetailActivity

/**
 * Each instance handles one action; values 0 to 7 have their own branch, and any other value runs
 * ToggleSFlagJob.
 */
class ASDetailClickListener(private val activity: ASDetailActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(action){
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                // Branches 1 to 3 and the fallback differ only in which coroutine is passed to
                // d_2.G.
                d_2.G(a_2.A(activity), q0_2.c, null, ASDetailActivity.ToggleFlagUCoroutine(activity, null), 2)
            }
            2 -> {
                d_2.G(a_2.A(activity), q0_2.c, null, ASDetailActivity.ToggleFlagWCoroutine(activity, null), 2)
            }
            3 -> {
                d_2.G(a_2.A(activity), q0_2.c, null, ASDetailActivity.ToggleFlagYCoroutine(activity, null), 2)
            }
            4 -> {
                ASDetailActivity.checkLocationPermission(activity)
            }
            5 -> {
                val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                val chooser = Intent.createChooser(intent, "Choose a file")
                activity.docResultForTS.launch(chooser)
            }
            6 -> {
                val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                val chooser = Intent.createChooser(intent, "Choose a file")
                activity.docResultForSitePlan.launch(chooser)
            }
            7 -> {
                val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                val chooser = Intent.createChooser(intent, "Choose a file")
                activity.docResultForOther.launch(chooser)
            }
            else -> {
                d_2.G(a_2.A(activity), q0_2.c, null, ASDetailActivity.ToggleSFlagJob(activity, null), 2)
            }
        }
    }
}
