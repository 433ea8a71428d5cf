/*
 * Handles the inspection screen's picker results. Type 0 adds a photo and any other type adds a
 * document; each add runs on the IO dispatcher in the activity's lifecycle scope.
 */
package app.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.fenvetro.worksschememonitoring.ui.activity.SubmitInspectionActivity

class SubmitInspectionResultHandler(private val activity: SubmitInspectionActivity, private val type: Int): ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if(type == 0) {
            val resultCode = result.resultCode
            val data = result.data
            if(resultCode == Activity.RESULT_OK) {
                val fileUri = data?.data
                // A photo is added only while fewer than three are selected. The count is checked
                // before the async add finishes.
                if(activity.selectedImages.size < 3) {
                    activity.lifecycleScope.launch(Dispatchers.IO) { activity.addPhoto(fileUri) }
                    fileUri.toString()
                }
            } else if(resultCode == 64) {
                activity.showError(data?.getStringExtra("extra.error") ?: "Unknown Error!")
            }
        } else {
            // Document results skip the result-code check; they need only a returned intent.
            result.data?.let { data ->
                activity.lifecycleScope.launch(Dispatchers.IO) { activity.addDocument(data.data) }
            }
        }
    }
}
