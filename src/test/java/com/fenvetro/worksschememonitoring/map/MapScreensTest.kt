package com.fenvetro.worksschememonitoring.map

import android.Manifest
import android.app.Application
import android.os.Looper
import com.fenvetro.worksschememonitoring.start.DeviceStandIns
import com.fenvetro.worksschememonitoring.ui.activity.LocationPickerActivity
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @Test
    fun locationPickerShowsTheMapRecenteringOnTheDeviceAndItsButtonClosesIt() {
        val picker = Robolectric.buildActivity(LocationPickerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(picker.mapView.map)
        val display = picker.locationDisplay!!
        assertEquals(LocationDisplayAutoPanMode.Recenter, display.autoPanMode.value)
        assertEquals(LocationDataSourceStatus.Started, display.dataSource.status.value)

        picker.binding.actionButton.performClick()
        assertTrue(picker.isFinishing)
    }
}
