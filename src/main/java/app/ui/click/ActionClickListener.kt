/*
 * One click listener whose behaviour is chosen by the action code. The target and extra are cast
 * to whatever that branch needs, so a mismatched pair only fails, with ClassCastException, when
 * the view is clicked. Form branches check their inputs in a fixed order and stop at the first
 * failure with a message from the activity; only then do they confirm or submit. Other branches
 * recenter the map after permission and GPS checks, show a URL's image in a dialog, or hand the
 * click to a wrapped listener or an adapter. Action codes with no matching branch,
 * CLICK_FAMILY_MEMBER among them, reach the family member branch.
 */
package app.ui.click

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.sytenix.location.LocationDisplayAutoPanMode
import com.sytenix.mapping.view.MapView
import coil.load
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.google.android.material.snackbar.Snackbar
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.ASDetailActivity
import com.fenvetro.worksschememonitoring.ui.activity.InspectionResponseActivity
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity
import app.listeners.OpenLocationSettingsAction
import app.listeners.submitHandover
import com.fenvetro.worksschememonitoring.ui.activity.CompletionCertConfirm
import app.viewmodel.jobs.WorkStatusUpdate
import app.databinding.ItemWmCompletionCertBinding
import app.databinding.LayoutDialogShowImagesBinding
import app.databinding.ItemWmHandoverBinding
import app.databinding.ItemAddWorkStatusBinding
import app.model.JanaadhaarMember
import app.model.WardenActionPointData
import app.ui.ActionPointAdapter
import app.ui.FamilyMemberAdapter
import app.session.SessionManager
import app.util.toSafeString
import com.fenvetro.worksschememonitoring.app.common.Resource

/**
 * target and extra have no fixed type; each action code expects its own pair, as given by the
 * casts in its branch.
 */
