package app.listeners

import androidx.lifecycle.viewModelScope
import app.common.formatCurrentTime
import app.common.getBase64FromPath
import app.session.SessionManager
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.viewmodel.jobs.WorkUcSubmit
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity
import kotlinx.coroutines.launch
import java.util.TimeZone

suspend fun WorkDetailActivity.submitWorkUc() {
    val document = ucSubmittedDocuments.firstOrNull()
    // With no document an empty string is sent as the path.
    val base64 = if (document != null) document.filePath.getBase64FromPath() else ""

    val ssoId = SessionManager.getUser(this@submitWorkUc)?.ssoId ?: return
    // Returns without setting a loading state when the user or work id is missing.
    val workId = getWorkId() ?: return

    getViewModel().apply {
        val amount =
            binding.includedToolbarBinding.ucSection.amountInput.text.toString()
        // Today's date in the device time zone, sent as the approved date.
        val documentDate = formatCurrentTime("dd-MM-yyyy", TimeZone.getDefault())
        val documentPath = base64
        val remarks =
            binding.includedToolbarBinding.ucSection.remarkInput.text.toString()
        val isAdjusted = binding.includedToolbarBinding.ucSection.adjustedCheckBox.isChecked
        val documentName = ucSubmittedDocuments.firstOrNull()?.fileName

        // Loading is set before the job starts, so observers see it first.
        ucSubmittedResultsView.value = Resource.loading()
        viewModelScope.launch(
            block = WorkUcSubmit(
                viewModel = this,
                ssoId = ssoId,
                workId = workId,
                amount = amount,
                approvedDate = documentDate,
                documentPath = documentPath,
                remarks = remarks,
                isAdjusted = isAdjusted,
                documentName = documentName
            )
        )
    }
}
