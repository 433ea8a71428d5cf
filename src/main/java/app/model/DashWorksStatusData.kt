/*
 * Holds dashboard totals of works and completed works for a financial year, read from JSON and
 * passed between components as a Parcelable. Nullable counts are flattened with a presence marker
 * so a null survives the round trip.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DashWorksStatusData(
    @SerializedName("TotalWorks")
    val totalWorks: Int? = 0,

    @SerializedName("Work_Completed")
    val workCompleted: Int? = 0,

    @SerializedName("financialYear")
    val financialYear: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable number is written as a 0/1 presence marker followed by the value
        if (totalWorks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalWorks)
        }
        if (workCompleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(workCompleted)
        }
        // A null year is written as a null string and read back as null, not as the empty default.
        parcel.writeString(financialYear)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DashWorksStatusData> {
        override fun createFromParcel(parcel: Parcel): DashWorksStatusData {
            // Reads the marker first; only marker 1 is followed by a value. For example, null
            // total, 5 completed writes 0, 1, 5.
            val totalWorks = if (parcel.readInt() == 0) null else parcel.readInt()
            // The test is inverted compared with the line above but gives the same meaning:
            // nonzero means a value follows.
            val workCompleted = if (parcel.readInt() != 0) parcel.readInt() else null
            return DashWorksStatusData(
                totalWorks,
                workCompleted,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DashWorksStatusData?> {
            return arrayOfNulls(size)
        }
    }
}
