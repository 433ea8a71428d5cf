/*
 * Click handler for a location-permission dialog: labels 0 and 1 ask the fragment to request the
 * permission again, while any other label sends the user to this app's system settings page.
 */
package app.attendance

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment

class SettingsDialogClickListener(private val fragment: StudentAttendanceFragment, private val __label__: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (__label__) {
            0 -> {
                fragment.requestLocationPermission()
            }

            1 -> {
                fragment.requestLocationPermission()
            }

            else -> {
                // Open app settings
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The package URI names this app, so the system opens its details screen;
                    // requireActivity throws if the fragment is not attached to an activity.
                    data = Uri.fromParts("package", fragment.requireActivity().packageName, null)
                }
                fragment.startActivity(intent)
            }
        }
    }
}
