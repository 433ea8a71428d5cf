/*
 * Holds four optional dashboard counts that Gson fills from JSON by the SerializedName keys, and
 * lets them pass between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel share one layout: each count, in declaration order, is a presence flag
 * followed by its value only when present.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DashCount (
        @SerializedName("RegisteredAgency")
        val registeredAgency:Int?=0,
        @SerializedName("TotalWorkCompleted")
        val totalWorkCompleted:Int?=0,
        @SerializedName("Totalworks")
        val totalWorks:Int?=0,
        @SerializedName("runningscheme")
        val runningScheme: Int?=0
        ):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is written as a presence flag followed by the value
        if (registeredAgency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(registeredAgency)
        }
        if (totalWorkCompleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalWorkCompleted)
        }
        if (totalWorks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalWorks)
        }
        if (runningScheme == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(runningScheme)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DashCount> = object : Parcelable.Creator<DashCount> {
            override fun createFromParcel(parcel: Parcel): DashCount {
                // Kotlin evaluates arguments left to right, so each flag read is followed by its
                // value read. The fourth test is written the other way round but has the same
                // meaning: flag 0 gives null. For the stream 1, 5, 0, 1, 7, 0 the result is (5,
                // null, 7, null).
                return DashCount(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<DashCount?> {
                return arrayOfNulls(size)
            }
        }
    }
}
