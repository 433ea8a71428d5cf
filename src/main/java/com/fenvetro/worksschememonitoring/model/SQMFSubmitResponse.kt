/*
 * Holds the list read from the JSON key SQMFSubmission and implements Parcelable by hand.
 * writeToParcel and createFromParcel must use the same layout: an int flag (0 for null, 1 for
 * present), then the size, then each item's own parcel form. Changing one side without the other
 * breaks reading.
 */
package com.fenvetro.worksschememonitoring.model

import android.os.Parcel
import android.os.Parcelable
import app.model.SQMFSubmitData
import com.google.gson.annotations.SerializedName as JsonKey

data class SQMFSubmitResponse(
    @JsonKey("SQMFSubmission")
    val sessionSubmitData: ArrayList<SQMFSubmitData>? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = sessionSubmitData
        // A null list writes only the 0 flag, so null and empty lists stay distinct when read
        // back.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            // presence marker, then the list size, then each item
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SQMFSubmitResponse> {
        override fun createFromParcel(parcel: Parcel): SQMFSubmitResponse {
            val list: ArrayList<SQMFSubmitData>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // The list is sized to the count read from the parcel. For example, flag 1 and
                // size 2 read two SQMFSubmitData items in order.
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(SQMFSubmitData.CREATOR.createFromParcel(parcel))
                }
            }
            return SQMFSubmitResponse(list)
        }

        override fun newArray(size: Int): Array<SQMFSubmitResponse?> {
            return arrayOfNulls(size)
        }
    }
}
