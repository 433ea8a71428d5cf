/*
 * Submits an expenditure entry for the current work. Like the other detail-screen submitters, it
 * Base64-encodes the first chosen document and stops if the user's SSO id or the work id is
 * missing. It then reads the selections and form texts, marks the view model's expenditure result
 * as loading, and launches WorkExpenditureSubmit in the view-model scope without waiting for it.
 */
package app.listeners

import androidx.lifecycle.viewModelScope
import app.datepicker.getBase64FromPath
import app.datepicker.toFormattedCurrentTime
import app.session.SessionManager
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.viewmodel.jobs.WorkExpenditureSubmit
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity
import kotlinx.coroutines.launch
import java.util.TimeZone

suspend fun WorkDetailActivity.submitExpenditure() {
    val document = expenditureDocuments.firstOrNull()
    // Unlike the certificate and UC submitters, having no document gives null here rather than
    // empty text.
    val base64 = if (document != null) document.filePath.getBase64FromPath() else null

    val ssoId = SessionManager.getUser(this@submitExpenditure)?.ssoId ?: return
    val workId = this.workId ?: return

    viewModel.apply {
        // Calling toString on a null-safe chain gives the text "null" when nothing is selected, so
        // both ids are always non-null strings.
        val onBehalfOfId = selectedType?.monthId.toString()
        val headId = selectedCategory?.yearId.toString()
        val amount =
            binding.includedToolbarBinding.headerLayout.etDummyName.text.toString()
        // The document date is always today's date as day-month-year in the device time zone,
        // whatever the form shows.
        val documentDate = toFormattedCurrentTime("dd-MM-yyyy", TimeZone.getDefault())
        val remarks =
            binding.includedToolbarBinding.headerLayout.etDummyOne.text.toString()
        val documentPath = base64
        val documentName = expenditureDocuments.firstOrNull()?.fileName

        _expenditureResult.value = Resource.loading()
        viewModelScope.launch {
            // The document's file name is passed as documentNo, and the amount is sent as raw text
            // without parsing.
            WorkExpenditureSubmit(
                viewModel = this@apply,
                ssoId = ssoId,
                workId = workId,
                onBehalfOfId = onBehalfOfId,
                headId = headId,
                amount = amount,
                documentDate = documentDate,
                documentPath = documentPath,
                remarks = remarks,
                documentNo = documentName
            )
        }
    }
}
