/*
 * Holds the list that Gson maps from the WorkMonitoring_UCSubmittedList key, null when that key is
 * absent, and prints it in toString.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class WorkMonitoringUcSubmittedListResponse(
    @SerializedName("WorkMonitoring_UCSubmittedList")
    val ucSubmittedList: ArrayList<UcSubmitted>? = null
) {
    override fun toString(): String {
        return "WMUCSubmittedListResponse(ucSubmittedList=$ucSubmittedList)"
    }
}
