/*
 * Maps a click on the detail screen to one operation chosen by a fixed action number: going back,
 * flipping state flags, asking for location permission, or picking a document through a system
 * file chooser. Each document kind has its own launcher on the activity, so the result of a pick
 * is told apart by which launcher started it.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.fenvetro.worksschememonitoring.ui.activity.ASDetailActivity
import com.fenvetro.worksschememonitoring.ui.activity.toggleSFlagJob
import com.fenvetro.worksschememonitoring.ui.activity.toggleState4
import com.fenvetro.worksschememonitoring.ui.activity.toggleState5
import com.fenvetro.worksschememonitoring.ui.activity.toggleState7

/**
 * Actions 0 to 7 have branches; every other value runs the S-flag toggle.
 */
class ASDetailClickListener(private val activity: ASDetailActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(action){
            0 -> {
                // Going through the dispatcher lets any registered back callbacks handle the press
                // before the default behaviour.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                // Branches 1 to 3 and the fallback differ only in which flag they flip.
                activity.toggleState4()
            }
            2 -> {
                activity.toggleState5()
            }
            3 -> {
                activity.toggleState7()
            }
            4 -> {
                ASDetailActivity.checkLocationPermission(activity)
            }
            5 -> {
                // Branches 6 and 7 build the same any-type chooser; only the launcher differs.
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
                toggleSFlagJob(activity)
            }
        }
    }
}
