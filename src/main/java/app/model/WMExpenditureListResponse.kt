/*
 * Wraps the WorkMonitoringExpenditure list that Gson reads from "WorkMonitoring_ExpenditureList"
 * so it can be passed through an Android Parcel. writeToParcel and createFromParcel share one
 * layout, so any change to one must be matched in the other.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WMExpenditureListResponse(
    @SerializedName("WorkMonitoring_ExpenditureList")
    val expenditureList: ArrayList<WorkMonitoringExpenditure>? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // 0 marks a null list; otherwise 1, the size and then each item
        val list = expenditureList
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (item in list) {
                // Each item appends its own record with the same flags, right after the size, so
                // the reader must consume them in list order.
                item.writeToParcel(dest, flags)
            }
        }
    }
    companion object {
        @JvmField val CREATOR: android.os.Parcelable.Creator<WMExpenditureListResponse> = object : android.os.Parcelable.Creator<WMExpenditureListResponse> {
            override fun createFromParcel(parcel: android.os.Parcel): WMExpenditureListResponse {
                val list: ArrayList<WorkMonitoringExpenditure>?
                if (parcel.readInt() == 0) {
                    list = null
                } else {
                    val size = parcel.readInt()
                    list = ArrayList(size)
                    var index = 0
                    while (index != size) {
                        list.add(WorkMonitoringExpenditure.CREATOR.createFromParcel(parcel))
                        index++
                    }
                }
                return WMExpenditureListResponse(list)
            }
            override fun newArray(size: Int) = arrayOfNulls<WMExpenditureListResponse>(size)
        }
    }
}
