/*
 * Sends one inspection report for a work. submit wraps the remark and its photo array in a
 * one-element JSON array. It then adds the work ID, date and author fields to a map and passes the
 * service call through safeApiCall to get a typed Resource.
 */
package app.repo

import com.fenvetro.worksschememonitoring.app.common.Resource

import api.safeApiCall
import app.model.BaseApiModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Submits a work inspection report to the API.
 */
class InspectionReportSubmitter(
    private val repository: RepoDependencies,
    private val inspectionRemark: String,
    private val photos: JsonArray,
    private val workId: Int,
    private val inspectionDate: String,
    private val addedBy: String,
) {
    suspend fun submit(): Resource<BaseApiModel> {
        return safeApiCall(repository.context, BaseApiModel::class.java) {
            val body = HashMap<String, Any>()

            // Construct the remark object with inspection photos
            val remarkList = JsonArray()
            val remarkObj = JsonObject()
            remarkObj.addProperty("InspectionRemark", inspectionRemark)
            remarkObj.add("WorkInspectionPhoto", photos)
            remarkList.add(remarkObj)

            body["WorkID"] = workId
            body["InspectionDate"] = inspectionDate
            body["AddedBy"] = addedBy
            // The field takes an array, but this body always holds exactly one remark object.
            body["WorkInspectionRemark"] = remarkList

            repository.apiService.submitWorkInspection(body)
        }
    }
}
