/*
 * Gson wrapper for the "ResponseData" list, which stays null when nothing is assigned.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class CheckAttendanceResponse(
    @SerializedName("ResponseData")
    val responseData: ArrayList<ResponseData>? = null
)
