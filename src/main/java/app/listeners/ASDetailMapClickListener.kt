package app.listeners

import android.view.View
import app.coroutine.CoroutineLauncher
import app.util.lifecycleScopeOf
import com.sytenix.mapping.view.MapView
import com.fenvetro.worksschememonitoring.ui.activity.ASDetailActivity

/**
 * Recentres the map on the coordinates given here. Later changes to the activity's location are
 * not picked up.
 */
class ASDetailMapClickListener(
    private val activity: ASDetailActivity,
    private val mapView: MapView,
    private val latitude: Double,
    private val longitude: Double
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val position = ASDetailActivity.ZERO_INDEX
        // Tied to the activity's lifecycle scope, so it stops when the activity is destroyed.
        CoroutineLauncher.launch(
            coroutineCtx = lifecycleScopeOf(activity),
            work = AsDetailViewpointCoroutine(
                mapView = mapView,
                latitude = latitude,
                longitude = longitude
            )
        )
    }
}
