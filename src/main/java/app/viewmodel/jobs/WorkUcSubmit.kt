/*
 * Submits a work's UC amount and document details through the view model's repository and stores
 * the outcome in the view model's UC submit result.
 */
package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.viewmodel.WorkMonitoringViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repo.SubmitWorkUcFetcher

/**
 * documentPath and documentName may be null, and the submitter receives isAdjusted ahead of
 * remarks, so its argument order differs from these parameters.
 */
suspend fun WorkUcSubmit(
    viewModel: WorkMonitoringViewModel,
    workId: String,     amount: String,
    approvedDate: String, documentPath: String?,
    remarks: String,
    ssoId: String, documentName: String?,
    isAdjusted: Boolean, ucAmount: String
){
    // Runs the repository request on the IO dispatcher, then publishes the result
    val result = withContext(Dispatchers.IO) { SubmitWorkUcFetcher(viewModel.repository ,  workId, amount,
                  approvedDate,   documentPath, isAdjusted, remarks, ssoId, documentName, ucAmount).submit() }
    viewModel._ucSubmitResult.value = result
}
