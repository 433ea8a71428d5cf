/*
 * Emits loading to submitBuffer, then runs TenderListFetch on the IO dispatcher by invoking the
 * instance as a function. Its result is emitted on the same buffer.
 */
package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.app.common.Resource
import app.repo.TenderListFetch
import com.fenvetro.worksschememonitoring.viewmodel.TenderAssignmentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TenderAssignmentViewModel.tenderListCoroutine(
    search: String
) {
    submitBuffer.emit(
        Resource.loading()
    )

    val response = withContext(Dispatchers.IO) {
        TenderListFetch(
            repo = tenderRepository,
            proposalWorkId = search
        )()
    }
    // If the fetch throws, this emit is skipped and loading stays the latest value.
    submitBuffer.emit(response)
}
