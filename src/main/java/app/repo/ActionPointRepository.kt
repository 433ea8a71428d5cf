/*
 * Wraps two Action Point endpoints as suspend calls, each passed through safeApiCall with the
 * shared context and the class its response is read as.
 */
package app.repo

import android.content.Context
import api.ApiService
import api.safeApiCall
import app.model.ActionPointStatusHistoryResponse
import app.model.ActionStatusListResponse
import util.toRequestParam

/**
 * Repository for Action Point related API calls. Shared by WardenActionPointFetch and
 * ActionPointUpdate; its context goes to safeApiCall.
 */
class ActionPointRepository(
    val context: Context,
    val apiService: ApiService
) {

    suspend fun getActionPointHistory(actionPointId: Int) =
        safeApiCall(context, ActionPointStatusHistoryResponse::class.java) {
            apiService.getActionPointHistory(
                HashMap<String, String>().apply {
                    // The map holds only String values, so the Int id goes through toRequestParam
                    // under the key actionID.
                    put("actionID", toRequestParam(actionPointId))
                }
            )
        }

    /**
     * Takes no arguments, so no request map is built.
     */
    suspend fun getActionStatus() =
        safeApiCall(context, ActionStatusListResponse::class.java) {
            apiService.getActionStatus()
        }
}
