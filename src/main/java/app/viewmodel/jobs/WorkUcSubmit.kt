package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.viewmodel.WorkMonitoringViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repo.SubmitWorkUcFetcher

suspend fun WorkMonitoringViewModel.WorkUcSubmit(
    ayear: String,     rescode: String,
    revisionno: String,premisecode: String,
    consumedamt: String,
    revisedamt: String,sqmf: String,
    settled: Boolean
){
    // Runs the repository request on the IO dispatcher, then publishes the result
    val result = withContext(Dispatchers.IO, SubmitWorkUcFetcher(repository ,  ayear, rescode,
                  revisionno,   premisecode, consumedamt, revisedamt, sqmf,null,settled))
    // Reached only after the IO block returns normally; exceptions and cancellation leave
    // _ucSubmitResult untouched here.
    _ucSubmitResult.k(result)
}
