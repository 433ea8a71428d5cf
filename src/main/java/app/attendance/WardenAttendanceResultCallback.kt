/*
 * Receives activity results for the warden attendance fragment, with the constructor id choosing
 * how to read the result. Id 0 treats it as a location permission grant: if granted it fetches the
 * location when GPS is on, and otherwise it calls checkLocationPermission again; if refused it
 * shows the permission dialog. Any other id treats it as an image picker ActivityResult. An OK
 * result passes the image uri to onSelfiePhotoResult, and the picker's error code shows a toast.
 */
package app.attendance

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.WardenAttendanceFragment
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class WardenAttendanceResultCallback(
    private val fragment: WardenAttendanceFragment,
    private val id: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        with(fragment) {
            when (this@WardenAttendanceResultCallback.id) {
                0 -> {
                    // The cast throws ClassCastException if this callback, registered with id 0,
                    // gets anything other than a Boolean.
                    val granted = result as Boolean
                    if (granted) {
                        // Check GPS once the permission is granted
                        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            fetchCurrentLocation()
                        } else {
                            checkLocationPermission()
                        }
                    } else {
                        showPermissionDialog()
                    }
                }
                else -> {
                    val res = result as ActivityResult
                    var s: String? = null
                    val data = res.data
                    // Result codes other than the two handled here, such as a cancelled pick, do
                    // nothing.
                    when (res.resultCode) {
                        Activity.RESULT_OK -> {
                            // Handle the selected image
                            val fileUri = data?.data
                            // Launched in the fragment's lifecycleScope, so the work is cancelled
                            // when the fragment is destroyed; fileUri is null when no intent came
                            // back.
                            fragment.lifecycleScope.launch {
                                onSelfiePhotoResult(fileUri)
                            }
                        }
                        // The picker reported an error
                        64 -> {
                            if (data != null) {
                                s = data.getStringExtra("extra.error")
                            }
                            // Falls back to "Unknown Error!" when there is no intent or it carries
                            // no "extra.error" string.
                            showToast(s ?: "Unknown Error!")
                        }
                    }
                }
            }
        }
    }
}
