/*
 * Wraps a nullable list of DailyClassAttendance entries read by Gson and moves it through a
 * Parcel. writeToParcel writes a presence flag, then the count, then each entry's own parcel data.
 * The creator reads these back in the same order, so both sides rely on the DailyClassAttendance
 * writer and CREATOR agreeing.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MonthlyAttandanceListResponse(
    @SerializedName("MonthlyAttandanceListResponse")
    val monthlyAttandanceList: ArrayList<DailyClassAttendance>?
) : Parcelable {
    /**
     * The no-argument form yields a null list, not an empty one.
     */
    constructor() : this(null)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonthlyAttandanceListResponse> =
            MonthlyAttandanceListParcelCreator()
    }

    override fun describeContents(): Int = 0

    // Presence flag, then the element count, then each element in order.
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        if (monthlyAttandanceList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(monthlyAttandanceList.size)
            for (item in monthlyAttandanceList) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    class MonthlyAttandanceListParcelCreator :
        Parcelable.Creator<MonthlyAttandanceListResponse> {
        override fun createFromParcel(source: Parcel): MonthlyAttandanceListResponse {
            // A null list and an empty list stay distinct: null is flag 0, and empty is flag 1
            // with count 0.
            if (source.readInt() == 0) {
                return MonthlyAttandanceListResponse(null)
            }
            val size = source.readInt()
            val list = ArrayList<DailyClassAttendance>(size)
            var i = 0
            // Reads exactly size entries. With a count of 3, the loop calls createFromParcel three
            // times, and each call consumes one entry in turn.
            while (i != size) {
                list.add(DailyClassAttendance.CREATOR.createFromParcel(source))
                i++
            }
            return MonthlyAttandanceListResponse(list)
        }

        override fun newArray(size: Int): Array<MonthlyAttandanceListResponse?> =
            arrayOfNulls(size)
    }
}
