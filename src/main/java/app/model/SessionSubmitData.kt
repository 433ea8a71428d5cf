package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Wraps a single result message from the server, and parcels it as one string.
 */
data class SessionSubmitData (@SerializedName("ResultMessage") val resultmessage:String) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(resultmessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionSubmitData> = object : Parcelable.Creator<SessionSubmitData> {
            override fun createFromParcel(parcel: Parcel): SessionSubmitData {
                // The !! throws NullPointerException if the parcel held a null string.
                return SessionSubmitData(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SessionSubmitData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
