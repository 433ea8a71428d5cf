/*
 * Holds one hostel record, filled by Gson from the server's JSON keys and passable between Android
 * components as a Parcelable. It adds a vacancy figure built from its student counts for display.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import utils.toAmount
import utils.toFormattedCurrency

@Parcelize
data class HostelDetailData(
    @SerializedName("Hostel_Gender_NAME")
    val hostelGenderName: String,
    @SerializedName("Hostel_Name")
    val hostelName: String,
    @SerializedName("Hostel_Type")
    val hostelType: String,
    @SerializedName("PresentStudnets")
    val presentStudents: Int?=null,
    @SerializedName("SL_No")
    val slNo: Int=0,
    @SerializedName("Student_Capacity")
    val studentCapacity: Int?=null,
    @SerializedName("TotalStudents")
    val totalStudents: Int?=null
):Parcelable{
    fun getVacancies(): String{
        // A missing count is treated as 0, so total 120 with present 95 gives 25, and total 120
        // with present absent gives 120, before toAmount and toFormattedCurrency.
        return ((totalStudents ?: 0)-(presentStudents ?: 0)).toAmount().toFormattedCurrency()
    }
}
