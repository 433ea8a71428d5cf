/*
 * Gson mapping of the "WorkMonitoring_CompletingCertificateList" JSON key to a list; not
 * Parcelable.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class WMCompletingCertificateListResponse(
    @SerializedName("WorkMonitoring_CompletingCertificateList")
    val completingCertificateList: ArrayList<WorkMonitoringCompletingCertificate>? = null
)
