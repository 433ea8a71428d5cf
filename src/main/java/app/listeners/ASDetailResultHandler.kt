/*
 * Handles the AS detail screen's activity results. With type 0 it takes a picked work location,
 * with 1 a DPR document, and with any other value a drawing document; the documents are attached
 * on the IO dispatcher.
 */
package app.listeners

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.fenvetro.worksschememonitoring.ui.activity.ASDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.fenvetro.worksschememonitoring.ui.activity.attachDprDocument
import com.fenvetro.worksschememonitoring.ui.activity.attachDrawingDocument

class ASDetailResultHandler(private val activity: ASDetailActivity, private val type: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when(type) {
            0 -> {
                val data = result?.data
                if(data != null) {
                    // Both extras are read as strings and stored on the activity even when
                    // missing, so a result lacking them clears the earlier coordinates.
                    val latitude = data.extras?.getString("args_work_lat")
                    activity.latitude = latitude
                    val longitude = data.extras?.getString("args_work_long")
                    activity.longitude = longitude
                    // The header title changes only when both values are non-empty; for example
                    // "12.5" and "77.1" show as "12.5 - 77.1", while an empty longitude leaves the
                    // old title.
                    if(activity.latitude.isNullOrEmpty().not() && activity.longitude.isNullOrEmpty().not()) {
                        val coordinate = "${activity.latitude} - ${activity.longitude}"
                        activity.binding.includeHeader.titleLabel.text = coordinate
                    }
                }
            }

            1 -> {
                val data = result?.data
                // A null intent means nothing is attached; the Uri inside is passed through as it
                // is.
                data?.let {
                    activity.lifecycleScope.launch(Dispatchers.IO) { attachDprDocument(it.data, activity) }
                }
            }

            else -> {
                val data = result?.data
                data?.let {
                    activity.lifecycleScope.launch(Dispatchers.IO) { attachDrawingDocument(it.data, activity) }
                }
            }
        }
    }
}
