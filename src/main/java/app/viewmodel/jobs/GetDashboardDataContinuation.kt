package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.viewmodel.DashboardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repo.DashboardCombinedDataCoroutine

/**
 * Loads combined dashboard data for the fiscal year, sector, district, agency and user, then passes
 * it to dashboardMutable.
 */
suspend fun DashboardViewModel.fetchDashboardDetails(
    fYear: String,
    sectorId: String,
    districtId: String,
    agencyId: String,
    ssoId: String
) {

    val result =
        withContext(Dispatchers.IO) {
            // Named arguments keep the five String filters matched to the right parameters.
            DashboardCombinedDataCoroutine(
                repository = repository,
                fYear = fYear,
                sectorId = sectorId,
                districtId = districtId,
                agencyId = agencyId,
                ssoId = ssoId
            )()
        }
    dashboardMutable.value = result
}
