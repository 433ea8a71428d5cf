/*
 * Holds one work order's tender, agreement and approval details as Gson reads them from the
 * server's JSON keys. Dates come through as plain strings. Two flags are also turned into display
 * words. Every field is a var, so it can be changed after parsing.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Non-null String fields such as approvedDate have no defaults, so building this in code requires
 * passing them.
 */
data class WorkOrderDetail(

    @SerializedName("AddedOnDate")
    var addedOnDate: String,

    @SerializedName("AgreementDate")
    var agreementDate: String?=null,

    @SerializedName("AgreementNumber")
    var agreementNumber: String?=null,

    @SerializedName("ApprovedAmount")
    var approvedAmount: Double = 0.0,

    @SerializedName("ApprovedDate")
    var approvedDate: String,

    @SerializedName("AssignmentDocuments")
    var assignmentDocuments: String?=null,

    @SerializedName("CurrentDate")
    var currentDate: String,

    @SerializedName("DepartmentASId")
    var departmentASId: Int = 0,

    @SerializedName("ExpectedEndDate")
    var expectedEndDate: String,

    @SerializedName("ExpectedStartDate")
    var expectedStartDate: String,

    @SerializedName("IsWorkOrderIssued")
    var isWorkOrderIssued: Boolean = false,

    @SerializedName("ProposalWorkID")
    var proposalWorkID: Int = 0,

    @SerializedName("TenderAmount")
    var tenderAmount: Double?=null,

    @SerializedName("TenderAssignmentID")
    var tenderAssignmentID: Int = 0,

    @SerializedName("TenderDifferenceAmountInPer")
    var tenderDifferenceAmountInPer: Double = 0.0,

    @SerializedName("TenderDifferenceAmountStatus")
    var tenderDifferenceAmountStatus: Boolean = false,

    @SerializedName("TenderFor")
    var tenderFor: String,

    @SerializedName("WorkOrderId")
    var workOrderId: Int = 0,

    @SerializedName("WorkOrderIssueDate")
    var workOrderIssueDate: String,

    @SerializedName("WorkOrderNumber")
    var workOrderNumber: String,

    @SerializedName("WorkOrderRemark")
    var workOrderRemark: String?=null,

    @SerializedName("Action")
    var action: String?=null
) {
    // True shows Yes and false shows No; a response without IsWorkOrderIssued leaves the flag
    // false, so it shows No.
    val workOrderIssuedText: String
        get() = if (isWorkOrderIssued) "Yes" else "No"

    // True reads Above and false reads Below, so a missing TenderDifferenceAmountStatus shows
    // Below; the size of the difference is in tenderDifferenceAmountInPer.
    val tenderDifferenceStatusText: String
        get() = if (tenderDifferenceAmountStatus) "Above" else "Below"
}
