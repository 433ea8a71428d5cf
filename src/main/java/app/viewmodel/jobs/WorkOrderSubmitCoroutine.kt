package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.viewmodel.TenderAssignmentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * All arguments are nullable and forwarded unchanged (a null text as ""); nothing is validated
 * here.
 */
suspend fun TenderAssignmentViewModel.workOrderSubmitCoroutine(
    proposalWorkId: String?,
    tenderAssignmentId: String?,
    isWorkOrderIssued: Boolean?,
    isTenderFloated: Boolean?,
    isBidOpened: Boolean?,
    workOrderNumber: String?,
    agreementNumber: String?,
    agreementDate: String?,
    workOrderIssueDate: String?,
    approvedDate: String?,
    approvedAmount: String?,
    expectedStartDate: String?,
    expectedEndDate: String?,
    tenderDifferenceAmountInPer: String?,
    tenderDifferenceAmountStatus: String?,
    tenderStatus: String?,
    addedBy: String?,
    assignmentDocuments: String?,
    remark: String?,
    workOrderId: Int?
) {
    // ── 1. Push loading ───────────
    assignBuffer.emit(Resource.loading())

    // ── 2. Run on IO, get result ──────────────────
    val result = withContext(Dispatchers.IO) {
        // Arguments are named, so their order here, such as remark before the documents, doesn't
        // matter. Loading stays the latest value on assignBuffer until this returns.
        tenderRepository.submitWorkOrder(
            proposalWorkId = proposalWorkId.orEmpty(),
            tenderAssignmentId = tenderAssignmentId.orEmpty(),
            isWorkOrderIssued = isWorkOrderIssued,
            isTenderFloated = isTenderFloated,
            isBidOpened = isBidOpened,
            workOrderNumber = workOrderNumber.orEmpty(),
            agreementNumber = agreementNumber.orEmpty(),
            agreementDate = agreementDate.orEmpty(),
            workOrderIssueDate = workOrderIssueDate.orEmpty(),
            approvedDate = approvedDate.orEmpty(),
            approvedAmount = approvedAmount.orEmpty(),
            expectedStartDate = expectedStartDate.orEmpty(),
            expectedEndDate = expectedEndDate.orEmpty(),
            tenderDifferenceAmountInPer = tenderDifferenceAmountInPer.orEmpty(),
            tenderDifferenceAmountStatus = tenderDifferenceAmountStatus.orEmpty(),
            tenderStatus = tenderStatus.orEmpty(),
            addedBy = addedBy.orEmpty(),
            remark = remark.orEmpty(),
            assignmentDocuments = assignmentDocuments.orEmpty(),
            workOrderId = workOrderId
        )
    }
    // ── 3. Push result ────────────
    assignBuffer.emit(result)
}
