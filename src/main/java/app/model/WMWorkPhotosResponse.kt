/*
 * Gson target for the work photo list under "WorkMonitoring_WorkPhotoList", which stays null when
 * the key is absent.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class WMWorkPhotosResponse(
    @SerializedName("WorkMonitoring_WorkPhotoList")
    val photoList: ArrayList<WorkPhoto>? = null
)
