/*
 * Gathers the work order form's fields, the activity's tender data and the signed-in user's SSO
 * ID, and converts the picked dates to API format. It then hands all of them to the view model's
 * work order submit job. The job is launched in the view model's scope, so this function returns
 * as soon as the job is started, not when it finishes.
 */
package app.listeners

import androidx.lifecycle.viewModelScope
import app.datepicker.toFormattedCurrentTime
import app.datepicker.getBase64FromPath
import app.datepicker.toApiDate
import app.session.SessionManager
import app.util.toSafeString
import app.viewmodel.jobs.workOrderSubmitCoroutine
import com.fenvetro.worksschememonitoring.ui.activity.WorkOrderInfoActivity
import kotlinx.coroutines.launch
import java.util.TimeZone

suspend fun WorkOrderInfoActivity.SubmitWorkOrderInfoCoroutine() {
    // only the first selected document is sent, base64 encoded
    val base64Files = selectedDocuments.firstOrNull()?.let { it.filePath.getBase64FromPath() }
    binding.run {
        val workName = includedLayout.editTextO.text.toSafeString()
        val viewModel = viewModel
        val proposalWorkID = tenderData?.getProposalWorkID().toSafeString()
        val tenderAssignmentID = tenderData?.getTenderAssignmentID().toSafeString()
        val flag = includedLayout.checkBoxK.isChecked
        // This and the other tenderData values are null when no tender data is present.
        val workIntoCategory = tenderData?.tenderFloated()
        val zoneType = includedLayout.editTextP.text.toString()
        val workingLocation = includedLayout.editTextL.text.toString()
        val tenderDate = toApiDate(includedLayout.textViewU.text.toString())
        // The issue date is the one picked in the form (today's when none is picked); the
        // submission date is today in the device time zone.
        val tenderIssueDate = toApiDate(includedLayout.textViewY.text.toString())
            .ifEmpty { toFormattedCurrentTime("yyyy-MM-dd", TimeZone.getDefault()) }
        val tenderSubmissionDate =
            toFormattedCurrentTime("yyyy-MM-dd", TimeZone.getDefault())
        // An empty work name becomes null rather than an empty string.
        val tenderAmount = workName.ifEmpty { null }
        val floatedDate = toApiDate(includedLayout.textViewX.text.toSafeString())
        val openingDate = toApiDate(includedLayout.textViewW.text.toSafeString())
        val remark = includedLayout.editTextN.text.toString().trim()
        // The !! makes this throw NullPointerException when the session has no user or the user
        // has no SSO ID, before any request is launched.
        val ssoID = SessionManager.getUser(this@SubmitWorkOrderInfoCoroutine)?.ssoId!!
        val bidOpened = tenderData?.bidOpened()
        val tenderStatus = tenderData?.getTenderStatus()
        val agencyName = includedLayout.editTextM.text.toSafeString()
        // If radio button R is checked the value is "Below"; any other state, including no choice
        // at all, gives "Above".
        val escalation = if (includedLayout.radioButtonR.isChecked) "Below" else "Above"
        viewModel.viewModelScope.launch {
            // The arguments are positional, so their order must match the parameter order of
            // workOrderSubmitCoroutine; workOrderId comes from the activity.
            viewModel.workOrderSubmitCoroutine(
                proposalWorkID,
                tenderAssignmentID,
                flag,
                workIntoCategory,
                bidOpened,
                zoneType,
                workingLocation,
                tenderDate,
                tenderIssueDate,
                tenderSubmissionDate,
                tenderAmount,
                floatedDate,
                openingDate,
                agencyName,
                escalation,
                tenderStatus,
                ssoID,
                base64Files,
                remark,
                workOrderId,
            )
        }

    }
}
