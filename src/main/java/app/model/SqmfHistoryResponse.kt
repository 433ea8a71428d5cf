/*
 * Wraps the SQMF history list from JSON and makes it Parcelable. Writing emits a presence marker,
 * then the item count and each record; reading mirrors that by calling HistoryData's creator once
 * per record, so both directions must keep the same layout.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SqmfHistoryResponse(
    @SerializedName("SQMFHistory")
    val SQMFHistoryData: ArrayList<HistoryData>? = null
) : Parcelable {

    override fun toString(): String {
        return "SQMFHistoryResponse(SQMFHistoryData=$SQMFHistoryData)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 marks a null list; otherwise 1, the size and each item follow
        if (SQMFHistoryData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(SQMFHistoryData.size)
            for (item in SQMFHistoryData) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SqmfHistoryResponse> {
        override fun createFromParcel(parcel: Parcel): SqmfHistoryResponse {
            // A marker of 0 yields null; an empty list is written as 1 then 0 and reads back empty
            // rather than null.
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                // Three records produce 1, 3 and then three record payloads, consumed here in the
                // same order.
                val size = parcel.readInt()
                val items = ArrayList<HistoryData>(size)
                repeat(size) {
                    // Each record consumes only its own fields, so the next loop pass starts at
                    // the following record.
                    items.add(HistoryData.CREATOR.createFromParcel(parcel))
                }
                items
            }
            return SqmfHistoryResponse(
                list
            )
        }

        override fun newArray(size: Int): Array<SqmfHistoryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
