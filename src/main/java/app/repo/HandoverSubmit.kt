package app.repo

import api.safeApiCall
import app.model.BaseApiModel

class HandoverSubmit(
    private val holder: ApiServicesHolder,
    private val workId: String,
    private val handoverDocumentStr: String?,
    private val handoverDate: String,
    private val handoverTo: String,
    private val addedBy: String,
    private val remark: String,
    private val handoverFileName: String?
) {
    suspend fun execute(): ApiResult<BaseApiModel> =
        safeApiCall(holder.applicationContext, BaseApiModel::class.java) {
            holder.apiService.submitWorkMonitoringHandover(
                hashMapOf<String, Any?>().also { map ->
                    map["workID"] = workId
                    // The document and file name keys are left out entirely when null, not sent as
                    // null.
                    handoverDocumentStr?.let { map["handoverDocumentStr"] = it }
                    // These keys are always present, even when their strings are empty.
                    map["handoverDate"] = handoverDate
                    map["handoverTo"] = handoverTo
                    map["AddedBy"] = addedBy
                    map["remark"] = remark
                    handoverFileName?.let { map["HandoverFileName"] = it }
                }
            )
        }
}
