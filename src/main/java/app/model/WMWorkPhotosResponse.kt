package app.model

import ga.b_2

/**
 * photoList defaults to null, so a missing list is null rather than empty.
 */
data class WMWorkPhotosResponse(
    @b_2("WorkMonitoring_WorkPhotoList")
    val photoList: ArrayList<WorkPhoto>? = null
)
