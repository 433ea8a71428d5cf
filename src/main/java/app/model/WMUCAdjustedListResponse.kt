package app.model

import ga.b_2

/**
 * Not Parcelable, unlike the sibling responses, so it can't go into a Bundle as is.
 */
data class WMUCAdjustedListResponse(
    @b_2("WorkMonitoring_UCAdjustedList")
    val ucAdjustedList:ArrayList<UcAdjusted>? = null
)
