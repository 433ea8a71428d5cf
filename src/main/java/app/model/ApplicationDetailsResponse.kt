/*
 * Gson target for the "ApplicationDetails" key, with untyped elements, made Parcelable. The field
 * is private with no getter, so the parsed list can't be read from outside.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ApplicationDetailsResponse() : Parcelable {
    @SerializedName("ApplicationDetails")
    private var applicationDetails: List<Any>? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // The parcel holds just this int, which createFromParcel consumes before building an empty
        // instance.
        dest.writeInt(1)
    }

    companion object {
        @JvmField val CREATOR: android.os.Parcelable.Creator<ApplicationDetailsResponse> = object : android.os.Parcelable.Creator<ApplicationDetailsResponse> {
            override fun createFromParcel(parcel: android.os.Parcel): ApplicationDetailsResponse {
                parcel.readInt()
                return ApplicationDetailsResponse()
            }
            override fun newArray(size: Int): Array<ApplicationDetailsResponse?> = arrayOfNulls(size)
        }
    }
}
