/*
 * Sends tender assignment and work order forms to the API as maps of field name to value, each run
 * through safeApiCall and typed as BaseApiModel. Each method copies its arguments into a fresh map
 * under the exact keys the service receives. It adds a fixed DepartmentASId of 0 and passes the
 * map to its endpoint.
 */
package app.repo

import android.content.Context
import api.ApiService
import api.safeApiCall
import app.model.BaseApiModel
import com.fenvetro.worksschememonitoring.app.common.Resource

class TenderAssignmentRepository(val context: Context, val apiServices: ApiService) {

    suspend fun submitTender(
        proposalWorkId: String,
        isTenderFloated: Boolean?,
        tenderFloatedDate: String,
        tenderFor: String,
        isBidOpened: Boolean?,
        tenderAmount: String,
        openingDate: String,
        tenderStatus: Boolean?,
        tenderRemark: String,
        addedBy: String,
        tenderAssignmentId: Int?
    ): Resource<BaseApiModel> {
        // The request runs inside safeApiCall, which turns every failure into an error Resource.
        return safeApiCall(context, BaseApiModel::class.java) {
            // The Any? value type lets the nullable flags be stored as null rather than dropped,
            // so a null flag still appears as a key.
            val map = HashMap<String, Any?>()
            map["ProposalWorkID"] = proposalWorkId
            // DepartmentASId is fixed at 0; no argument sets it.
            map["DepartmentASId"] = 0
            map["IsTenderFloated"] = isTenderFloated
            map["TenderFloatedDate"] = tenderFloatedDate
            map["TenderFor"] = tenderFor
            map["Isbidopened"] = isBidOpened
            map["TenderAmount"] = tenderAmount
            map["OpeningDate"] = openingDate
            map["TenderStatus"] = tenderStatus
            map["TenderRemark"] = tenderRemark
            map["addedBy"] = addedBy
            // modifiedBy repeats addedBy, so both fields carry the same user.
            map["modifiedBy"] = addedBy
            // Unlike the flags, a null id is not stored, so the map then has no TenderAssignmentID
            // key at all.
            tenderAssignmentId?.let { map["TenderAssignmentID"] = it }
            apiServices.submitTenderAssignmentV2(map)
        }
    }

    suspend fun submitWorkOrder(
        proposalWorkId: String,
        tenderAssignmentId: String,
        isWorkOrderIssued: Boolean?,
        isTenderFloated: Boolean?,
        isBidOpened: Boolean?,
        workOrderNumber: String,
        agreementNumber: String,
        agreementDate: String,
        workOrderIssueDate: String,
        approvedDate: String,
        approvedAmount: String,
        expectedStartDate: String,
        expectedEndDate: String,
        tenderDifferenceAmountInPer: String,
        tenderDifferenceAmountStatus: String,
        tenderStatus: String,
        addedBy: String,
        remark: String,
        assignmentDocuments: String,
        workOrderId: Int?
    ): Resource<BaseApiModel> {
        return safeApiCall(context, BaseApiModel::class.java) {
            val map = HashMap<String, Any?>()
            map["ProposalWorkID"] = proposalWorkId
            map["DepartmentASId"] = 0
            // Here TenderAssignmentID is a required string that is always present, unlike the
            // optional Int in submitTender.
            map["TenderAssignmentID"] = tenderAssignmentId
            map["IsWorkOrderIssued"] = isWorkOrderIssued
            map["IsTenderFloated"] = isTenderFloated
            map["Isbidopened"] = isBidOpened
            map["WorkOrderNumber"] = workOrderNumber
            map["AgreementNumber"] = agreementNumber
            map["AgreementDate"] = agreementDate
            map["WorkOrderIssueDate"] = workOrderIssueDate
            map["ApprovedDate"] = approvedDate
            map["ApprovedAmount"] = approvedAmount
            map["ExpectedStartDate"] = expectedStartDate
            map["ExpectedEndDate"] = expectedEndDate
            map["TenderDifferenceAmountInPer"] = tenderDifferenceAmountInPer
            map["TenderDifferenceAmountStatus"] = tenderDifferenceAmountStatus
            map["TenderStatus"] = tenderStatus
            // No modifiedBy is set in this map, and the remark goes under the lowercase remark
            // key.
            map["addedBy"] = addedBy
            map["remark"] = remark
            map["AssignmentDocuments"] = assignmentDocuments
            // WorkOrderId is likewise added only when it is non-null; otherwise the key is absent.
            workOrderId?.let { map["WorkOrderId"] = it }
            apiServices.submitWorkOrder(map)
        }
    }
}
