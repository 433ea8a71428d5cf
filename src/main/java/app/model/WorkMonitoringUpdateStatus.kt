/*
 * Holds one work-monitoring status entry decoded from JSON. It parcels its four strings in a fixed
 * order: date, remark, milestone name and status.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WorkMonitoringUpdateStatus(
    @SerializedName("Date")
    val date: String,
    @SerializedName("Remark")
    val remark: String?,
    @SerializedName("WorkMilestoneName")
    val workMilestoneName: String?,
    @SerializedName("WorkStatus")
    val workStatus: String?
) : Parcelable {
    /**
     * Reads the strings in writeToParcel's order. Only date, the sole non-null property, is
     * asserted, while the other three may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Swapping any two writes would silently swap fields on read, because all four fields
        // share one type.
        parcel.writeString(date)
        parcel.writeString(remark)
        parcel.writeString(workMilestoneName)
        parcel.writeString(workStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkMonitoringUpdateStatus> {
        override fun createFromParcel(parcel: Parcel): WorkMonitoringUpdateStatus {
            return WorkMonitoringUpdateStatus(parcel)
        }

        override fun newArray(size: Int): Array<WorkMonitoringUpdateStatus?> {
            return arrayOfNulls(size)
        }
    }
}
