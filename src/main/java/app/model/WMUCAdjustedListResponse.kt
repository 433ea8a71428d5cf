/*
 * Gson target holding the optional list under WorkMonitoring_UCAdjustedList.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class WMUCAdjustedListResponse(
    @SerializedName("WorkMonitoring_UCAdjustedList")
    val ucAdjustedList:ArrayList<UcAdjusted>? = null
)
