package app.model

import ga.b_2

/**
 * Not Parcelable, unlike the other responses. The list defaults to null.
 */
data class WMCompletingCertificateListResponse(
    @b_2("WorkMonitoring_CompletingCertificateList")
    val completingCertificateList: ArrayList<WorkMonitoringCompletingCertificate>? = null
)
