package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.app.common.Resource
import app.repo.SubmitWorkOrderCoroutine
import com.fenvetro.worksschememonitoring.viewmodel.TenderAssignmentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * All arguments are nullable and forwarded unchanged; nothing is validated here.
 */
suspend fun TenderAssignmentViewModel.workOrderSubmitCoroutine(
    workOrderId: String?,
    tenderId: String?,
    isEdit: Boolean?,
    isSubmitted: Boolean?,
    isCancelled: Boolean?,
    type: String?,
    title: String?,
    description: String?,
    reference: String?,
    code: String?,
    remark: String?,
    amount: String?,
    status: String?,
    location: String?,
    contact: String?,
    notes: String?,
    emdMode: String?,
    startDate: String?,
    endDate: String?,
    userId: Int?
) {
    // ── 1. Push loading ───────────
    assignBuffer.emit(Resource.loading())

    // ── 2. Run on IO, get result ──────────────────
    val result = withContext(Dispatchers.IO) {
        // Arguments are named, so their order here, such as endDate before startDate, doesn't
        // matter. Loading stays the latest value on assignBuffer until this returns.
        SubmitWorkOrderCoroutine(
            repo = tenderRepository,
            workOrderId = workOrderId,
            tenderId = tenderId,
            isEdit = isEdit,
            isSubmitted = isSubmitted,
            isCancelled = isCancelled,
            type = type,
            title = title,
            description = description,
            reference = reference,
            code = code,
            remark = remark,
            amount = amount,
            status = status,
            location = location,
            contact = contact,
            notes = notes,
            emdMode = emdMode,
            endDate = endDate,
            startDate = startDate,
            userId = userId
        )
    }
    // ── 3. Push result ────────────
    assignBuffer.emit(result)
}
