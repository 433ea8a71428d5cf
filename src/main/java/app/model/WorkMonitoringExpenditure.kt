/*
 * Holds one expenditure entry that Gson maps from JSON and carries it through a Parcel as six
 * strings. writeToParcel and the creator use the same field order. Every field is a nullable
 * String, so no presence flags are needed, because writeString and readString carry null
 * themselves.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.util.toDoubleValue

data class WorkMonitoringExpenditure(
    @SerializedName("Amount") private val amount: String?,
    @SerializedName("Date") val date: String?,
    @SerializedName("Document") private val document: String?,
    @SerializedName("Month_Name") val monthName: String?,
    @SerializedName("PayAmountYear") val payAmountYear: String?,
    @SerializedName("Remark") val remark: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = WorkMonitoringExpenditureParcelCreator()
    }

    val amountValue: Double
        get() = amount.toDoubleValue()

    override fun describeContents() = 0

    /**
     * The order here must match the six readString calls in the creator.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(amount)
        dest.writeString(date)
        dest.writeString(document)
        dest.writeString(monthName)
        dest.writeString(payAmountYear)
        dest.writeString(remark)
    }

    class WorkMonitoringExpenditureParcelCreator : Parcelable.Creator<WorkMonitoringExpenditure> {
        override fun createFromParcel(source: Parcel): WorkMonitoringExpenditure =
            WorkMonitoringExpenditure(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )

        override fun newArray(size: Int): Array<WorkMonitoringExpenditure?> = arrayOfNulls(size)
    }
}
