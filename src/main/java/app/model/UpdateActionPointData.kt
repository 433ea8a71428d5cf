/*
 * Holds the ResultMessage string from JSON and writes it to a Parcel as its only value.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdateActionPointData(
    @SerializedName("ResultMessage")
    val resultmessage: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resultmessage)
    }

    companion object CREATOR : Parcelable.Creator<UpdateActionPointData> {
        /**
         * Reads the single string back. The !! fits the non-null field, and a Parcel holding null
         * at this point would throw.
         */
        override fun createFromParcel(parcel: Parcel): UpdateActionPointData {
            return UpdateActionPointData(
                resultmessage = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UpdateActionPointData?> {
            return arrayOfNulls(size)
        }
    }
}
