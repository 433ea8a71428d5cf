/*
 * Wraps the MASTER_MILESTONE list from a JSON response; the list defaults to null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class MilestoneStatusResponse(
    @SerializedName("MASTER_MILESTONE")
    val milestoneStatusList: ArrayList<WorkMilestone>? = null
) {
    override fun toString(): String {
        return "WMMilestoneStatusResponse(milestoneStatusList=$milestoneStatusList)"
    }
}
