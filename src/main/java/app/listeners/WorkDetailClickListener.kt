package app.listeners

import android.content.Intent
import android.view.View
import a.a_2
import b8.d_2
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.TenderDetailActivity
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity

/**
 * Values 0 to 7 each have a branch; any other action value runs ToggleSheetCoroutine.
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
                val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                val chooser = Intent.createChooser(intent, "Choose a file")
                activity.documentPickerLauncher.launch(chooser)
            }
            2 -> {
                val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                // Unlike branch 1, the chooser title comes from a string resource here.
                val chooser = Intent.createChooser(intent, activity.getString(R.string.choose_a_file))
                activity.handoverPickerLauncher.launch(chooser)
            }
            3 -> {
                val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                val chooser = Intent.createChooser(intent, activity.getString(R.string.choose_a_file))
                // This branch opens a file chooser, and the picked file goes to
                // datePickerLauncher.
                activity.datePickerLauncher.launch(chooser)
            }
            4 -> {
                // These coroutines are passed null where the AS listeners pass q0_2.c, with 3
                // instead of 2 as the last argument.
                d_2.G(a_2.A(activity), null, null, WorkDetailActivity.ToggleCertCoroutine(activity, null), 3)
            }
            5 -> {
                val intent = Intent(activity, TenderDetailActivity::class.java)
                // expenditureItem may be null, so tenderId is passed through a_2.Y before going
                // into the extra.
                intent.putExtra("tender_id", a_2.Y(activity.expenditureItem?.tenderId))
                activity.pickerLauncher.launch(intent)
            }
            6 -> {
                d_2.G(a_2.A(activity), null, null, WorkDetailActivity.ToggleDetailsCoroutine(activity, null), 3)
            }
            7 -> {
                d_2.G(a_2.A(activity), null, null, WorkDetailActivity.ToggleFiltersCoroutine(activity, null), 3)
            }
            else -> {
                d_2.G(a_2.A(activity), null, null, WorkDetailActivity.ToggleSheetCoroutine(activity, null), 3)
            }
        }
    }
}
