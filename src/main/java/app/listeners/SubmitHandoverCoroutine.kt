/*
 * Sends a work handover by passing the form values to submitHandover. Unlike the other submitters,
 * it sets no loading state and launches nothing of its own here. It Base64-encodes the first
 * handover document and returns early without the user's SSO id or the work id. The picked date
 * text goes through toApiDate before it is sent.
 */
package app.listeners

import app.datepicker.getBase64FromPath
import app.datepicker.toApiDate
import app.session.SessionManager
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity

suspend fun WorkDetailActivity.submitHandover() {
    val document = handoverDocuments.firstOrNull()
    val base64 = if (document != null) document.filePath.getBase64FromPath() else ""

    val ssoId = SessionManager.getUser(this@submitHandover)?.ssoId ?: return
    val workId = this.workId ?: return

    viewModel.apply {
        val handoverDate = toApiDate(binding.includedToolbarBinding.yearLayout.labelText.text.toString())
        // Only the recipient is trimmed; the remark is sent as typed.
        val handoverTo = binding.includedToolbarBinding.yearLayout.editFirst.text.trim().toString()
        val remark = binding.includedToolbarBinding.yearLayout.editSecond.text.toString()
        val documentName = handoverDocuments.firstOrNull()?.fileName

        // addedBy takes the user's SSO id, and a missing file name is sent as empty text.
        submitHandover(
            workId = workId,
            handoverDate = handoverDate,
            handoverTo = handoverTo,
            handoverFileName = documentName.orEmpty(),
            handoverDocumentStr = base64,
            remark = remark,
            addedBy = ssoId,
        )
    }
}
