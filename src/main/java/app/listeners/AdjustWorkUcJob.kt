package app.listeners

import app.coroutine.CoroutineLauncher
import app.datepicker.formatCurrentTime
import app.datepicker.getBase64FromPath
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.session.getUserModel
import app.session.viewModelScopeOf
import app.util.trimmedText
import app.viewmodel.jobs.WorkUcAdjustSubmit
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity
import java.util.TimeZone

/**
 * Submits the UC adjustment form together with the first attached document, using the view model's
 * scope.
 */
class AdjustWorkUcJob(private val activity: WorkDetailActivity) {
    suspend operator fun invoke() {
        // Stays empty when no document is attached, so the submission carries no file content.
        var bytes: String? = ""
        val file = activity.ucAdjustedDocuments.firstOrNull()
        if (file != null) {
            bytes = getBase64FromPath(file.filePath)
        }
        val userModel = getUserModel(activity)
        // Without a user, an SSO id or a work id, nothing is submitted and the state is never set
        // to loading.
        userModel?.let { user ->
            user.ssoId?.let { ssoId ->
                val tabWorkId = WorkDetailActivity.DEFAULT_TAB
                activity.workId?.let { workId ->
                    val viewModel = activity.viewModel
                    val includedToolbarBinding = activity.binding.includedToolbarBinding
                    val reviewDate = trimmedText(includedToolbarBinding.typeText.dateText.text)
                    val currentDate = formatCurrentTime("dd-MM-yyyy", TimeZone.getDefault())
                    val totalExpenditure = trimmedText(includedToolbarBinding.typeText.amountText.text)
                    val justification = trimmedText(includedToolbarBinding.typeText.toolbar)
                    // The list is read again, it may have changed while the document was encoded
                    val documentName = activity.ucAdjustedDocuments.firstOrNull()?.fileName
                    // Loading is set before launching, so observers see it ahead of any result
                    // from the submit job.
                    viewModel.adjustWorkUcState.value = Resource.loading()
                    CoroutineLauncher.launch(
                        coroutineCtx = viewModelScopeOf(viewModel),
                        work = WorkUcAdjustSubmit(
                            viewModel,
                            workId,
                            reviewDate,
                            currentDate,
                            bytes,
                            justification,
                            totalExpenditure,
                            ssoId,
                            documentName
                        )
                    )
                }
            }
        }
    }
}
