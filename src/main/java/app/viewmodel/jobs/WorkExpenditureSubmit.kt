package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.viewmodel.WorkMonitoringViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repo.WorkExpenditureSubmitter

/**
 * Values reach WorkExpenditureSubmitter by position, so keep the argument order aligned with its
 * parameters when editing either side.
 */
suspend fun WorkMonitoringViewModel.WorkExpenditureSubmit(
    ayear: String,     rescode: String,
    revisionno: String,premisecode: String,
    itemcode: String,  value: String,
    tno: String,       ddono: String,
    dateenfm: String
){
    // Runs the repository request on the IO dispatcher, then publishes the result
    val result = withContext(Dispatchers.IO,
        WorkExpenditureSubmitter(
            repository ,  ayear, rescode, premisecode,
            revisionno,   itemcode, tno,value,
            ddono,dateenfm ,null))
    _expenditureResult.k(result)
}
