/*
 * Holds the list parsed from the JSON key SessionSubmission and parcels it manually. The writer
 * and the CREATOR share one layout: an int flag (0 for null, 1 for present), then the size, then
 * each SessionSubmitData in order. Both sides must stay in step, or later reads pick up the wrong
 * values.
 */
package com.fenvetro.worksschememonitoring.model

import android.os.Parcel
import android.os.Parcelable
import app.model.SessionSubmitData
import com.google.gson.annotations.SerializedName as JsonKey

data class SessionSubmitResponse(
    @JsonKey("SessionSubmission")
    val sessionSubmitData: ArrayList<SessionSubmitData>? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = sessionSubmitData
        // Null writes just the flag. An empty list writes flag 1 and size 0, and it reads back as
        // an empty list, not null.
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

    companion object CREATOR : Parcelable.Creator<SessionSubmitResponse> {
        override fun createFromParcel(parcel: Parcel): SessionSubmitResponse {
            val list: ArrayList<SessionSubmitData>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                // Items are read in the same count and order they were written.
                for (i in 0 until size) {
                    list.add(SessionSubmitData.CREATOR.createFromParcel(parcel))
                }
            }
            return SessionSubmitResponse(list)
        }

        override fun newArray(size: Int): Array<SessionSubmitResponse?> {
            return arrayOfNulls(size)
        }
    }
}
