package app.listeners

import android.view.View
import app.coroutine.CoroutineLauncher
import app.util.lifecycleScopeOf
import com.sytenix.mapping.view.MapView
import com.fenvetro.worksschememonitoring.ui.activity.SubmitInspectionActivity
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity
import com.fenvetro.worksschememonitoring.ui.base.BaseActivity

/**
 * Coordinates are fixed at construction, so later location changes are not reflected on click.
 */
class MapClickListener(
    private val activity: BaseActivity,
    private val mapView: MapView,
    private val latitude: Double,
    private val longitude: Double,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Type 0 needs a SubmitInspectionActivity and any other value a WorkDetailActivity. A
        // mismatch throws on click.
        if(type == 0) {
            val activity = activity as SubmitInspectionActivity
            val position = SubmitInspectionActivity.DEFAULT_POSITION
            // Runs in the activity's lifecycle scope, so the viewpoint move is cancelled if the
            // activity is destroyed.
            CoroutineLauncher.launch(
                coroutineCtx = lifecycleScopeOf(activity),
                work = SubmitInspectionViewpointCoroutine(
                    mapView = mapView,
                    latitude = latitude,
                    longitude = longitude
                )
            )
        } else {
            val activity = activity as WorkDetailActivity
            val position = WorkDetailActivity.DEFAULT_TAB
            CoroutineLauncher.launch(
                coroutineCtx = lifecycleScopeOf(activity),
                work = WorkDetailViewpointCoroutine(
                    mapView = mapView,
                    latitude = latitude,
                    longitude = longitude
                )
            )
        }
    }

}
