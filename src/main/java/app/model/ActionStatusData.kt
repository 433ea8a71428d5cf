/*
 * Holds one status entry (ID, order and text) that Gson fills from JSON through the SerializedName
 * keys, and moves it through an Android Parcel. writeToParcel and CREATOR must agree on the field
 * order, which is ID, then text, then order, with each nullable Int preceded by a 0/1 presence
 * flag.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActionStatusData(
    @SerializedName("StatusID") val StatusID : Int?,
    @SerializedName("StatusOrder") private val StatusOrder : Int?,
    @SerializedName("StatusText") val StatusText : String?
) : Parcelable {
    /**
     * The no-arg constructor leaves all three fields null, so writing it to a parcel gives flag 0,
     * a null string, then flag 0.
     */
    constructor() : this(null, null, null) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // each nullable Int is written as a presence flag followed by the value
        if (StatusID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(StatusID)
        }
        parcel.writeString(StatusText)
        if (StatusOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(StatusOrder)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Combines the fields in parcel order with multiplier 31, counting null as 0. For example, ID
     * 2, no text and order 5 give (2*31+0)*31+5 = 1927.
     */
    override fun hashCode(): Int {
        var result = StatusID?.hashCode() ?: 0
        result = result * 31 + (StatusText?.hashCode() ?: 0)
        result = result * 31 + (StatusOrder?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionStatusData(StatusID=$StatusID, StatusText=$StatusText, StatusOrder=$StatusOrder)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionStatusData> {
            override fun createFromParcel(parcel: Parcel): ActionStatusData {
                val statusId = if (parcel.readInt() == 0) null else parcel.readInt()
                val statusText = parcel.readString()
                val statusOrder = if (parcel.readInt() != 0) parcel.readInt() else null
                // The parcel is read as ID, text, order, but the constructor takes ID, order,
                // text, so the arguments are reordered here.
                return ActionStatusData(statusId, statusOrder, statusText)
            }

            override fun newArray(size: Int): Array<ActionStatusData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
