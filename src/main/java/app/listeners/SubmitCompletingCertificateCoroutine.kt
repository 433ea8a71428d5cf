/*
 * Sends a completion certificate for the current work using the detail screen's form. It
 * Base64-encodes the first picked document and reads the signed-in user's SSO id and the work id,
 * stopping early if either is missing. It then reads the completed flag, date and certificate
 * number. It marks the view model's certificate result as loading and launches
 * WorkCertificateSubmit in the view-model scope, so this function returns without waiting for the
 * submission.
 */
package app.listeners

import androidx.lifecycle.viewModelScope
import app.datepicker.getBase64FromPath
import app.datepicker.toFormattedCurrentTime
import app.session.SessionManager
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.viewmodel.jobs.WorkCertificateSubmit
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity
import kotlinx.coroutines.launch
import java.util.TimeZone

suspend fun WorkDetailActivity.submitCompletingCertificate() {
    val document = completionCertDocuments.firstOrNull()
    // With no document, the Base64 text is empty and documentName below is null.
    val base64 = if (document != null) document.filePath.getBase64FromPath() else ""

    // Without a signed-in user or a work id, nothing is submitted and the result is left
    // unchanged.
    val ssoId = SessionManager.getUser(this@submitCompletingCertificate)?.ssoId ?: return
    val workId = this.workId ?: return

    viewModel.apply {
        val isCompleted =
            binding.includedToolbarBinding.basicLayout.radioButton.isChecked
        // The picked date, or today's as day-month-year in the device time zone when none is picked.
        val completedDate = binding.includedToolbarBinding.basicLayout.textView.text.toString()
            .ifEmpty { toFormattedCurrentTime("dd-MM-yyyy", TimeZone.getDefault()) }
        // The text is trimmed so spaces around the number are not sent.
        val certificateNumber =
            binding.includedToolbarBinding.basicLayout.editText.text.trim().toString()
        val documentName = completionCertDocuments.firstOrNull()?.fileName
        // Loading is set before launch, so that state is published before the job starts.
        _certificateResult.value = Resource.loading()
        viewModelScope.launch {
            WorkCertificateSubmit(
                viewModel = this@apply,
                ssoId = ssoId,
                workId = workId,
                certificateNo = certificateNumber,
                isCompleted = isCompleted,
                certificateDate = completedDate,
                remarks = "",
                documentName = documentName,
                documentPath = base64
            )
        }
    }
}
