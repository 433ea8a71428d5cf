package com.fenvetro.worksschememonitoring.map

import android.Manifest
import android.app.Application
import android.os.Looper
import com.fenvetro.worksschememonitoring.start.DeviceStandIns
import android.location.LocationManager
import android.view.View
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.ASDetailActivity
import app.listeners.WorkDetailClickListener2
import app.model.SanctionDetail
import com.fenvetro.worksschememonitoring.ui.activity.LocationPickerActivity
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity
import com.google.gson.Gson
import com.sytenix.geometry.Point
import com.sytenix.mapping.Viewpoint
import com.sytenix.mapping.ViewpointType
import com.sytenix.mapping.view.MapView
import org.robolectric.shadows.ShadowDialog
import com.sytenix.location.LocationDataSourceStatus
import com.sytenix.location.LocationDisplayAutoPanMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.fenvetro.worksschememonitoring.viewmodel.await
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The map screens on the stand-in map engine. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapScreensTest {

    @Before
    fun device() {
        DeviceStandIns.install()
        // Granting fine location lets the location displays start their data source.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @Test
    fun locationPickerShowsTheMapRecenteringOnTheDeviceAndItsButtonHandsBackTheCenter() {
        val picker = Robolectric.buildActivity(LocationPickerActivity::class.java).setup().get()
        // Idling runs the work that setup posted, such as loading the map.
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(picker.mapView.map)
        // The picker has a location display once it is set up.
        val display = picker.locationDisplay!!
        assertEquals(LocationDisplayAutoPanMode.Recenter, display.autoPanMode.value)
        // The data source starts asynchronously, so its status is polled before the assertion.
        await { display.dataSource.status.value == LocationDataSourceStatus.Started }
        assertEquals(LocationDataSourceStatus.Started, display.dataSource.status.value)

        // the map's center, in WGS84, is handed back as the picked location
        picker.mapView.setViewpoint(Viewpoint(26.9, 75.8, 5000.0))
        // The action button finishes the picker with the current map centre as its result.
        picker.binding.actionButton.performClick()
        assertTrue(picker.isFinishing)
        val picked = shadowOf(picker).resultIntent
        // The coordinates come back as strings, and the first Viewpoint argument returns as the
        // latitude and the second as the longitude.
        assertEquals(listOf(26.9, 75.8), listOf("args_work_lat", "args_work_long").map { picked.getStringExtra(it)!!.toDouble() })
    }

    @Test
    fun workLocationMapOfTheTsScreenShowsTheDeviceLocationAndRecentersOnTheWork() {
        // the screen is taken before its creation, which needs the app's injection graph
        val screen = Robolectric.buildActivity(ASDetailActivity::class.java).get()
        // The activity is never created, so the Material theme is set by hand before the dialog
        // inflates its views.
        screen.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        // The screen's coordinates are strings, which the project-location button uses later.
        screen.latitude = "26.9"
        screen.longitude = "75.8"
        // Shows the dialog directly without going through the screen's creation.
        screen.showWorkLocationDialog()
        // Idling lets the dialog show and its map view start.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        val mapView = dialog.findViewById<MapView>(R.id.map)!!
        await { mapView.locationDisplay.dataSource.status.value == LocationDataSourceStatus.Started }
        assertEquals(LocationDataSourceStatus.Started, mapView.locationDisplay.dataSource.status.value)
        // The GPS provider is marked enabled before the my-location button is tapped.
        shadowOf(screen.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        dialog.findViewById<View>(R.id.fabMyLocation)!!.performClick()
        // The auto-pan mode is read right after the click, so it changes without a looper pass.
        assertEquals(LocationDisplayAutoPanMode.Recenter, mapView.locationDisplay.autoPanMode.value)

        // The map is moved away from the work so the project-location button's move can be seen.
        mapView.setViewpoint(Viewpoint(10.0, 10.0, 5000.0))
        dialog.findViewById<View>(R.id.fabProjectLocation)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val viewpoint = mapView.getCurrentViewpoint(ViewpointType.CenterAndScale)!!
        val center = viewpoint.targetGeometry as Point
        // The centre comes back with x as the longitude 75.8 and y as the latitude 26.9, and the
        // scale is 2000 instead of the 5000 set before.
        assertEquals(listOf(75.8, 26.9, 2000.0), listOf(center.x, center.y, viewpoint.targetScale))
    }

    @Test
    fun workDetailMapShowsTheWorkAsAMarkerAtItsPoint() {
        // the screen as built, before its injection runs, holding the work its detail loaded
        val screen = Robolectric.buildActivity(WorkDetailActivity::class.java).get()
        // The Material theme is needed because the activity is never created.
        screen.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        screen.expenditureItem = Gson().fromJson("""{"TS_Area_Longitude": "75.78102", "\u030cTS_Area_Latitude": "26.91102"}""", SanctionDetail::class.java)
        // onClick is called with a null view, so the listener must not need the clicked view to
        // open the map dialog.
        WorkDetailClickListener2(screen, 4).onClick(null)
        // Idling lets the dialog show and draw its graphics.
        shadowOf(Looper.getMainLooper()).idle()
        val map = ShadowDialog.getLatestDialog().findViewById<MapView>(R.id.map)!!
        // single() fails unless the map has exactly one overlay holding exactly one graphic, the
        // marker.
        val marker = map.graphicsOverlays.single().graphics.single().geometry as Point
        // The marker's x and y hold the work's longitude and latitude as parsed from the detail.
        assertEquals(75.78102 to 26.91102, marker.x to marker.y)
    }
}
