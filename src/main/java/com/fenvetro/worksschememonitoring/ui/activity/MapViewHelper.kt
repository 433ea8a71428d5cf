package com.fenvetro.worksschememonitoring.ui.activity

import android.app.Dialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.sytenix.mapping.view.MapView
import kotlinx.coroutines.launch

/** The map view does not follow a lifecycle by itself: it is set to follow its screen's. */
object MapViewHelper {
    fun setUp(mapView: MapView) {
        (mapView.context as LifecycleOwner).lifecycle.addObserver(mapView)
    }

    /**
     * A map shown in a dialog is released when the dialog closes: it stops following the screen,
     * its renderer is disposed and its location display stopped.
     */
    fun releaseOnDismiss(dialog: Dialog, mapView: MapView, owner: LifecycleOwner) {
        dialog.setOnDismissListener {
            owner.lifecycle.removeObserver(mapView)
            mapView.onDestroy(owner)
            owner.lifecycleScope.launch { mapView.locationDisplay.dataSource.stop() }
        }
    }
}
