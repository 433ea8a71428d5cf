/*
 * Describes one inspection action point for a hostel as read from JSON, plus two mutable
 * properties, selectedStatusId and selectedstatusText. These two have no SerializedName, so Gson
 * matches them under their own property names. The whole object is parcelled as seventeen values
 * in a fixed order, and the Parcel constructor reads them back by position.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WardenActionPointData(
    @SerializedName("DataOfInspection")
    val dataOfInspection: String?,
    @SerializedName("assignDesig")
    val assignDesig: String?,
    @SerializedName("inspDesig")
    val inspDesig: String?,
    @SerializedName("HostelActionId")
    val hostelActionId: Int,
    @SerializedName("HostelInspId")
    val hostelInspId: Int,
    @SerializedName("ActionPoints")
    val actionPoints: String?,
    @SerializedName("ActionCategoryId")
    val actionCategoryId: Int,
    @SerializedName("ActionCategory")
    val actionCategory: String?,
    @SerializedName("AssignTo")
    val assignTo: Int,
    @SerializedName("ActionSubCategoryId")
    val actionSubCategoryId: Int,
    @SerializedName("ActionSubCategory")
    val actionSubCategory: String?,
    @SerializedName("HostelComment")
    var hostelComment: String?,
    @SerializedName("ActionStatus")
    val actionStatus: Int,
    @SerializedName("StatusText")
    val statusText: String?,
    @SerializedName("Hostel_Name")
    val hostelName: String?,
    var selectedStatusId: Int?,
    var selectedstatusText: String?
): Parcelable {
    /**
     * Arguments are evaluated left to right, so each read takes the next value in the order
     * writeToParcel wrote; adding, removing or reordering a property needs the same change in both
     * places, or every later field reads shifted data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dataOfInspection)
        parcel.writeString(assignDesig)
        parcel.writeString(inspDesig)
        // Plain ints are written without a flag because these properties cannot be null.
        parcel.writeInt(hostelActionId)
        parcel.writeInt(hostelInspId)
        parcel.writeString(actionPoints)
        parcel.writeInt(actionCategoryId)
        parcel.writeString(actionCategory)
        parcel.writeInt(assignTo)
        parcel.writeInt(actionSubCategoryId)
        parcel.writeString(actionSubCategory)
        // hostelComment is a var, so the value written is whatever it holds when the object is
        // parcelled.
        parcel.writeString(hostelComment)
        parcel.writeInt(actionStatus)
        parcel.writeString(statusText)
        parcel.writeString(hostelName)
        // 0 marks a null id; otherwise 1 followed by the value
        val statusId = selectedStatusId
        if (statusId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusId)
        }
        // This is the last value written; the constructor's final readString must stay last to
        // match it.
        parcel.writeString(selectedstatusText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WardenActionPointData> {
        override fun createFromParcel(parcel: Parcel): WardenActionPointData {
            return WardenActionPointData(parcel)
        }

        override fun newArray(size: Int): Array<WardenActionPointData?> {
            return arrayOfNulls(size)
        }
    }
}
