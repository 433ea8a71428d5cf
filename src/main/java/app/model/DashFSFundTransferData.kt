/*
 * Two Gson-mapped integer counts, zero by default, made Parcelable by @Parcelize so they can go in
 * a Bundle.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DashFSFundTransferData(
    @SerializedName("FS_Issued")
    val fsIssued: Int? = 0,
    @SerializedName("FundTransferd")
    val fundTransferred: Int? = 0,
) : Parcelable
