/*
 * Submits a revert remark for one proposal work through safeApiCall, reading the reply as
 * BaseApiModel.
 */
package app.repo

import android.content.Context
import api.ApiService
import api.safeApiCall
import app.model.BaseApiModel

class TSRepository(val context: Context, val apiServices: ApiService) {

     suspend fun submitRevertTS(
        proposalWorksId: String,
        dtsRevertRemark: String,
        addedBy: String
    ) = safeApiCall(context, BaseApiModel::class.java) {
        apiServices.submitRevertTs(HashMap<String, String>().apply {
            put("ProposalWorkID", proposalWorksId)
            put("DepartmentTSRevert_Remark", dtsRevertRemark)
            put("addedBy", addedBy)
            // The same addedBy value fills both addedBy and modifiedBy in the request.
            put("modifiedBy", addedBy)
        })
    }
}
