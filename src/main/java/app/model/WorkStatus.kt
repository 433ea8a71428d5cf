/*
 * Pairs a work status label with its numeric id, decoded by Gson and parcelled as a string then an
 * int; the Parcel constructor reads them back in that order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WorkStatus(
    @SerializedName("WorkStatus")
    private val workStatus: String,
    @SerializedName("WorkStatusID")
    private val workStatusID: Int

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    )

    fun getWorkStatus(): String {
        return workStatus
    }

    fun getWorkStatusId(): Int {
        return workStatusID
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(workStatus)
        parcel.writeInt(workStatusID)
    }

    /**
     * Only the label is shown when the object is turned into text, so the id never appears.
     */
    override fun toString(): String {
        return workStatus
    }

    companion object CREATOR : Parcelable.Creator<WorkStatus> {
        override fun createFromParcel(parcel: Parcel): WorkStatus {
            return WorkStatus(parcel)
        }

        override fun newArray(size: Int): Array<WorkStatus?> {
            return arrayOfNulls(size)
        }
    }
}
