/*
 * Submits a work's expenditure through the view model's repository and stores the returned result
 * in the view model's expenditure result.
 */
package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.viewmodel.WorkMonitoringViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repo.WorkExpenditureSubmitter

suspend fun WorkExpenditureSubmit(
    viewModel: WorkMonitoringViewModel,
    workId: String,     onBehalfOfId: String,
    headId: String,     amount: String,
    documentDate: String, documentPath: String?,
    remarks: String,    ssoId: String,
    documentNo: String?
){
    // Runs the repository request on the IO dispatcher, then publishes the result
    val result = withContext(Dispatchers.IO) {
        // Arguments are positional: amount goes before headId and remarks before documentPath, so
        // this order must match the submitter's constructor, not this function's parameters.
        WorkExpenditureSubmitter(
            viewModel.repository, workId, onBehalfOfId, amount,
            headId,       documentDate, remarks, documentPath,
            ssoId, documentNo).submit() }
    viewModel._expenditureResult.value = result
}
