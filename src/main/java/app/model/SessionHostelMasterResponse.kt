/*
 * Wraps the list of HostelModel entries found under the JSON key SessionMaster and makes it
 * Parcelable. The parcel holds a presence marker, then the item count, then each HostelModel as
 * written by its own writeToParcel. createFromParcel rebuilds the list through
 * HostelModel.CREATOR, so both HostelModel methods must agree on layout.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SessionHostelMasterResponse(
    @SerializedName("SessionMaster") private val sessionHostelData: ArrayList<HostelModel>? = null): Parcelable {

    fun getSessionHostelData(): ArrayList<HostelModel>? = sessionHostelData

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The local copy allows a smart cast to non-null, which the nullable property cannot get
        // directly.
        val sessionHostelData = sessionHostelData
        if (sessionHostelData == null) {
            out.writeInt(0)
        } else {
            // Presence marker, then the size, then each item
            out.writeInt(1)
            out.writeInt(sessionHostelData.size)
            for (item in sessionHostelData) {
                item.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SessionHostelMasterResponse> {
        override fun createFromParcel(parcel: Parcel): SessionHostelMasterResponse {
            val list: ArrayList<HostelModel>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    // Each call consumes exactly one HostelModel's bytes, leaving the parcel
                    // positioned at the next item.
                    list.add(HostelModel.CREATOR.createFromParcel(parcel))
                }
            }
            return SessionHostelMasterResponse(list)
        }

        override fun newArray(size: Int): Array<SessionHostelMasterResponse?> {
            return arrayOfNulls(size)
        }
    }

}
