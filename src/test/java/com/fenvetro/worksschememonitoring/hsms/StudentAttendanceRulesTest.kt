/*
 * Checks the student attendance fragment's rules without attaching it to a screen. One test calls
 * the static isWithinWindow with times built by at(); the other fills in the fragment's context
 * and callback fields by hand, stores a radius in prefs, and feeds two simulated GPS fixes to
 * verifyLocation. Each call reports its verdict through locationCallback and writes the distance
 * and the device's coordinates to prefs, and the last call's values are the ones that remain.
 */
package com.fenvetro.worksschememonitoring.hsms

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.location.Location
import android.location.LocationManager
import app.model.AttendanceSettingData
import com.fenvetro.worksschememonitoring.app.prefs.PrefsHelper
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

/** The student attendance screen's rules: the attendance time window and the distance to the hostel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StudentAttendanceRulesTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    /**
     * Sets only the hour and minute on today's date and leaves the seconds as they are now, so
     * at(9, 59) can be any second inside 09:59.
     */
    private fun at(hour: Int, minute: Int) = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute) }

    @Test
    fun attendanceIsTakenOnlyInsideTheWindowOfTheMasterData() {
        // The window comes from the master data as "HH:mm" strings.
        val window = AttendanceSettingData(startTime = "05:00", endTime = "10:00")
        // The start is inclusive and the end exclusive: 05:00 and 09:59 are inside, 10:00 is
        // outside, and 04:59 and 14:30 fall on either side.
        assertEquals(
            listOf(false, true, true, false, false),
            listOf(at(4, 59), at(5, 0), at(9, 59), at(10, 0), at(14, 30)).map { StudentAttendanceFragment.isWithinWindow(window, it) },
        )
        // Missing settings mean no window at all, so every time is refused.
        assertEquals(false, StudentAttendanceFragment.isWithinWindow(null, at(6, 0)))
    }

    @Test
    fun theDistanceToTheHostelIsKeptForTheUploadAndDecidesIsAtLocation() {
        // Granting fine location lets verifyLocation read the simulated fix.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val results = ArrayList<Boolean>()
        val fragment = StudentAttendanceFragment().apply {
            // The fragment is never attached, so it gets its context through these fields instead
            // of a host activity.
            contextWrapper = ContextWrapper(this@StudentAttendanceRulesTest.context)
            contextWrapperReady = true
            // The callback runs once per verifyLocation call, and results collects the verdicts in
            // call order.
            locationCallback = { results.add(it) }
        }
        // The radius is stored as a string in metres under "RadiusInMeter", which verifyLocation
        // reads back.
        PrefsHelper.putString(context, "RadiusInMeter", "500")
        // Both fixes share the hostel's longitude 75.8 and differ from its latitude 26.9124 by
        // 0.0026 and 0.0176 degrees.
        for (latitude in listOf(26.9150, 26.9300)) {
            // simulateLocation makes this the last known GPS fix before each verifyLocation call.
            shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; longitude = 75.8 })
            fragment.verifyLocation(26.9124, 75.8)
        }
        // 0.29 km lies within the 500 m radius, 1.95 km does not
        assertEquals(listOf(true, false), results)
        // The stored values belong to the second fix, so each call overwrites the distance in
        // kilometres and the coordinates kept for the upload.
        assertEquals(listOf("1.95", "26.93", "75.8"), listOf("nDistanceFromHostal", "attandLatitude", "attandLongitude").map { PrefsHelper.get(context, String::class.java, it) })
    }
}
