package app.listeners

import app.common.getBase64FromPath
import app.common.toApiDate
import app.session.SessionManager
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity

suspend fun WorkDetailActivity.submitHandover() {
    val document = handoverDocuments.firstOrNull()
    val base64 = if (document != null) document.filePath.getBase64FromPath() else ""

    val ssoId = SessionManager.getUser(this@submitHandover)?.ssoId ?: return
    val workId = getWorkId() ?: return

    getViewModel().apply {
        // The remark input is sent as the document number.
        val documentNumber =
            binding.includedToolbarBinding.handoverSection.remarkInput.text.toString()
        val documentDate =
            binding.includedToolbarBinding.handoverSection.dateInput.text.toString()
                .toApiDate() ?: ""
        // The trimmed note input is sent as completingCertificateYes.
        val completingCertificateYes =
            binding.includedToolbarBinding.handoverSection.noteInput.text.trim().toString()
        val documentPath = base64
        val documentName = handoverDocuments.firstOrNull()?.fileName

        // Runs the view model's handover submit directly, with no loading state set here.
        submitHandover(
            ssoId = ssoId,
            workId = workId,
            documentNo = documentNumber,
            documentDate = documentDate,
            documentPath = documentPath,
            documentName = documentName,
            completingCertificateYes = completingCertificateYes,
        )
    }
}
