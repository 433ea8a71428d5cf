/*
 * Gson wrapper exposing the "WorkDetailsById" array of sanction details; it is not Parcelable.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class WorkDetailResponse(
    @SerializedName("WorkDetailsById")
    private val workDetailsData: ArrayList<SanctionDetail>? = null
) {
    fun getWorkDetailsData(): ArrayList<SanctionDetail>? {
        return workDetailsData
    }

}
