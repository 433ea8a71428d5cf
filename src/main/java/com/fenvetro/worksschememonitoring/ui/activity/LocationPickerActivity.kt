/*
 * Shows a map centred on the device location. initUI sets up the map view, sets the environment's
 * API key and application context, and attaches a basemap. It then starts the location display in
 * recentre mode, and the floating button repeats that step. locationDisplay stays null until
 * initUI runs, so the safe calls make earlier taps do nothing.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.databinding.ActivityLocationPickerBinding
import app.listeners.LocationPickerBinding
import com.sytenix.ApiKey
import com.sytenix.ArcGISEnvironment
import com.sytenix.location.LocationDisplayAutoPanMode
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.BasemapStyle
import com.sytenix.mapping.view.LocationDisplay
import com.sytenix.mapping.view.MapView
import kotlinx.coroutines.launch

class LocationPickerActivity : LocationPickerBinding() {

    /**
     * Lazy because binding is only assigned in onCreate; the first read happens in initUI.
     */
    internal val mapView: MapView by lazy { binding.mapView }
    lateinit var binding: ActivityLocationPickerBinding
    var locationDisplay: LocationDisplay? = null

    override fun initData() {
    }

    override fun setupListener() {
        binding.floatingButton.setOnClickListener {
            // Launched in lifecycleScope, so the work is cancelled when the activity is destroyed.
            lifecycleScope.launch {
                locationDisplay?.setAutoPanMode(LocationDisplayAutoPanMode.Recenter)
                locationDisplay?.dataSource?.start()
            }
        }

        binding.actionButton.setOnClickListener(com.sytenix.mapping.view.ActionClickListener(6, this))
    }

    override fun setupObserver() {
    }

    override fun initUI() {
        MapViewHelper.setUp(mapView)
        // The key and context are set before the map is created below.
        ArcGISEnvironment.apiKey =
            ApiKey.create("YOUR_ARCGIS_API_KEY")
        ArcGISEnvironment.applicationContext = applicationContext

        val map = ArcGISMap(BasemapStyle.OsmStandard)
        mapView.map = map
        locationDisplay = mapView.locationDisplay

        // Keep the map centred on the device location once the data source starts
        lifecycleScope.launch {
            locationDisplay?.setAutoPanMode(LocationDisplayAutoPanMode.Recenter)
            locationDisplay?.dataSource?.start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding comes before initialize() because setupListener and initUI read it.
        binding = ActivityLocationPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialize()
    }

    companion object {
        const val NO_ID: Int = 0
    }
}
