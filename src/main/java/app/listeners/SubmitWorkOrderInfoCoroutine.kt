package app.listeners

import androidx.lifecycle.viewModelScope
import app.datepicker.formatCurrentTime
import app.datepicker.getBase64FromPath
import app.datepicker.toApiDate
import app.session.SessionManager
import app.util.toSafeString
import app.viewmodel.jobs.WorkOrderSubmitCoroutine
import com.fenvetro.worksschememonitoring.ui.activity.WorkOrderInfoActivity
import kotlinx.coroutines.launch
import java.util.TimeZone

/**
 * Builds the work order request from the form and launches it without waiting for the result.
 */
suspend fun WorkOrderInfoActivity.SubmitWorkOrderInfoCoroutine() {
    // only the first selected document is sent, base64 encoded
    val base64Files = selectedDocuments.firstOrNull()?.let { getBase64FromPath(it.filePath) }
    binding.run {
        val workName = includedLayout.workNameEdit.text.toSafeString()
        val viewModel = viewModel.value
        val proposalWorkID = getTenderData()?.getProposalWorkID().toSafeString()
        val tenderAssignmentID = getTenderData()?.getTenderAssignmentID().toSafeString()
        val flag = includedLayout.flagCheckBox.isChecked
        // This and the other getTenderData() values are null when no tender data is present.
        val workIntoCategory = getTenderData()?.isTenderFloated()
        val zoneType = includedLayout.statusText.text.toString()
        val workingLocation = includedLayout.locationEdit.text.toString()
        val tenderDate = includedLayout.startDateEdit.text.toString().toApiDate()
        // Issue and submission dates are both today in the device time zone, never taken from the
        // form.
        val tenderIssueDate =
            "yyyy-MM-dd".formatCurrentTime(TimeZone.getDefault())
        val tenderSubmissionDate =
            "yyyy-MM-dd".formatCurrentTime(TimeZone.getDefault())
        // An empty work name field is sent as null rather than an empty string.
        val tenderAmount = workName.ifEmpty { null }
        val floatedDate = includedLayout.expectedStartEdit.text.toSafeString().toApiDate()
        val openingDate = includedLayout.expectedEndEdit.text.toSafeString().toApiDate()
        val remark = includedLayout.notesEdit.text.toString().trim()
        // Throws NullPointerException when the session has no user or no SSO id.
        val ssoID = SessionManager.getUserModel(this@SubmitWorkOrderInfoCoroutine)?.getSsoId()!!
        val bidOpened = getTenderData()?.isBidOpened()
        val tenderStatus = getTenderData()?.getTenderStatus()
        val agencyName = includedLayout.remarkEdit.text.toSafeString()
        // Any unchecked state is sent as "Above".
        val escalation = if (includedLayout.belowCheckBox.isChecked) "Below" else "Above"
        val submitCoroutine = WorkOrderSubmitCoroutine(
            viewModel,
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
            null,
        )
        viewModel.viewModelScope.launch(block = submitCoroutine)

    }
}
