/*
 * Click listener for the AS detail map: each click launches AsDetailViewpointCoroutine, built from
 * the stored map view and coordinates, in the activity's lifecycle scope.
 */
package app.listeners

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.sytenix.mapping.view.MapView
import com.fenvetro.worksschememonitoring.ui.activity.ASDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ASDetailMapClickListener(
    private val activity: ASDetailActivity,
    private val mapView: MapView,
    private val latitude: Double,
    private val longitude: Double
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The object is cast to a suspend block so it can be passed to launch, and lifecycleScope
        // cancels it once the activity is destroyed.
        @Suppress("UNCHECKED_CAST")
        activity.lifecycleScope.launch(
            block = AsDetailViewpointCoroutine(mapView, latitude, longitude, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
