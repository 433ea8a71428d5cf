/*
 * Emits loading to resultBuffer, then runs WorkOrderListFetch for a proposal and tender assignment
 * on the IO dispatcher. The returned value is emitted on the same buffer.
 */
package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.app.common.Resource
import app.repo.WorkOrderListFetch
import com.fenvetro.worksschememonitoring.viewmodel.TenderAssignmentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TenderAssignmentViewModel.workOrderListCoroutine(
    proposalWorkId: String,
    tenderAssignmentId: String
) {
    resultBuffer.emit(
        Resource.loading()
    )

    val response = withContext(Dispatchers.IO) {
        WorkOrderListFetch(
            repo = tenderRepository,
            proposalWorkId = proposalWorkId,
            tenderAssignmentId = tenderAssignmentId
        )()
    }
    // If the fetch throws, this emit is skipped and loading remains the latest value on
    // resultBuffer.
    resultBuffer.emit(response)
}