class ActionClickListener(
    @JvmField val target: Any,
    @JvmField val action: Int,
    @JvmField val extra: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            CLICK_SNACKBAR_DISMISS -> {
                // The wrapped listener runs first, so it acts while the snackbar is still showing;
                // the snackbar is dismissed afterwards.
                val snackbar = target as Snackbar
                val original = extra as View.OnClickListener
                original.onClick(view)
                snackbar.dismiss()
            }
            CLICK_LOCATION_RECENTER -> {
                val activity = target as ASDetailActivity
                val mapView = extra as MapView
                // Three outcomes: permission with GPS on recenters the map; permission with GPS
                // off asks to open location settings; no permission shows a rationale or requests
                // the permission.
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
                    if (locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
                        mapView.locationDisplay.setAutoPanMode(LocationDisplayAutoPanMode.Recenter)
                    } else {
                        activity.showConfirmDialog(
                            title = activity.getString(R.string.permission_required),
                            msg = activity.getString(R.string.msg_enable_gps),
                            ok = activity.getString(R.string.open_setting),
                            cancel = activity.getString(R.string.cancel),
                            onConfirm = OpenLocationSettingsAction(activity)
                        )
                    }
                } else {
                    // The rationale shows when the system reports the user declined before;
                    // otherwise the permission is requested directly.
                    if (activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        activity.showLocationRationale()
                    } else {
                        // The result comes back to the activity with request code LOCATION_REQUEST, so
                        // the result handler has to check that same value.
                        androidx.core.app.ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            ASDetailActivity.LOCATION_REQUEST
                        )
                    }
                }
            }
            CLICK_IMAGE_DIALOG -> {
                val activity = target as InspectionResponseActivity
                val imageUrl = extra as String
                // The dialog can be cancelled and shows the image Coil loads from imageUrl.
                val dialogBuilder = AlertDialog.Builder(activity)
                val dialogBinding =
                    LayoutDialogShowImagesBinding.inflate(LayoutInflater.from(activity))
                dialogBuilder.setView(dialogBinding.root)
                dialogBuilder.setCancelable(true)

                dialogBinding.imageView.load(imageUrl)

                dialogBuilder.create().show()
            }
            CLICK_STATUS_UPDATE -> {
                val activity = target as WorkDetailActivity
                val b = extra as ItemAddWorkStatusBinding

                // Without a selected status, no other field is checked.
                val status = activity.selectedStatus
                if (status == null) {
                    activity.showMessage(activity.getString(R.string.msg_select_work_status))
                    return
                }

                val statusId = status.getWorkStatusId()
                // Statuses 3 and 8 require a date in text1 before the update is sent.
                if (statusId == 3 || statusId == 8) {
                    val dateStr = b.text1.text
                    if (dateStr.isNullOrEmpty()) {
                        activity.showMessage(activity.getString(R.string.msg_select_date))
                        return
                    }
                }

                // Statuses 4 to 7 require a non-empty remark in editField.
                if (statusId == 4 || statusId == 5 || statusId == 6 || statusId == 7) {
                    val remark = b.editField.text
                    if (remark.isNullOrEmpty()) {
                        activity.showMessage(activity.getString(R.string.msg_empty_remark))
                        return
                    }
                }

                val user = SessionManager.getUser(activity)
                // A missing user, ssoId or workId ends the click silently, with no message and no
                // loading state set.
                val acn = user?.ssoId ?: return

                val workId = activity.workId ?: return
                val viewModel = activity.viewModel
                // The status id and the spinner item's id are sent as text through toSafeString,
                // together with the remark and the user's ssoId as acn.
                val workStatusText = status.getWorkStatusId().toSafeString()
                val workStatusIdText = activity.selectedSpinnerItem?.getId().toSafeString()
                val remarksText = b.editField.text.toSafeString()
                // Loading is set on the click thread before the coroutine starts, so observers see
                // the pending state before the request begins.
                viewModel._statusUpdateResult.value = Resource.loading()
                // The update runs in the view model's scope (its request on IO), so it does not
                // block the click.
                viewModel.viewModelScope.launch {
                    WorkStatusUpdate(viewModel, workId, workStatusText, workStatusIdText, remarksText, acn)
                }

            }
            CLICK_COMPLETION_CERT_SUBMIT -> {
                // Unlike most branches, the binding comes in target and the activity comes in
                // extra.
                val b = target as ItemWmCompletionCertBinding
                val activity = extra as WorkDetailActivity
                // The amount is checked before the documents, so only the first missing input is
                // reported.
                if (b.editText.text.isNullOrEmpty()) {
                    activity.showMessage(activity.getString(R.string.msg_empty_work_amount))
                    return
                }
                if (activity.completionCertDocuments.isEmpty()) {
                    activity.showMessage(activity.getString(R.string.msg_select_completing_certificate))
                    return
                }
                // Nothing is uploaded here; CompletionCertConfirm runs only if the user confirms.
                activity.showConfirmDialog(
                    msg = activity.getString(R.string.alert_upload_completion_cert),
                    onConfirm = CompletionCertConfirm(activity)
                )
            }
            CLICK_SUBMIT_HANDOVER -> {
                val b = target as ItemWmHandoverBinding
                val activity = extra as WorkDetailActivity
                // The checks run in the order date, recipient, then documents, and the first gap
                // stops the submit.
                if (b.labelText.text.isNullOrEmpty()) {
                    activity.showMessage(activity.getString(R.string.select_date))
                    return
                }
                if (b.editFirst.text.isNullOrEmpty()) {
                    activity.showMessage(activity.getString(R.string.please_enter_handover_to_whom))
                    return
                }
                if (activity.handoverDocuments.isEmpty()) {
                    activity.showMessage(activity.getString(R.string.please_select_handover_document))
                    return
                }
                // submitHandover runs in the activity's lifecycleScope, so its coroutine is tied
                // to the activity's lifecycle.
                activity.lifecycleScope.launch { activity.submitHandover() }
            }
            CLICK_WORK_DOC_OPEN -> {
                val activity = target as WorkDetailActivity
                // Same image dialog as CLICK_IMAGE_DIALOG, but for WorkDetailActivity, inflated
                // with the activity's own layoutInflater.
                val imageUrl = extra as String
                val dialogBuilder = AlertDialog.Builder(activity)
                val dialogBinding =
                    LayoutDialogShowImagesBinding.inflate(activity.layoutInflater)
                dialogBuilder.setView(dialogBinding.root)
                dialogBuilder.setCancelable(true)

                val imageView = dialogBinding.imageView
                imageView.load(imageUrl)

                dialogBuilder.create().show()
            }
            CLICK_AP_REPORT_SELECT -> {
                val adapter = target as ActionPointAdapter
                val ap = extra as WardenActionPointData
                // The click goes to the adapter listener's onInfoClick with the tapped action
                // point.
                adapter.listener.onInfoClick(ap)
            }
            else -> {
                // Reached by CLICK_FAMILY_MEMBER and by any other unmatched code, so an unknown
                // code carrying other types in target or extra throws ClassCastException.
                val adapter = target as FamilyMemberAdapter
                val item = extra as JanaadhaarMember
                adapter.onMemberClick(item)
            }
        }
    }

    /**
     * Action codes 0 to 8, passed to the constructor; each must be paired with the target and
     * extra types its branch casts to.
     */
    companion object {
        const val CLICK_SNACKBAR_DISMISS = 0
        const val CLICK_LOCATION_RECENTER = 1
        const val CLICK_IMAGE_DIALOG = 2
        const val CLICK_STATUS_UPDATE = 3
        const val CLICK_COMPLETION_CERT_SUBMIT = 4
        const val CLICK_SUBMIT_HANDOVER = 5
        const val CLICK_WORK_DOC_OPEN = 6
        const val CLICK_AP_REPORT_SELECT = 7
        const val CLICK_FAMILY_MEMBER = 8
    }
}
