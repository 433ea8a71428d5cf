/*
 * Carries one status-change record of an action point, as read from JSON through Gson's field
 * names, and lets it travel between Android components as a Parcelable. The update time arrives as
 * text and is reformatted for display on demand, falling back to the raw text. Parcel writing and
 * reading must keep the same field order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale

data class ActionPointStatusHistory(
    @SerializedName("ID")
    val id: Int,
    @SerializedName("Comment")
    val comment: String,
    @SerializedName("Status")
    val status: String,
    @SerializedName("StatusUpdatedBy")
    val statusUpdatedBy: String,
    @SerializedName("SSOID")
    val ssoid: String,
    @SerializedName("ActionPointID")
    val actionPointId: Int,
    @SerializedName("InspectionID")
    val inspectionId: Int,
    @SerializedName("StatusUpdatedOn")
    val statusUpdatedOn: String
) : Parcelable {

    /**
     * Parses the stored timestamp with the input pattern and re-emits only the day, the short
     * month name and the year. Any parse failure, such as text without the two-digit fraction,
     * returns the stored text unchanged.
     */
    fun getFormattedStatusUpdatedOn(): String {
        return try {
            // Both formatters are built per call and use the default locale, so the month name
            // follows the device language.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS", Locale.getDefault())
            val outputFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())

            val date = inputFormat.parse(statusUpdatedOn)
            outputFormat.format(date)
        } catch (e: Exception) {
            // Return original string if parsing fails
            statusUpdatedOn
        }
    }

    override fun toString(): String {
        return "ActionPointStatusHistoryData(id=$id, comment=$comment, status=$status, " +
            "statusUpdatedBy=$statusUpdatedBy, ssoid=$ssoid, actionPointId=$actionPointId, " +
            "inspectionId=$inspectionId, statusUpdatedOn=$statusUpdatedOn)"
    }

    /**
     * Writes an Int, four Strings, two Ints and a String, in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(comment)
        parcel.writeString(status)
        parcel.writeString(statusUpdatedBy)
        parcel.writeString(ssoid)
        parcel.writeInt(actionPointId)
        parcel.writeInt(inspectionId)
        parcel.writeString(statusUpdatedOn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActionPointStatusHistory> {
        /**
         * Reads in exactly the order writeToParcel wrote, so reordering either side shifts every
         * later field. Each string read must be non-null to satisfy the non-null constructor.
         */
        override fun createFromParcel(parcel: Parcel): ActionPointStatusHistory {
            return ActionPointStatusHistory(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ActionPointStatusHistory?> {
            return arrayOfNulls(size)
        }
    }
}
