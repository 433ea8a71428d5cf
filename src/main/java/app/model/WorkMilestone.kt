package app.model

import com.google.gson.annotations.SerializedName

/** A milestone of MASTER_MILESTONE; the status spinner shows its name. */
data class WorkMilestone(
    @SerializedName("WorkMilestoneId") private val id: Int? = null,
    @SerializedName("WorkMilestoneName") private val name: String? = null
) {
    fun getId(): Int? = id
    fun getName(): String? = name
    override fun toString(): String = name.orEmpty()
}
