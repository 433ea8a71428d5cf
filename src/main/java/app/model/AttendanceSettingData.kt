/*
 * Holds attendance settings read from JSON through Gson field names and passes them between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must agree on one
 * layout: a string, a flagged Int, four strings, then a flagged Int. isAllowPreviousAttendance
 * turns the stored numeric setting into a Boolean.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AttendanceSettingData(
    @SerializedName("Att_Text")
    val attText: String ?= null,

    @SerializedName("Id")
    private val id: Int ?= null,

    @SerializedName("created_by")
    private val createdBy: String ?= null,

    @SerializedName("created_on")
    private val createdOn: String ?= null,

    @SerializedName("end_time")
    val endTime: String ?= null,

    @SerializedName("start_time")
    val startTime: String ?= null,

    @SerializedName("isPreviousAttendanceAllowed")
    private val allowPreviousAttendance: Int ?= null
) : Parcelable {

    /**
     * The write order must match createFromParcel exactly, because a parcel has no field names and
     * a swap on one side shifts every field read after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attText)
        // presence flag (0 = null), then the value
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(createdBy)
        parcel.writeString(createdOn)
        parcel.writeString(endTime)
        parcel.writeString(startTime)
        allowPreviousAttendance?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the exact value 1 gives true; null, 0 or any other number such as 2 give false.
     */
    fun isAllowPreviousAttendance() = allowPreviousAttendance?.let { it == 1 } ?: false

    companion object CREATOR : Parcelable.Creator<AttendanceSettingData> {
        /**
         * Reads in the same order as writeToParcel; each nullable Int is read as a flag first, and
         * the value is read only when the flag is nonzero.
         */
        override fun createFromParcel(parcel: Parcel): AttendanceSettingData {
            return AttendanceSettingData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AttendanceSettingData?> {
            return arrayOfNulls(size)
        }
    }
}
