/*
 * Holds one financial-year record that Gson maps from JSON keys, and lets it travel as a Parcel.
 * writeToParcel and the nested creator must handle the same fields in the same order. Each
 * nullable number or boolean is written behind a flag int, while strings are written directly.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FinancialYear(
    @SerializedName("Financial_Year_ID") private val financialYearId: Int?,
    @SerializedName("Financial_Year") val financialYear: String?,
    @SerializedName("StartDate") private val startDate: String?,
    @SerializedName("EndDate") private val endDate: String?,
    @SerializedName("Is_Active") private val isActive: Boolean?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = FinancialYearParcelCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // A 0 marks null, and a 1 is followed by the value. So a year id of 0 still round-trips as
        // 0, not as null.
        if (financialYearId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(financialYearId)
        }

        dest.writeString(financialYear)
        dest.writeString(startDate)
        dest.writeString(endDate)
        if (isActive == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // After its presence flag, the Boolean is stored as an int: 1 for true, 0 for false.
            dest.writeInt(
                if (isActive) 1 else 0
            )
        }
    }

    class FinancialYearParcelCreator : Parcelable.Creator<FinancialYear> {
        override fun createFromParcel(source: Parcel): FinancialYear =
            FinancialYear(
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else (source.readInt() != 0)
            )

        override fun newArray(size: Int): Array<FinancialYear?> = arrayOfNulls(size)
    }
}
