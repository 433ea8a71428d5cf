/*
 * Shows a dialog asking for the Location permission when invoked. OK and Cancel hand off to
 * SettingsDialogClickListener and DialogDismissListener, both built with the fragment and case 1.
 */
package app.attendance

import android.app.AlertDialog
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment

class LocationPermissionLambda(
    val fragment: StudentAttendanceFragment,
    proximity: Double,
    accuracy: Double
) : () -> Unit {
    override fun invoke() {
        // Needs the fragment to be attached, since requireContext throws otherwise.
        AlertDialog.Builder(fragment.requireContext())
            .setTitle("Location Permission Needed")
            .setMessage("This app needs the Location permission to determine your proximity to the saved location.")
            .setPositiveButton("OK", SettingsDialogClickListener(fragment, 1))
            .setNegativeButton("Cancel", DialogDismissListener(fragment, 1))
            .create()
            .show()
    }
}
