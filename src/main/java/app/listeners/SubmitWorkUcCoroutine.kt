/*
 * Sends a UC record for the current work using the form's result section. It Base64-encodes the
 * first chosen UC document and returns early without the user's SSO id or the work id. It gathers
 * the texts, the date and the adjusted flag from the form. It then sets the view model's UC result
 * to loading and launches WorkUcSubmit in the view-model scope without waiting for it.
 */
package app.listeners

import androidx.lifecycle.viewModelScope
import app.datepicker.getBase64FromPath
import app.datepicker.toFormattedCurrentTime
import app.session.SessionManager
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.viewmodel.jobs.WorkUcSubmit
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity
import kotlinx.coroutines.launch
import java.util.TimeZone

suspend fun WorkDetailActivity.submitWorkUc() {
    val document = ucSubmittedDocuments.firstOrNull()
    // With no document, the Base64 text is empty and documentName below is null.
    val base64 = if (document != null) document.filePath.getBase64FromPath() else ""

    val ssoId = SessionManager.getUser(this@submitWorkUc)?.ssoId ?: return
    val workId = this.workId ?: return

    viewModel.apply {
        // The UC number goes where the job takes its first text.
        val amount =
            binding.includedToolbarBinding.resultLayout.startInput.text.toString()
        // The picked date, or today's in the device time zone when none is picked.
        val documentDate = binding.includedToolbarBinding.resultLayout.dateView.text.toString()
            .ifEmpty { toFormattedCurrentTime("dd-MM-yyyy", TimeZone.getDefault()) }
        val documentPath = base64
        val remarks =
            binding.includedToolbarBinding.resultLayout.endInput.text.toString()
        // The check box state goes to the job as isAdjusted.
        val isAdjusted = binding.includedToolbarBinding.resultLayout.checkBox.isChecked
        val documentName = ucSubmittedDocuments.firstOrNull()?.fileName

        // Loading is set before launch, so that state is published before the job starts.
        _ucSubmitResult.value = Resource.loading()
        viewModelScope.launch {
            // remarks come from endInput and ucAmount from remarkInput; ucAmount is read inside
            // the launched block as the job is built, so a form change must keep this
            // field-to-parameter mapping.
            WorkUcSubmit(
                viewModel = this@apply,
                ssoId = ssoId,
                workId = workId,
                amount = amount,
                approvedDate = documentDate,
                documentPath = documentPath,
                remarks = remarks,
                isAdjusted = isAdjusted,
                documentName = documentName,
                ucAmount = binding.includedToolbarBinding.resultLayout.remarkInput.text.toString()
            )
        }
    }
}
