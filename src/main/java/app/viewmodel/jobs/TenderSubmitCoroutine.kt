package app.viewmodel.jobs

import app.repo.SubmitTenderCoroutine
import com.fenvetro.worksschememonitoring.viewmodel.TenderAssignmentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every argument is nullable and forwarded as is; no defaults or checks are applied here.
 */
suspend fun TenderAssignmentViewModel.tenderSubmitCoroutine(
    tenderId: String?,
    issuingCode: String?,
    amount: String?,
    tenderCategoryId: String?,
    isEdit: Boolean?,
    isSubmitted: Boolean?,
    isCancelled: Boolean?,
    emdMode: String?,
    remark: String?,
    description: String?,
    userId: Int?
) {

    // ── Run on IO, get result ──────────────────
    val result = withContext(Dispatchers.IO) {
        // No loading value is published first; mutableTenderDetail only changes once the IO call
        // returns.
        SubmitTenderCoroutine(
            repo = tenderRepository,
            tenderId = tenderId,
            isEdit = isEdit,
            remark = remark,
            description = description,
            isSubmitted = isSubmitted,
            issuingCode = issuingCode,
            amount = amount,
            isCancelled = isCancelled,
            tenderCategoryId = tenderCategoryId,
            emdMode = emdMode,
            userId = userId
        )
    }

    // ── Push result ────────────
    mutableTenderDetail.value = result
}
