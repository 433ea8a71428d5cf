package app.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.coroutines.CoroutineLauncher
import app.util.StringUtils
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity

class WorkDetailResultListener(
    val activity: WorkDetailActivity,
    val caseId: Int
) : ActivityResultCallback<ActivityResult?> {

    /**
     * Only case 0 uses !!, so a null result throws there, while the other cases skip a null result
     * or missing data without doing anything.
     */
    override fun onActivityResult(result: ActivityResult?) {
        when (caseId) {
            0 -> {
                // Work data is reloaded only on RESULT_OK, and any other result code leaves the
                // screen unchanged.
                if (result!!.resultCode == Activity.RESULT_OK) {
                    activity.loadWorkData()
                }
            }

            1 -> {
                if (result != null) {
                    // intent.data can still be null and is passed to the task unchanged.
                    result.data?.let { intent ->
                        CoroutineLauncher.launch(
                            StringUtils.lifecycleScope(activity),
                            null,
                            null,
                            WorkDetailActivity.ExpenditureFileTask(intent.data, activity, null),
                            3
                        )
                    }
                }
            }

            2 -> {
                if (result != null) {
                    result.data?.let { intent ->
                        CoroutineLauncher.launch(
                            StringUtils.lifecycleScope(activity),
                            null,
                            null,
                            WorkDetailActivity.UcAdjustedFileTask(intent.data, activity, null),
                            3
                        )
                    }

                }
            }

            else -> {
                // Every caseId other than 0 to 2 is treated as a handover file result.
                if (result != null) {

                    result.data?.let { intent ->
                        CoroutineLauncher.launch(
                            StringUtils.lifecycleScope(activity),
                            null,
                            null,
                            WorkDetailActivity.HandoverFileTask(intent.data, activity, null),
                            3
                        )
                    }
                }
            }
        }
    }
}
