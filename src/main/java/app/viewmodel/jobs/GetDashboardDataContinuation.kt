package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.viewmodel.DashboardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repo.DashboardCombinedDataCoroutine

/**
 * Loads combined dashboard data for the date range, region, agency and type, then passes it to
 * _dashboardMutable.
 */
suspend fun DashboardViewModel.getDashboardDataContinuation(
    fromDate: String,
    toDate: String,
    region: String,
    agency: String,
    dashboardType: String
) {

    val result =
        withContext(Dispatchers.IO) {
            // Named arguments keep the five String filters matched to the right parameters.
            DashboardCombinedDataCoroutine(
                repository = repository,
                fromDate = fromDate,
                toDate = toDate,
                region = region,
                agency = agency,
                dashboardType = dashboardType
            )
        }
    _dashboardMutable.k(result)
}
