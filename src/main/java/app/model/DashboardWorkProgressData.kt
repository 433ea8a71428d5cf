/*
 * Carries one district's nine stage counters plus its code and English name as parsed by Gson, and
 * makes the record parcelable. Each nullable counter travels as a flag int followed, when present,
 * by its value, and the two strings follow last. Parcels carry no field names, so the Parcel
 * constructor must read in exactly the order writeToParcel writes.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DashboardWorkProgressData(
    @SerializedName("AS_Issued")
    val asIssued: Int?,
    @SerializedName("CC_Submitted")
    val ccSubmitted: Int?,
    @SerializedName("FS_Issued")
    val fsIssued: Int?,
    @SerializedName("Handover_Completed")
    val handoverCompleted: Int?,
    @SerializedName("TS_Issued")
    val tsIssued: Int?,
    @SerializedName("UC_Adjusted")
    val ucAdjusted: Int?,
    @SerializedName("Work_Completed")
    val workCompleted: Int?,
    @SerializedName("Work_In_Progress")
    val workInProgress: Int?,
    @SerializedName("Work_Order_Issued")
    val workOrderIssued: Int?,

    @SerializedName("DISTRICT_CODE")
    val districtCode: String,
    @SerializedName("DISTRICT_ENG")
    val districtNameEng: String

) : Parcelable {
    /**
     * Reads each counter as a flag and, only when the flag is non-zero, a second int. For example,
     * the ints 1, 42 yield 42, while a lone 0 yields null and consumes just one int. Kotlin
     * evaluates arguments left to right, so argument order is read order.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable Int is written as a presence flag followed by its value
        if (asIssued == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(asIssued)
        }
        if (ccSubmitted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ccSubmitted)
        }
        if (fsIssued == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fsIssued)
        }
        if (handoverCompleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(handoverCompleted)
        }
        if (tsIssued == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tsIssued)
        }
        if (ucAdjusted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ucAdjusted)
        }
        if (workCompleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(workCompleted)
        }
        if (workInProgress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(workInProgress)
        }
        if (workOrderIssued == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(workOrderIssued)
        }

        // The strings are written last to match the constructor's final two reads.
        parcel.writeString(districtCode)
        parcel.writeString(districtNameEng)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this creator to rebuild single instances and arrays of this type from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<DashboardWorkProgressData> {
        override fun createFromParcel(parcel: Parcel): DashboardWorkProgressData {
            return DashboardWorkProgressData(parcel)
        }

        override fun newArray(size: Int): Array<DashboardWorkProgressData?> {
            return arrayOfNulls(size)
        }
    }
}
