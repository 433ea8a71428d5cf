/*
 * Carries the "TenderAssignment_EditScreenData" array of AmountModel items from JSON and parcels
 * it between Android components. A presence flag followed by the size and the items lets a null
 * list come back as null.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TenderDetailResponse(
    @SerializedName("TenderAssignment_EditScreenData")
    val tenderAssignmentData: ArrayList<AmountModel>? = null
):Parcelable {

    constructor(parcel: Parcel) : this(
        // A zero flag marks a null list; otherwise the size and the items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<AmountModel>(size)
            for (index in 0 until size) {
                list.add(AmountModel.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = tenderAssignmentData
        if (data == null) {
            parcel.writeInt(0)
        } else {
            // For example, three entries write 1, 3 and then the three item records in list order.
            // The constructor reads the 1, allocates capacity 3 and appends the items in the same
            // order.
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

    companion object CREATOR : Parcelable.Creator<TenderDetailResponse> {
        override fun createFromParcel(parcel: Parcel): TenderDetailResponse {
            return TenderDetailResponse(parcel)
        }

        /**
         * Returns empty slots that the framework fills when unparcelling arrays of this type.
         */
        override fun newArray(size: Int): Array<TenderDetailResponse?> {
            return arrayOfNulls(size)
        }
    }

}
