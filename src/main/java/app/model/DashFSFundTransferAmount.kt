/*
 * Holds three integer amounts that Gson reads from the annotated JSON keys, each nullable and
 * starting at zero.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class DashFSFundTransferAmount(
    @SerializedName("FS_Issued_Amount")
    val fsIssuedAmount: Int? = 0,
    @SerializedName("FundTransferd_Amount")
    val fundTransferredAmount: Int? = 0,
    @SerializedName("Total_Expenditure")
    val totalExpenditure: Int? = 0
) {

}
