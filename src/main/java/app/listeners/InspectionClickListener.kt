/*
 * Dispatches clicks on the inspection submission screen by caseIndex. Case 0 takes a cropped
 * camera photo unless three photos are already selected, case 1 goes back, case 2 opens the
 * inspection detail screen for the current work, and any other value shows the media picker
 * dialog. Every branch acts on the SubmitInspectionActivity it was given, reading its
 * selectedImages and handing results back through callbacks and the listener it owns.
 */
package app.listeners

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.util.StringUtils
import app.dialog.MediaPickerDialogFragment
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.InspectionDetailActivity
import com.fenvetro.worksschememonitoring.ui.activity.SubmitInspectionActivity
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.constant.ImageProvider

class InspectionClickListener(val host: SubmitInspectionActivity, val caseIndex: Int):View.OnClickListener
{
    override fun onClick(v: View?) {
        when(caseIndex)
        {
            0->
            {
                // With 0 to 2 photos selected the camera opens. At 3 or more only the alert is
                // shown, and its positive action is PhotoLimitAlertAction.
                if(host.selectedImages.size>=3)
                {
                    host.showAlertDialog(
                        title=host.getString(R.string.alert),
                        message = "You can submit only 3 photos at a time",
                        isNegativeEnabled = false,
                        positiveButtonClickListener = SubmitInspectionActivity.PhotoLimitAlertAction
                    )
                }
                else
                {
                    // The builder is set to the camera source with cropping enabled. createIntent
                    // passes the built intent to CameraIntentCallback instead of launching it
                    // here.
                    val picker = ImagePicker.Builder(host)
                    picker.provider(ImageProvider.CAMERA)
                    picker.crop()
                    picker.createIntent(SubmitInspectionActivity.CameraIntentCallback(host))
                }
            }

            1->
            {
                // Going through the dispatcher runs any registered back callbacks first, exactly
                // as the system Back button would.
                host.onBackPressedDispatcher.onBackPressed()
            }

            2->
            {
                // The work id goes through toSafeString and is sent under the args_inspection_id
                // key.
                val intent = Intent(host, InspectionDetailActivity::class.java)
                    .putExtra("args_inspection_id", StringUtils.toSafeString(host.getWorkId()))
                host.startActivity(intent)
            }

            else->
            {
                val bundle = Bundle()
                val fragment = MediaPickerDialogFragment()
                // The listener is assigned on the companion object, not the fragment instance. It
                // is therefore shared by every MediaPickerDialogFragment and replaced each time
                // this branch runs.
                MediaPickerDialogFragment.listener = host.mediaPickerListener
                // The arguments bundle is empty.
                fragment.arguments = bundle
                fragment.show(host.supportFragmentManager, "HostelInfoDialogFrag")
            }
        }
    }

}
