/*
 * Requests the expenditure list for one proposed work, passing its ID unchanged as the single
 * ProposalWorkID parameter to the API inside safeApiCall.
 */
package app.repo

import android.content.Context
import api.ApiService
import api.safeApiCall
import app.model.WMExpenditureListResponse

suspend fun getWorkExpenditureList(
    context: Context,
    apiServices: ApiService,
    ProposalWorkID:String
) = safeApiCall(context, WMExpenditureListResponse::class.java) {

    var listParams = HashMap<String, String>()
    listParams["ProposalWorkID"] = ProposalWorkID
    apiServices.getWorkMonitoringExpenditureList(listParams)
}
