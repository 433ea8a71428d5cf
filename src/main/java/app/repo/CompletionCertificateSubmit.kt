/*
 * Submits a completion certificate for one work through the work monitoring repository's API
 * service. The request map is built when execute runs, and safeApiCall wraps the call, returning a
 * Resource of BaseApiModel.
 */
package app.repo

import com.fenvetro.worksschememonitoring.app.common.Resource

import api.safeApiCall
import app.model.BaseApiModel

class CompletionCertificateSubmit(
    private val holder: WorkMonitoringRepository,
    private val workId: String,
    private val amount: String,
    private val handover: Boolean,
    private val documentStr: String?,
    private val handoverDate: String,
    private val handoverTo: String,
    private val addedBy: String,
    private val fileName: String?
) {
    suspend fun execute(): Resource<BaseApiModel> =
        safeApiCall(holder.context, BaseApiModel::class.java) {
            holder.apiServices.submitCompletingCertificate(
                hashMapOf<String, Any?>().also { map ->
                    map["ProposalWorkID"] = workId
                    map["CompliationCertificateAmount"] = amount
                    // The map holds Any?, so handover is sent as a Boolean, not as text.
                    map["CompliationCertificateHandover"] = handover
                    // The document and file name are optional; each key is added only when its
                    // value is non-null, so a missing document leaves the key out of the body.
                    documentStr?.let { map["CompliationCertificateDocumentStr"] = it }
                    map["CompliationCertificateDate"] = handoverDate
                    map["CompliationCertificateHandoverTo"] = handoverTo
                    map["AddedBy"] = addedBy
                    fileName?.let { map["CompliationCertificateDocument_FileName"] = it }
                }
            )
        }
}
