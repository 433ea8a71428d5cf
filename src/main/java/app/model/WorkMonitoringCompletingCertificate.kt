package app.model

import com.google.gson.annotations.SerializedName

/** A completion certificate of a work, as the completion certificate list returns it. */
data class WorkMonitoringCompletingCertificate(
    @SerializedName("ccAmount")
    val ccAmount: Double = 0.0,
    @SerializedName("ccDate")
    val ccDate: String? = null,
    @SerializedName("ccHandover")
    val ccHandover: String? = null,
    @SerializedName("ccHandoverTo")
    val ccHandoverTo: String? = null,
    @SerializedName("ccDocument")
    val ccDocument: String? = null
)
