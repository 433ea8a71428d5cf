/*
 * Maps the "ApplicationDetails" JSON array through Gson and makes the object Parcelable, so it can
 * travel in Android intents or bundles.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ApplicationDetailsListResponse : Parcelable {
    @SerializedName("ApplicationDetails")
    var applicationDetails: List<ApplicationDetail>? = null
        private set

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // Only this marker int is written. createFromParcel reads it back and returns a new
        // instance, so the list comes back null.
        dest.writeInt(1)
    }

    companion object {
        @JvmField val CREATOR: android.os.Parcelable.Creator<ApplicationDetailsListResponse> = object : android.os.Parcelable.Creator<ApplicationDetailsListResponse> {
            override fun createFromParcel(parcel: android.os.Parcel): ApplicationDetailsListResponse {
                parcel.readInt()
                return ApplicationDetailsListResponse()
            }
            override fun newArray(size: Int): Array<ApplicationDetailsListResponse?> = arrayOfNulls(size)
        }
    }
}
