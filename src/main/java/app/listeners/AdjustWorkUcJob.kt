/*
 * Submits a UC adjustment for the current work. It encodes the first adjusted document as Base64,
 * reads the form fields from the toolbar filter layout and marks the view model's result as
 * loading. It then starts WorkUcAdjustSubmit in the view model's scope. Nothing is submitted, and
 * no loading state is set, unless a session user with an SSO id and a work id are present.
 */
package app.listeners

import androidx.lifecycle.viewModelScope
import app.datepicker.getBase64FromPath
import app.datepicker.toFormattedCurrentTime
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.session.SessionManager
import app.viewmodel.jobs.WorkUcAdjustSubmit
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity
import java.util.TimeZone
import kotlinx.coroutines.launch

class AdjustWorkUcJob(private val activity: WorkDetailActivity) {
    suspend operator fun invoke() {
        // Stays empty when no adjusted document is attached, so the submit can go ahead without a
        // file.
        var bytes: String? = ""
        val file = activity.ucAdjustedDocuments.firstOrNull()
        if (file != null) {
            bytes = file.filePath.getBase64FromPath()
        }
        val userModel = SessionManager.getUser(activity)
        userModel?.let { user ->
            user.ssoId?.let { ssoId ->
                activity.workId?.let { workId ->
                    val viewModel = activity.viewModel
                    val form = activity.binding.includedToolbarBinding.filterLayout
                    val ucNumber = form.editText2.text.trim().toString()
                    // An empty date label falls back to today in the device time zone, formatted
                    // like 05-03-2024.
                    val currentDate = form.title.text.toString().ifEmpty { toFormattedCurrentTime("dd-MM-yyyy", TimeZone.getDefault()) }
                    val remark = form.editText3.text.trim().toString()
                    val amount = form.editText1.text.trim().toString()
                    // The list is read again, it may have changed while the document was encoded
                    val documentName = activity.ucAdjustedDocuments.firstOrNull()?.fileName
                    // Loading is set before the launch, so observers see it before any result from
                    // the submit.
                    viewModel._ucAdjustResult.value = Resource.loading()
                    viewModel.viewModelScope.launch {
                        WorkUcAdjustSubmit(viewModel, workId, ucNumber, currentDate, bytes, amount, remark, ssoId, documentName)
                    }
                }
            }
        }
    }
}
