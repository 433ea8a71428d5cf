/*
 * Wraps session API calls in safeApiCall. Two master lookups build Flag, DistID and BlockID form
 * maps for the same getSessionMaster endpoint, there is a years lookup, and two submits send their
 * request object as is. The two lookups differ only in their response class and in the type of
 * BlockID.
 */
package app.repo

import android.content.Context
import api.ApiService
import api.safeApiCall
import app.model.SessionDistMasterResponse
import app.model.SessionHostelMasterResponse
import com.fenvetro.worksschememonitoring.model.AttendanceRequest
import com.fenvetro.worksschememonitoring.model.SQMFRequest
import com.fenvetro.worksschememonitoring.model.SQMFSubmitResponse
import com.fenvetro.worksschememonitoring.model.SessionSubmitResponse

/**
 * context is handed to safeApiCall unchanged; each submit types its result by the response class
 * given.
 */
class SessionRepository(
    val context: Context,
    val apiService: ApiService
) {
    suspend fun getSessionDistMaster(flag: Int, distId: Int, blockId: Int) =
        safeApiCall(context, SessionDistMasterResponse::class.java) {
            val map = HashMap<String, String>()
            map["Flag"] = flag.toString()
            map["DistID"] = distId.toString()
            map["BlockID"] = blockId.toString()
            apiService.getSessionMaster(map)
        }

    /**
     * BlockID goes out as given, so any string, even a non-numeric one, reaches the server
     * unchanged.
     */
    suspend fun getSessionHostelMaster(flag: Int, distId: Int, blockId: String) =
        safeApiCall(context, SessionHostelMasterResponse::class.java) {
            val map = HashMap<String, String>()
            map["Flag"] = flag.toString()
            map["DistID"] = distId.toString()
            map["BlockID"] = blockId
            apiService.getSessionMaster(map)
        }

    /**
     * Builds a new SessionYearsCoroutine around this repository on each call and invokes it at
     * once.
     */
    suspend fun getSessionYears() = SessionYearsCoroutine(this)()

    suspend fun submitSQMFRequest(request:SQMFRequest) = safeApiCall(context, SQMFSubmitResponse::class.java){ apiService.submitSqmf(request) }
    suspend fun submitSessionRequest(request: AttendanceRequest) = safeApiCall(context, SessionSubmitResponse::class.java){ apiService.submitSession(request) }
}
