/*
 * Carries the ResultMessage string from a submit response and makes it Parcelable by writing and
 * reading that one string.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SQMFSubmitData(
    @SerializedName("ResultMessage")
    val resultmessage:String,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resultmessage)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SQMFSubmitData> {
        override fun createFromParcel(parcel: Parcel): SQMFSubmitData {
            // The !! throws if the parcel holds a null string here. This read must stay in step
            // with the single writeString above.
            return SQMFSubmitData(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SQMFSubmitData?> {
            return arrayOfNulls(size)
        }
    }
}
