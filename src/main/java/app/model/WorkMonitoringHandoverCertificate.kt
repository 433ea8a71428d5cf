/*
 * Carries one handover record as a Parcelable of four strings. It maps the JSON keys date and
 * document onto handoverDate and handoverDocument.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WorkMonitoringHandoverCertificate(
    @SerializedName("remark")
    val remark: String?,
    @SerializedName("date")
    val handoverDate: String?,
    @SerializedName("document")
    val handoverDocument: String?,
    @SerializedName("handoverToWhom")
    val handoverToWhom: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * No flags are needed here, because Parcel's writeString and readString handle null
     * themselves. The only rule is that this order, remark first and handoverToWhom last, must
     * match the reads in the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(remark)
        parcel.writeString(handoverDate)
        parcel.writeString(handoverDocument)
        parcel.writeString(handoverToWhom)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkMonitoringHandoverCertificate> {
        override fun createFromParcel(parcel: Parcel): WorkMonitoringHandoverCertificate {
            return WorkMonitoringHandoverCertificate(parcel)
        }

        override fun newArray(size: Int): Array<WorkMonitoringHandoverCertificate?> {
            return arrayOfNulls(size)
        }
    }

}
