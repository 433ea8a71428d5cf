/*
 * Gson maps the Dash_FSFundTransfer_Amount array to a nullable list of transfer amounts.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class DashFSFundAmountResponse(
    @SerializedName("Dash_FSFundTransfer_Amount")
    val fundTransferAmountList: ArrayList<DashFSFundTransferAmount>? = null
)
