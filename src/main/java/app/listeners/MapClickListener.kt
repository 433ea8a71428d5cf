/*
 * Click listener that launches SubmitInspectionViewpointCoroutine on the given map view, in the
 * lifecycle scope of the inspection or the work detail activity.
 */
package app.listeners

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.sytenix.mapping.view.MapView
import com.fenvetro.worksschememonitoring.ui.activity.SubmitInspectionActivity
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity
import com.fenvetro.worksschememonitoring.ui.base.BaseActivity

class MapClickListener(
    private val activity: BaseActivity,
    private val mapView: MapView,
    private val latitude: Double,
    private val longitude: Double,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Type 0 needs a SubmitInspectionActivity and any other type a WorkDetailActivity; a
        // mismatch throws ClassCastException. The cast is only there to reach the activity's
        // lifecycleScope, so the coroutine is cancelled with that activity.
        if(type == 0) {
            val activity = activity as SubmitInspectionActivity
            activity.lifecycleScope.launch(block = SubmitInspectionViewpointCoroutine(mapView, latitude, longitude, null) as suspend CoroutineScope.() -> Unit)
        } else {
            val activity = activity as WorkDetailActivity
            // The same viewpoint move as the inspection map's: the work's point at 1:2000.
            activity.lifecycleScope.launch(block = SubmitInspectionViewpointCoroutine(mapView, latitude, longitude, null) as suspend CoroutineScope.() -> Unit)
        }
    }

}
