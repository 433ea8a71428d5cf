/*
 * Holds one UC adjustment record read by Gson: amount, date, remark, document and UC number.
 * Unlike the Parcelable models, it only maps JSON and exposes getters. The amount stays a string
 * as received and is converted to a number only when it is requested.
 */
package app.model

import com.google.gson.annotations.SerializedName
import app.util.StringUtils

data class UcAdjusted(
            @SerializedName("UCAdjustedAmount") private var ucAdjustedAmount: String? = null,
            @SerializedName("UCAdjustedDate") private var ucadjustedDate: String? = null,
            @SerializedName("UCAdjustedRemark") private var ucAdjustedRemark: String? = null,
            @SerializedName("UCAdjusted_Document") private var ucAdjustedDocument: String? = null,
            @SerializedName("UCNumber") private var ucNumber: String) {
    /**
     * Parses on every call through StringUtils.parseDouble, so the stored text is never replaced
     * by the parsed number.
     */
    fun getUcAdjustedAmount(): Double = StringUtils.parseDouble(ucAdjustedAmount)

    fun getUcAdjustedRemark() = ucAdjustedRemark

    fun getUcNumber(): String = ucNumber

    fun getUcAdjustedDate(): String? = ucadjustedDate

    override fun toString(): String {
        // Lists all five fields, including the document, which has no getter.
        return "WorkMonitoringUCAdjusted(ucAdjustedAmount=$ucAdjustedAmount, ucadjustedDate=$ucadjustedDate, ucAdjustedRemark=$ucAdjustedRemark, ucAdjustedDocument=$ucAdjustedDocument, ucNumber=$ucNumber)"
    }

}
