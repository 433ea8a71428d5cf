package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.viewmodel.TSViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repo.TSByAgencyFetcher

/**
 * Fetches timesheets for the given filters on the IO dispatcher, then passes the result to
 * _workListMutable.
 */
suspend fun TSViewModel.getTsByAgenciesContinuation(
    agencyIds: String,
    startDate: String,
    endDate: String,
    tsStatus: String,
    employeeId: String,
    projectCode: String,
    departmentCode: String,
    fiscalYear: String,
    monthNumber: String,
    remarks: String
) {

    val result = withContext(Dispatchers.IO) {
        // All ten filters are Strings passed by position, so two swapped arguments still compile.
        TSByAgencyFetcher(
            tsRepository,
            agencyIds,
            startDate,
            endDate,
            tsStatus,
            employeeId,
            projectCode,
            departmentCode,
            fiscalYear,
            monthNumber,
            remarks,
        )
    }

    _workListMutable.k(result)

}
