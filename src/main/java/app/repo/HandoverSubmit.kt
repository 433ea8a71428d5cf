/*
 * Sends a handover record for one work to the monitoring API. The field map is built when execute
 * runs, and the result comes back wrapped by safeApiCall.
 */
package app.repo

import com.fenvetro.worksschememonitoring.app.common.Resource

import api.safeApiCall
import app.model.BaseApiModel

class HandoverSubmit(
    private val holder: WorkMonitoringRepository,
    private val workId: String,
    private val handoverDocumentStr: String?,
    private val handoverDate: String,
    private val handoverTo: String,
    private val addedBy: String,
    private val remark: String,
    private val handoverFileName: String?
) {
    suspend fun execute(): Resource<BaseApiModel> =
        safeApiCall(holder.context, BaseApiModel::class.java) {
            holder.apiServices.submitWorkMonitoringHandover(
                hashMapOf<String, Any?>().also { map ->
                    map["workID"] = workId
                    // Document content and file name are optional; each goes into the map only
                    // when it is non-null.
                    handoverDocumentStr?.let { map["handoverDocumentStr"] = it }
                    map["handoverDate"] = handoverDate
                    map["handoverTo"] = handoverTo
                    map["AddedBy"] = addedBy
                    map["remark"] = remark
                    handoverFileName?.let { map["HandoverFileName"] = it }
                }
            )
        }
}
