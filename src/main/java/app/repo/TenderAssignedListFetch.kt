/*
 * Sends ten optional tender criteria in one getTenderAssignment request and expects a
 * TenderAssignmentListResponse through safeApiCall; TenderDetailFetch reads the same repository's
 * apiServices and context.
 */
package app.repo

import api.safeApiCall
import app.model.TenderAssignmentListResponse

class TenderAssignedListFetch(
    private val repository: TenderAssignmentRepository,
    private val fYear: String?,
    private val districtId: String?,
    private val workAgencyId: String?,
    private val asNumber: String?,
    private val tsNumber: String?,
    private val fsNumber: String?,
    private val workName: String?,
    private val workAmount: String?,
    private val fsAmount: String?,
    private val tenderStatus: String?
) {
    suspend fun fetch() = safeApiCall(repository.context, TenderAssignmentListResponse::class.java) {
        // A null field is sent as an empty string, so all ten keys are always present; unlike the
        // action point and attendance requests, values go in as plain strings without asInput.
        repository.apiServices.getTenderAssignment(hashMapOf(
            "FYear" to (fYear ?: ""),
            "District_ID" to (districtId ?: ""),
            "Work_AgencyId" to (workAgencyId ?: ""),
            "ASNumber" to (asNumber ?: ""),
            "TSNumber" to (tsNumber ?: ""),
            "FSNumber" to (fsNumber ?: ""),
            "WorkName" to (workName  ?: ""),
            "Work_Amount" to (workAmount ?: ""),
            "FSAmount" to (fsAmount ?: ""),
            "TenderStatus" to(tenderStatus ?: ""),
        ))
    }
}
