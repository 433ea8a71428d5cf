/*
 * Maps a click on the work detail screen to one operation chosen by a fixed action number. File
 * pickers and the tender screen start through launchers the activity registered, so their results
 * come back to the activity. Section toggles and filters run as coroutines in the activity's
 * lifecycle scope, which cancels them when the activity is destroyed.
 */
package app.listeners

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.TenderDetailActivity
import com.fenvetro.worksschememonitoring.ui.activity.ToggleSheetCoroutine
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailE1
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailG1
import com.fenvetro.worksschememonitoring.ui.activity.toggleFilters
import kotlinx.coroutines.launch

/**
 * Actions 0 to 7 have branches; any other value toggles the sheet.
 */
class WorkDetailClickListener(
    private val activity: WorkDetailActivity, private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                // Branches 1 to 3 open the same any-type file chooser and differ only in the
                // launcher that receives the picked file.
                val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                val chooser = Intent.createChooser(intent, "Choose a file")
                activity.dateExtensionDocLauncher.launch(chooser)
            }
            2 -> {
                val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                val chooser = Intent.createChooser(intent, activity.getString(R.string.choose_a_file))
                activity.completionCertDocLauncher.launch(chooser)
            }
            3 -> {
                val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                val chooser = Intent.createChooser(intent, activity.getString(R.string.choose_a_file))
                activity.handoverDocLauncher.launch(chooser)
            }
            4 -> {
                // Each header opens its own section and closes the others.
                activity.lifecycleScope.launch { WorkDetailE1(activity) }
            }
            5 -> {
                // Started through tenderLauncher rather than startActivity, so the activity's
                // registered callback receives the tender screen's result.
                val intent = Intent(activity, TenderDetailActivity::class.java)
                // expenditureItem may be null, so the extra may read "null".
                intent.putExtra("tender_id", activity.expenditureItem?.tenderId.toString())
                activity.tenderLauncher.launch(intent)
            }
            6 -> {
                activity.lifecycleScope.launch { WorkDetailG1(activity) }
            }
            7 -> {
                activity.lifecycleScope.launch { activity.toggleFilters() }
            }
            else -> {
                // ToggleSheetCoroutine(activity) is handed over as the coroutine body itself
                // rather than called inside a lambda.
                activity.lifecycleScope.launch(block = ToggleSheetCoroutine(activity))
            }
        }
    }
}
