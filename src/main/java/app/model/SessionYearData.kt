/*
 * Describes one session year from JSON and writes it to a Parcel as an int, three nullable strings
 * and an optional boolean. The reader in CREATOR consumes the same sequence, so both sides must
 * change together.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SessionYearData(
    @SerializedName("Year_Id")
    val yearId: Int,
    @SerializedName("Year_Name")
    val yearName: String?,
    @SerializedName("StartDate")
    val startDate: String?,
    @SerializedName("EndDate")
    val endDate: String?,
    @SerializedName("IsActive")
    val isActive: Boolean?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(yearId)
        parcel.writeString(yearName)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        // Presence flag first, then the boolean as an int
        if (isActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isActive) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SessionYearData> {
        override fun createFromParcel(parcel: Parcel): SessionYearData {
            // The second readInt in isActive runs only when the flag is non-zero, which matches
            // the single int written for null.
            return SessionYearData(
                yearId = parcel.readInt(),
                yearName = parcel.readString(),
                startDate = parcel.readString(),
                endDate = parcel.readString(),
                isActive = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<SessionYearData?> {
            return arrayOfNulls(size)
        }
    }
}
