/*
 * Submits the UC adjustment values through the view model's repository and stores the outcome in
 * the view model's UC adjust result.
 */
package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.viewmodel.WorkMonitoringViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repo.WorkUCAdjustSubmitter

/**
 * premisecode and sqmf may be null and are passed on unchanged, and the submitter receives
 * itemcode ahead of revisionno.
 */
suspend fun WorkUcAdjustSubmit(
    viewModel: WorkMonitoringViewModel,
    ayear: String,     rescode: String,
    revisionno: String,premisecode: String?,
    itemcode: String,  deviationamt: String,
    surrender: String, sqmf: String?
){
    // Runs the repository request on the IO dispatcher, then publishes the result
    val result = withContext(Dispatchers.IO) { WorkUCAdjustSubmitter(viewModel.repository ,  ayear, rescode, itemcode,
        revisionno,   premisecode, deviationamt, surrender, sqmf).submit() }
    viewModel._ucAdjustResult.value = result
}
