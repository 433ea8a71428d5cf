package com.fenvetro.worksschememonitoring.ui.activity

import androidx.lifecycle.LifecycleOwner
import com.sytenix.mapping.view.MapView

/** The map view does not follow a lifecycle by itself: it is set to follow its screen's. */
object MapViewHelper {
    fun setUp(mapView: MapView) {
        (mapView.context as LifecycleOwner).lifecycle.addObserver(mapView)
    }
}
