/*
 * Sends a work's completion certificate through the view model's repository on the IO dispatcher
 * and stores what comes back in the view model's certificate result.
 */
package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.viewmodel.WorkMonitoringViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repo.CompletionCertificateSubmit

suspend fun WorkCertificateSubmit(
    viewModel: WorkMonitoringViewModel,
    workId: String,
    certificateNo: String,
    isCompleted: Boolean,
    documentPath: String?,
    certificateDate: String,
    remarks: String,
    ssoId: String,
    documentName: String?
){
    // Runs the repository request on the IO dispatcher, then publishes the result
    val result = withContext(Dispatchers.IO) { CompletionCertificateSubmit(viewModel.repository, workId, certificateNo, isCompleted, documentPath, certificateDate, remarks, ssoId, documentName).execute() }
    // If execute() throws, the exception propagates out of this function and this field keeps its
    // old value.
    viewModel._certificateResult.value = result
}
