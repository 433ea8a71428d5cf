/*
 * Pairs a financial year label with its id, read from JSON by Gson and passed through a Parcel as
 * two strings in a fixed order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FinancialYear2(
    @SerializedName("Financial_Year")
    val financialYear: String?,
    @SerializedName("Financial_Year_ID")
    val financialYearId: String,

    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Shows only the label, and a null label prints as the text "null".
     */
    override fun toString(): String {
        return this.financialYear.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.financialYear)
        parcel.writeString(this.financialYearId)
    }

    companion object CREATOR : Parcelable.Creator<FinancialYear2> {
        /**
         * Reads the two strings in write order, and the !! matches the non-null id field.
         */
        override fun createFromParcel(parcel: Parcel): FinancialYear2 {
            return FinancialYear2(
                financialYear = parcel.readString(),
                financialYearId = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<FinancialYear2?> {
            return arrayOfNulls(size)
        }
    }
}
