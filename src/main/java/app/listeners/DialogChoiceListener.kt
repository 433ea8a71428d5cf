/*
 * Handles button and item clicks for dialogs shown by several screens, with caseIndex choosing the
 * behaviour and the cast applied to host. Case 0 opens the system app-details settings page for
 * this package. Cases 1 to 3 clear the stored session and restart at login in a fresh task. Case 4
 * uses the tapped item to start a file or camera pick. Any other value shows a permission toast.
 * Callers must pair each caseIndex with the matching host type, because a mismatched or null host
 * makes the cast throw when the dialog is clicked.
 */
package app.listeners

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.widget.Toast
import app.session.SessionManager
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.ASDetailActivity
import com.fenvetro.worksschememonitoring.ui.activity.HomeActivity
import com.fenvetro.worksschememonitoring.ui.activity.ModuleSelectionActivity
import com.fenvetro.worksschememonitoring.ui.activity.hsms.HSMSHomeActivity
import com.fenvetro.worksschememonitoring.ui.activity.studentaddmission.StudentAdmissionActivity
import com.fenvetro.worksschememonitoring.ui.auth.LoginActivity
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.WardenAttendanceFragment

/**
 * host is typed Any? so one listener class can serve both activities and a fragment. Each branch
 * casts it to the one type it expects.
 */
class DialogChoiceListener(val caseIndex: Int, val host: Any?):DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(caseIndex)
        {
            0->
            {
                val activity= host as ASDetailActivity
                dialog?.dismiss()
                // The package URI points the settings screen at this app's own details page.
                // NEW_TASK lets that screen start in its own task.
                val intent = android.content.Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    val uri = Uri.fromParts("package", activity.packageName, null)
                    setData(uri)
                    addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                activity.startActivity(intent)
            }

            1->
            {
                val activity= host as HomeActivity
                dialog?.dismiss()
                // The session is cleared before login is started, so the stored user is already
                // gone when the login screen opens.
                SessionManager.clearSession(activity)
                // NEW_TASK combined with CLEAR_TASK removes every activity in the current task, so
                // pressing Back on the login screen cannot return to the signed-in screens.
                val cleanIntent = Intent(activity, LoginActivity::class.java)
                    .setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                activity.startActivity(cleanIntent)
            }

            2->
            {
                val activity= host as ModuleSelectionActivity
                dialog?.dismiss()
                // This is the same sign-out sequence as case 1, hosted by the module selection
                // screen.
                SessionManager.clearSession(activity)
                val cleanIntent = Intent(activity, LoginActivity::class.java)
                    .setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                activity.startActivity(cleanIntent)
            }

            3->
            {
                val activity= host as HSMSHomeActivity
                dialog?.dismiss()
                // This is the same sign-out sequence as case 1, hosted by the HSMS home screen.
                SessionManager.clearSession(activity)
                val cleanIntent = Intent(activity, LoginActivity::class.java)
                    .setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                activity.startActivity(cleanIntent)
            }

            4->
            {
                val activity= host as StudentAdmissionActivity
                // which is the position of the tapped item: 0 picks a file of any type and 1 opens
                // the camera. Any other position does nothing.
                when(which)
                {
                     0->{
                        //Gallery
                        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                            type = "*/*"
                        }
                        // The result returns to the activity's onActivityResult with the
                        // PICK_FILE_REQUEST code, which lets it tell a file pick apart from a
                        // camera capture.
                        activity.startActivityForResult(intent, activity.PICK_FILE_REQUEST)
                    }

                    1->{
                        //Camera
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        // resolveActivity returns null when no installed app can handle image
                        // capture. Starting the intent in that case would throw
                        // ActivityNotFoundException, so a toast is shown instead.
                        if (intent.resolveActivity(activity.packageManager) != null) {
                            activity.startActivityForResult(intent, activity.CAPTURE_PHOTO_REQUEST)
                        } else {
                            Toast.makeText(
                                activity,
                                "No camera app found",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            else->
            {
                // This host is a fragment, not an activity, so the toast uses requireContext(),
                // which throws if the fragment is not attached.
                val activity= host as WardenAttendanceFragment
                Toast.makeText(
                    activity.requireContext(),
                    activity.getString(R.string.permission_required_for_operation),
                    Toast.LENGTH_SHORT
                ).show()
                dialog?.dismiss()
            }
        }
    }
}
