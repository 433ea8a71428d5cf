/*
 * Passes the data URI returned by an activity launched from WorkDetailActivity to one of three
 * handlers, chosen by caseIndex. Each handler runs as a coroutine in the activity's
 * lifecycleScope, so it is cancelled if the activity is destroyed.
 */
package app.listeners

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.fenvetro.worksschememonitoring.ui.activity.DocPickerSubmittedCoroutine
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailHandler
import com.fenvetro.worksschememonitoring.ui.activity.dataExtensionPicker
import kotlinx.coroutines.launch

class ActivityResultHandler(val host:WorkDetailActivity, val caseIndex: Int):ActivityResultCallback<ActivityResult?> {
    override fun onActivityResult(result: ActivityResult?) {
        // In every branch, a null result or a result without an intent is ignored. The intent's
        // data URI may itself be null and is passed on unchanged.
        when(caseIndex)
        {
            0->
            {
                result?.data?.let { intent ->
                    val data = intent.data
                    host.lifecycleScope.launch { host.dataExtensionPicker(data) }
                }
            }

            1->
            {
                result?.data?.let { intent ->
                    val data = intent.data
                    // DocPickerSubmittedCoroutine is handed in directly as the coroutine body
                    // instead of being wrapped in a lambda.
                    host.lifecycleScope.launch(block = DocPickerSubmittedCoroutine(data, host))
                }
            }

            else->
            {
                result?.data?.let { intent ->
                    val data = intent.data
                    // Any caseIndex other than 0 or 1 lands here. The handler object is
                    // constructed inside the coroutine, so its constructor runs on the
                    // lifecycleScope's main dispatcher.
                    host.lifecycleScope.launch { WorkDetailHandler(data, host) }
                }
            }
        }
    }
}
