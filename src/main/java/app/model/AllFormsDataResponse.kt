/*
 * Wraps the "FromList" array of form summaries decoded by Gson and lets it pass through a Parcel.
 * writeToParcel and CREATOR.createFromParcel must stay mirror images: a presence int, then, only
 * when present, the list size followed by each FormSummary's own fields laid end to end.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AllFormsDataResponse(
    @SerializedName("FromList")
    private val formsData: ArrayList<FormSummary>? = null

) : Parcelable {
    fun getFormsData(): ArrayList<FormSummary>? = formsData

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then size and the items without per-item markers
        if (formsData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items because the reader needs it to know how many
            // FormSummary records to pull. For example, two items write 1, 2 and then two field
            // runs, while an empty list writes 1, 0 and reads back as empty, not null.
            parcel.writeInt(formsData.size)
            for (item in formsData) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllFormsDataResponse> {
        override fun createFromParcel(parcel: Parcel): AllFormsDataResponse {
            var forms: ArrayList<FormSummary>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<FormSummary>(size)
                for (index in 0 until size) {
                    list.add(FormSummary.CREATOR.createFromParcel(parcel))
                }
                forms = list
            }
            return AllFormsDataResponse(
                forms
            )
        }

        override fun newArray(size: Int): Array<AllFormsDataResponse?> {
            return arrayOfNulls(size)
        }
    }

}
