package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.viewmodel.WorkMonitoringViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repo.SubmitWorkStatusFetcher

/**
 * Suspends until SubmitWorkStatusFetcher completes on IO; exceptions it throws propagate out of
 * this function.
 */
suspend fun WorkMonitoringViewModel.WorkStatusUpdate(
    ayear: String,     rescode: String,
    revisionno: String,premisecode: String,
    status: String
){
    // Runs the repository request on the IO dispatcher, then publishes the result
    val result = withContext(Dispatchers.IO, SubmitWorkStatusFetcher(repository,  ayear, rescode, revisionno, premisecode, status, null))
    _statusUpdateResult.k(result)
}
