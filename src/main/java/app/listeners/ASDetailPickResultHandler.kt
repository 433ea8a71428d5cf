/*
 * Handles the results of the AS detail screen's file pickers. The type given at construction
 * chooses where a picked Uri goes. Each attach call runs on the IO dispatcher in the activity's
 * lifecycle scope.
 */
package app.listeners

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.fenvetro.worksschememonitoring.ui.activity.ASDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.fenvetro.worksschememonitoring.ui.activity.attachUri
import com.fenvetro.worksschememonitoring.ui.activity.attachSiteplanDocument
import com.fenvetro.worksschememonitoring.ui.activity.attachOtherDocument

class ASDetailPickResultHandler(private val activity: ASDetailActivity, private val type: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Type 0 goes to the activity's general attachUri, 1 to the site plan and any other value
        // to the other-documents slot.
        when(type) {
            0 -> {
                val data = result?.data
                // A result with no returned intent, such as a cancelled pick, is ignored. The
                // intent's Uri is passed on as it is, even when it is null.
                data?.let {
                    activity.lifecycleScope.launch(Dispatchers.IO) { activity.attachUri(it.data) }
                }
            }

            1 -> {
                val data = result?.data
                data?.let {
                    activity.lifecycleScope.launch(Dispatchers.IO) { attachSiteplanDocument(it.data, activity) }
                }
            }

            else -> {
                val data = result?.data
                data?.let {
                    activity.lifecycleScope.launch(Dispatchers.IO) { attachOtherDocument(it.data, activity) }
                }
            }
        }
    }
}
