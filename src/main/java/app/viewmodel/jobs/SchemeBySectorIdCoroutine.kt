/*
 * Loads schemes for a sector ID through SchemeBySectorLoader on the IO dispatcher and stores the
 * response in timesheetMutable.
 */
package app.viewmodel.jobs

import app.repo.SchemeBySectorLoader
import com.fenvetro.worksschememonitoring.viewmodel.TSViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun schemeBySectorIdCoroutine(
    tsViewModel: TSViewModel,
    id: String
) {
    val repo = tsViewModel.tsRepository
    val response = withContext(Dispatchers.IO) {
        SchemeBySectorLoader(repo, id).load()
    }
    tsViewModel.timesheetMutable.value = response
}
