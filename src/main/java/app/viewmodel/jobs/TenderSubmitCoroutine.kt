/*
 * Submits tender details through the repository on the IO dispatcher and stores the returned value
 * in mutableTenderDetail. Unlike the list loaders, it publishes no loading state first, so
 * observers see only the final result once the suspend call finishes.
 */
package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.viewmodel.TenderAssignmentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every argument is nullable and forwarded as is (a null text as ""); no checks are applied here.
 */
suspend fun TenderAssignmentViewModel.tenderSubmitCoroutine(
    proposalWorkId: String?,
    tenderAmount: String?,
    openingDate: String?,
    tenderRemark: String?,
    isTenderFloated: Boolean?,
    isBidOpened: Boolean?,
    tenderStatus: Boolean?,
    addedBy: String?,
    tenderFloatedDate: String?,
    tenderFor: String?,
    tenderAssignmentId: Int?
) {

    // ── Run on IO, get result ──────────────────
    val result = withContext(Dispatchers.IO) {
        // Only the text fields are converted with orEmpty. The Boolean flags and
        // tenderAssignmentId reach the repository as null when absent.
        tenderRepository.submitTender(
            proposalWorkId = proposalWorkId.orEmpty(),
            isTenderFloated = isTenderFloated,
            tenderFloatedDate = tenderFloatedDate.orEmpty(),
            tenderFor = tenderFor.orEmpty(),
            isBidOpened = isBidOpened,
            tenderAmount = tenderAmount.orEmpty(),
            openingDate = openingDate.orEmpty(),
            tenderStatus = tenderStatus,
            tenderRemark = tenderRemark.orEmpty(),
            addedBy = addedBy.orEmpty(),
            tenderAssignmentId = tenderAssignmentId
        )
    }

    // ── Push result ────────────
    mutableTenderDetail.value = result
}
