package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.viewmodel.TenderAssignmentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repo.TenderDetailFetch

suspend fun TenderAssignmentViewModel.getTenderDetailContinuation(
    tenderId: String
) {

    // The fetch runs on the IO dispatcher; mutableAssignment receives the result back on the
    // caller's context.
    val result =
        withContext(Dispatchers.IO) {
            TenderDetailFetch(
                tenderRepository,
                tenderId
            ).fetch()
        }

    mutableAssignment.value = result

}
