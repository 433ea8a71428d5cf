/*
 * Gson wrapper holding one nullable list of ration hostel rows, which stays null when the key is
 * absent.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HostelInfoRationResponse(
    @SerializedName("HostelDetails")
    val hostelDetails: ArrayList<HostelDetailRation>? = null
) : Parcelable
