/*
 * Holds one work record parsed by Gson, with AS, TS and FS numbers, dates and string amounts, plus
 * agency, district, status, MPR status and coordinates. The get*Summary methods join a sanction
 * number and its date with " / ". The get*DisplayText methods build the same text and append the
 * matching amount, formatted through the expenditure_amount string resource. As a Parcelable, the
 * record is flattened by writeToParcel and rebuilt by CREATOR in the same field order, with each
 * nullable number guarded by a presence flag.
 */
package app.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.datepicker.toDisplayDate
import app.util.toDoubleAmount
import app.util.toFloatAmount
import com.google.gson.annotations.SerializedName
import com.fenvetro.worksschememonitoring.R

data class WorkMonitoringModel(
    @SerializedName("DepartmentAS_Number") val departmentASNumber: String?,
    @SerializedName("FS_Amount") val fsAmount: String?,
    @SerializedName("FS_Number") val fsNumber: String?,
    @SerializedName("ProposalWorkID") val proposalWorkID: Int?,
    @SerializedName("TS_Number") val tsNumber: String?,
    @SerializedName("WorkStatus") val workStatus: String?,
    @SerializedName("Work_AgencyName") val workAgencyName: String?,
    @SerializedName("Work_DistrictName") val workDistrictName: String?,
    @SerializedName("Work_Name") val workName: String?,
    @SerializedName("DepartmentAS_Date") val asDate: String?,
    @SerializedName("TS_Date") val tsDate: String?,
    @SerializedName("FS_Date") val fsDate: String?,
    @SerializedName("workOrderAmount") val workOrderAmount: Double,
    @SerializedName("TS_Area_Longitude") val workLongitude: String?,
    @SerializedName("\u030cTS_Area_Latitude") val workLatitude: String?,
    @SerializedName("TS_Amount") val tsAmount: String?,
    @SerializedName("DepartmentAS_Amount") val asAmount: String?,
    @SerializedName("WorkAmount") val workAmount: Double?,
    @SerializedName("MPRStatus") val statusMPR: String?
) : Parcelable {
    /**
     * The TS date is reformatted by toDisplayDate; a null tsNumber appears as the literal text
     * null, because Kotlin string templates print null that way.
     */
    fun getTsSummary(): String {
        return "$tsNumber / ${tsDate.toDisplayDate()}"
    }

    /**
     * Builds the same number/date pair as getTsSummary, then appends tsAmount, converted by
     * toFloatAmount and placed into the expenditure_amount resource.
     */
    fun getTsDisplayText(context: Context): String {
        return "$tsNumber / ${tsDate.toDisplayDate()} / ${
            context.getString(
                R.string.expenditure_amount,
                tsAmount.toFloatAmount()
            )
        }"
    }

    /**
     * The AS date goes in as received and is not passed through toDisplayDate, unlike the TS and
     * FS summaries.
     */
    fun getAsSummary(): String {
        return "$departmentASNumber / $asDate"
    }

    /**
     * Same layout as getTsDisplayText, but uses departmentASNumber, the unformatted asDate and
     * asAmount.
     */
    fun getAsDisplayText(context: Context): String {
        return "$departmentASNumber / $asDate / ${
            context.getString(
                R.string.expenditure_amount,
                asAmount.toFloatAmount()
            )
        }"
    }

    /**
     * Mirrors getTsSummary for the FS number and its reformatted date.
     */
    fun getFsSummary(): String {
        return "$fsNumber / ${fsDate.toDisplayDate()}"
    }

    /**
     * Mirrors getTsDisplayText, using fsNumber, fsDate and fsAmount.
     */
    fun getFsDisplayText(context: Context): String {
        return "$fsNumber / ${fsDate.toDisplayDate()} / ${
            context.getString(
                R.string.expenditure_amount,
                fsAmount.toFloatAmount()
            )
        }"
    }

    fun getFsAmountValue(): Double {
        return fsAmount.toDoubleAmount()
    }

    /**
     * Writes the fields in constructor order, and createFromParcel reads them in that same order,
     * so a new field must go at the same position on both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(departmentASNumber)
        parcel.writeString(fsAmount)
        parcel.writeString(fsNumber)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (proposalWorkID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(proposalWorkID)
        }
        parcel.writeString(tsNumber)
        parcel.writeString(workStatus)
        parcel.writeString(workAgencyName)
        parcel.writeString(workDistrictName)
        parcel.writeString(workName)
        parcel.writeString(asDate)
        parcel.writeString(tsDate)
        parcel.writeString(fsDate)
        // workOrderAmount is a non-null Double, so it is written directly without a presence flag.
        parcel.writeDouble(workOrderAmount)
        parcel.writeString(workLongitude)
        parcel.writeString(workLatitude)
        parcel.writeString(tsAmount)
        parcel.writeString(asAmount)
        // Uses the same presence flag as proposalWorkID: a null workAmount writes only 0, while
        // 12.5 writes 1 followed by 12.5.
        if (workAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(workAmount)
        }
        parcel.writeString(statusMPR)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkMonitoringModel> {
        /**
         * Each nullable number first consumes its flag int and reads the value only when the flag
         * is nonzero, matching writeToParcel. A string written as null comes back as null from
         * readString.
         */
        override fun createFromParcel(parcel: Parcel): WorkMonitoringModel {
            return WorkMonitoringModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString()
            )
        }

        /**
         * Required by Parcelable.Creator for typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<WorkMonitoringModel?> {
            return arrayOfNulls(size)
        }
    }
}
