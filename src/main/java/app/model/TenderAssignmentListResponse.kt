/*
 * Gson wrapper for the "TenderAssignment" array; tenderAssignmentList stays null when nothing is
 * assigned.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class TenderAssignmentListResponse(
    @SerializedName("TenderAssignment")
    val tenderAssignmentList: ArrayList<TenderAssignmentData>? = null
)
