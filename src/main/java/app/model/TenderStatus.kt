/*
 * Pairs a tender status text with its numeric id, and parcels them as a string followed by an Int.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TenderStatus(
        @SerializedName("TenderStatus")
        val tenderStatus:String?,
        @SerializedName("TenderStatusId")
        val tenderStatusId:Int ):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns the status text, or an empty string when it is null, so code that turns this object
     * into text never gets the word null.
     */
    override fun toString(): String {
        return if(tenderStatus!=null) tenderStatus else  ""
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        // writeString accepts null, so a missing status comes back as null from readString in
        // createFromParcel.
        parcel.writeString(tenderStatus)
        parcel.writeInt(tenderStatusId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TenderStatus> = object : Parcelable.Creator<TenderStatus> {
            override fun createFromParcel(parcel: Parcel): TenderStatus {
                // The string is read before the Int, matching the order in writeToParcel.
                return TenderStatus(parcel.readString(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<TenderStatus?> {
                return arrayOfNulls(size)
            }
        }
    }

}
