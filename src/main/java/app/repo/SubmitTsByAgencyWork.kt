package app.repo

import api.safeApiCall
import app.model.BaseApiModel

/**
 * Sends a work's technical sanction (Submit_TSbyAgency): the TS form's fields, who adds it, and its
 * five documents (TS, site plan, DPR, drawing, other) as Base64 with their file names, an empty
 * pair for a document not attached.
 */
suspend fun SubmitTsByAgencyWork(
    repository: TSRepository,
    proposalWorkId: String, tsNumber: String, tsDate: String, tsAmount: String, location: String,
    latitude: String, longitude: String, addedBy: String, modifiedBy: String,
    tsDocument: String, sitePlanDocument: String, dprDocument: String, drawingDocument: String, otherDocument: String,
    tsFileName: String, sitePlanFileName: String, dprFileName: String, drawingFileName: String, otherFileName: String
) = safeApiCall(repository.context, BaseApiModel::class.java) {
    repository.apiServices.submitTsByAgency(hashMapOf<String, Any>(
        "ProposalWorkID" to proposalWorkId, "DepartmentTS_Number" to tsNumber, "DepartmentTS_Date" to tsDate,
        "DepartmentTS_Amount" to tsAmount, "DepartmentTS_Location" to location,
        "DepartmentTS_latitude" to latitude, "DepartmentTS_longitude" to longitude, "addedBy" to addedBy, "modifiedBy" to modifiedBy,
        "DepartmentTS_DocumentsStr" to tsDocument, "SitePlan_DocumentsStr" to sitePlanDocument, "DPR_DocumentsStr" to dprDocument,
        "Drawing_DocumentsStr" to drawingDocument, "Other_DocumentsStr" to otherDocument,
        "DepartmentTS_Documents_FileName" to tsFileName, "SitePlan_Documents_FileName" to sitePlanFileName,
        "DPR_Documents_FileName" to dprFileName, "Drawing_Documents_FileName" to drawingFileName, "Other_Documents_FileName" to otherFileName
    ))
}
