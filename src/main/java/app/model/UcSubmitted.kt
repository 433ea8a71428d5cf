/*
 * Holds one submitted UC record read by Gson: amount, date, number, remark, document and a final
 * flag. Every parameter has a null default, so on the JVM Kotlin also generates a no-argument
 * constructor. JSON keys that are absent leave their fields null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class UcSubmitted(
            @SerializedName("UCAmount") private var ucAmount: Double? = null,
            @SerializedName("UCDate") private var ucDate: String? = null,
            @SerializedName("UCNumber") private var ucNumber: String? = null,
            @SerializedName("UCRemark") private var ucRemark: String? = null,
            @SerializedName("UC_Document") private var ucDocument: String? = null,
            @SerializedName("UC_Isfinal") private var isFinalUC: String? = null) {
    /**
     * Unlike UcAdjusted, the amount arrives as a nullable Double, so callers must handle null
     * themselves.
     */
    fun getUcAmount(): Double? = ucAmount

    fun getUcDate(): String? = ucDate

    fun getUcDocument(): String? = ucDocument

    fun getUcNumber(): String? = ucNumber

    fun getUcRemark(): String? = ucRemark

    /**
     * The final flag is kept as raw text, and its accepted values are not checked here.
     */
    fun getIsFinalUC(): String? = isFinalUC

    override fun toString(): String {
        return "WorkMonitoringUCSubmitted(ucAmount=$ucAmount, ucDate=$ucDate, ucNumber=$ucNumber, ucRemark=$ucRemark, ucDocument=$ucDocument, isFinalUC=$isFinalUC)"
    }

}
