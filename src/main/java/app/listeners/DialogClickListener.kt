/*
 * Dialog button handler shared by two screens. The constructor's type picks what the second
 * argument must be.
 */
package app.listeners

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import com.fenvetro.worksschememonitoring.ui.activity.ASDetailActivity
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.WardenAttendanceFragment

class DialogClickListener(private val type: Int, private val activity: Any): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Type 0 needs an ASDetailActivity and only tells the user that permission is required.
        // Any other type needs a WardenAttendanceFragment, or the cast throws.
        if(type == 0) {
            val activity = activity as ASDetailActivity
            activity.let { Toast.makeText(it, "Permission required for operation", Toast.LENGTH_SHORT).show() }
            dialog.dismiss()
        } else {
            val activity = activity as WardenAttendanceFragment
            dialog.dismiss()
            // Opens this app's system details page so the user can grant the permission by hand.
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.requireActivity().packageName, null),
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }
    }
}
