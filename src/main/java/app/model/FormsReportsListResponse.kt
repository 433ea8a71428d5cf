/*
 * Wraps the list of HostelStudentItem entries found under the JSON key InspectionListResponse and
 * carries it through a Parcel. A leading int marks whether the list exists, so a null list and an
 * empty list survive the round trip as different values. Each item is written and read by
 * HostelStudentItem itself, so its writeToParcel and CREATOR must consume matching bytes.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FormsReportsListResponse(
    @SerializedName("InspectionListResponse")
    private val formsReportList: ArrayList<HostelStudentItem>? = null
) : Parcelable {

    fun getFormsReportList(): ArrayList<HostelStudentItem>? = formsReportList

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The local copy lets the compiler smart-cast the nullable property to non-null inside the
        // else branch.
        val formsReportList = formsReportList
        if (formsReportList == null) {
            out.writeInt(0)
        } else {
            // Presence marker, then the size, then each item
            out.writeInt(1)
            out.writeInt(formsReportList.size)
            for (item in formsReportList) {
                item.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FormsReportsListResponse> {
        override fun createFromParcel(parcel: Parcel): FormsReportsListResponse {
            val list: ArrayList<HostelStudentItem>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // The list is pre-sized to the count read, so adding items does not trigger
                // regrowth.
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(HostelStudentItem.CREATOR.createFromParcel(parcel))
                }
            }
            return FormsReportsListResponse(list)
        }

        override fun newArray(size: Int): Array<FormsReportsListResponse?> = arrayOfNulls(size)
    }
}
