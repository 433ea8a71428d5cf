/*
 * Gson reads two optional lists from one JSON object into this class; a missing key leaves its
 * list null. @Parcelize needs both element types to be parcelable too.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HostelDetailResponse(
    @SerializedName("Class_Details")
    val classDetails: ArrayList<ClassDetail>? = null,
    @SerializedName("Hostel_Details")
    val hostelDetails: ArrayList<HostelDetail>? = null
) : Parcelable
