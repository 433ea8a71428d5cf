/*
 * Receives activity results for WorkDetailActivity and routes each one by case number. Case 0
 * reloads work data after a successful return, while the other cases pass the returned content URI
 * to a picker handler in the activity's lifecycleScope.
 */
package app.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.fenvetro.worksschememonitoring.ui.activity.DocPickerAdjustedCoroutine
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity
import com.fenvetro.worksschememonitoring.ui.activity.expenditurePicker
import com.fenvetro.worksschememonitoring.ui.activity.handoverPicker
import kotlinx.coroutines.launch

class WorkDetailResultListener(
    val activity: WorkDetailActivity,
    val caseId: Int
) : ActivityResultCallback<ActivityResult?> {

    override fun onActivityResult(result: ActivityResult?) {
        when (caseId) {
            0 -> {
                // Case 0 requires a non-null result, and a null one throws; any result code other
                // than RESULT_OK leaves the work data as it is.
                if (result!!.resultCode == Activity.RESULT_OK) {
                    activity.loadWorkData()
                }
            }

            1 -> {
                // Cases 1 to 3 ignore the result code and act whenever an Intent is returned; its
                // data URI is passed on even if it is null.
                if (result != null) {
                    result.data?.let { intent ->
                        activity.lifecycleScope.launch { activity.expenditurePicker(intent.data) }
                    }
                }
            }

            2 -> {
                if (result != null) {
                    result.data?.let { intent ->
                        activity.lifecycleScope.launch(block = DocPickerAdjustedCoroutine(intent.data, activity))
                    }

                }
            }

            else -> {
                // Every caseId other than 0 to 2 goes to handoverPicker.
                if (result != null) {

                    result.data?.let { intent ->
                        activity.lifecycleScope.launch { activity.handoverPicker(intent.data) }
                    }
                }
            }
        }
    }
}
