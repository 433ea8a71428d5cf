package app.attendance

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.fenvetro.worksschememonitoring.R

/**
 * Shown when the location permission was refused before: tells why it is needed and opens the
 * app's settings to grant it; the attendance is submitted once the user tries again with it.
 */
class LocationHandlerAlertDialog(
    context: Context,
    destinationLat: Double,
    destinationLng: Double,
    onResult: (Boolean) -> Unit,
) {
    init {
        AlertDialog.Builder(context)
            .setMessage(R.string.permission_required_for_operation)
            .setPositiveButton(R.string.ok) { _, _ ->
                context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
