/*
 * Submits attendance after a location check. After validation, it stops if everything is already
 * uploaded for this date. It then loads the hostel coordinates and installs a callback that stores
 * whether the user is at the hostel and submits on the IO dispatcher. Finally, it either asks for
 * fine-location permission or verifies the location.
 */
package app.attendance

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.fenvetro.worksschememonitoring.app.prefs.PrefsHelper
import app.session.SessionManager
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun StudentAttendanceFragment.LocationAttendanceCoroutine() {
    if (!validateAttendanceSubmission(true)) return

    val isUploadedMark = hsmsDao.isAllUploaded()
    // A repeat submission for the same date is refused, with the toast shown on the main thread.
    if (isUploadedMark && attendanceDate == hsmsDao.submitter) {
        withContext(Dispatchers.Main) {
            showToast(getString(R.string.msg_attendance_already_submitted))
        }
        return
    }
    val userSettings = SessionManager.getHostelDetailResponse(requireContext())
    // Coordinates are only replaced when user data is available
    if (userSettings != null) {
        // A missing first hostel or coordinate falls back to "0".
        latitude = userSettings.hostelDetails?.firstOrNull()?.latitude ?: "0"
        longitude = userSettings.hostelDetails?.firstOrNull()?.longitude ?: "0"
    }

    val destinationLat: Double = latitude.toDouble()
    val destinationLng: Double = longitude.toDouble()
    // The callback is set before any permission path runs.
    locationCallback = { isAtLocation ->
        if (isAtLocation) {
            PrefsHelper.save(
                requireContext(), "isAtLocation", true
            )
            val message = "You are at location!\nYou are $distanceKm Km far from the hostel.\n"

            // Each result starts a new IO coroutine that is not tied to the fragment's lifecycle.
            CoroutineScope(Dispatchers.IO).launch {
                submitAttendance(message, true)
            }
        } else {
            PrefsHelper.save(
                requireContext(), "isAtLocation", false
            )
            val message = "You are not at location!\nYou are $distanceKm Km far from the hostel."

            CoroutineScope(Dispatchers.IO).launch {
                submitAttendance(message, false)
            }
        }

    }

    val permission = Manifest.permission.ACCESS_FINE_LOCATION
    if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
        // When a rationale is due, the permission lambda runs on the main thread; otherwise
        // permission is requested directly.
        if (shouldShowRequestPermissionRationale(permission)) {
            StudentAttendanceFragment.runOnMainThread {
                LocationPermissionLambda(this, destinationLat, destinationLng).invoke()
            }
        } else {
            requestLocationPermission()
        }
    } else {
        verifyLocation(destinationLat, destinationLng)
    }
}
