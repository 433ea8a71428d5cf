/*
 * Works as a suspend extension on TSViewModel, so the caller's coroutine waits for the
 * IO-dispatcher fetch and then makes the assignment back on its own context.
 */
package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.viewmodel.TSViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repo.TSByAgencyFetcher

/**
 * Fetches timesheets for the given filters on the IO dispatcher, then passes the result to
 * workListMutable.
 */
suspend fun TSViewModel.getTsByAgenciesContinuation(
    fYear: String,
    sectorId: String,
    schemeId: String,
    asNumber: String,
    districtId: String,
    workName: String,
    workAmount: String,
    agencyId: String,
    approvalStatus: String,
    ssoId: String
) {

    val result = withContext(Dispatchers.IO) {
        // The ten filters are passed as strings in positional order, so reordering the parameters
        // here silently changes which filter the fetcher sees.
        TSByAgencyFetcher(
            tsRepository,
            fYear,
            sectorId,
            schemeId,
            asNumber,
            districtId,
            workName,
            workAmount,
            agencyId,
            approvalStatus,
            ssoId,
        ).fetch()
    }

    workListMutable.value = result

}
