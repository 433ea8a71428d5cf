package com.fenvetro.worksschememonitoring.map

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import app.databinding.MapFragmentBinding
import com.fenvetro.worksschememonitoring.R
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
import org.robolectric.util.ReflectionHelpers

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
        handPickerLayoutToItsBinding()
        val picker = Robolectric.buildActivity(LocationPickerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(picker.mapView.map)
        val display = picker.locationDisplay!!
        assertEquals(LocationDisplayAutoPanMode.Recenter, display.autoPanMode.value)
        assertEquals(LocationDataSourceStatus.Started, display.dataSource.status.value)

        picker.binding.actionButton.performClick()
        assertTrue(picker.isFinishing)
    }

    /**
     * The app's binding table (com.fenvetro.worksschememonitoring.DataBinderMapperImpl) is not built
     * yet; until it is, the picker's layout is handed to its binding as that table does.
     */
    private fun handPickerLayoutToItsBinding() {
        val mapper = ReflectionHelpers.getStaticField<MergedDataBinderMapper>(DataBindingUtil::class.java, "sMapper")
        mapper.addMapper(object : DataBinderMapper() {
            override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int) =
                if (layoutId == R.layout.activity_location_picker) MapFragmentBinding(component, view) else null
            override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int) = null
            override fun getLayoutId(tag: String?) = 0
            override fun convertBrIdToString(localId: Int): String? = null
        })
    }
}
