/*
 * Loads inspections on the IO dispatcher and assigns the loader's result to inspectionsMutable
 * once it returns.
 */
package app.viewmodel.jobs

import app.repo.InspectionListLoader
import com.fenvetro.worksschememonitoring.viewmodel.InspectionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InspectionViewModel.inspectionListCoroutine(
    userId: String,
    status: Int
) {
    val result = withContext(Dispatchers.IO) {
        // userId is passed as workId, and status is passed as inspectionBy.
        InspectionListLoader(
            inspectionBy = status,
            repository = inspectionRepository,
            workId = userId
        ).load()

    }
    inspectionsMutable.value = result
}
