package app.repo

import android.content.Context
import api.ApiService
import api.safeApiCall
import app.model.SessionDistMasterResponse
import app.model.SessionHostelMasterResponse

class SessionRepository(
    private val context: Context,
    private val apiService: ApiService
) {
    suspend fun getSessionDistMaster(flag: Int, distId: Int, blockId: Int): Any {
        // Both methods call getSessionMaster; only the response class passed to safeApiCall
        // differs.
        return safeApiCall(context, SessionDistMasterResponse::class.java) {
            val map = HashMap<String, Any>()
            // Integer arguments are converted to strings before sending.
            map["Flag"] = flag.toString()
            map["DistID"] = distId.toString()
            map["BlockID"] = blockId.toString()
            apiService.getSessionMaster(map)
        }
    }

    suspend fun getSessionHostelMaster(flag: Int, distId: Int, blockId: String): Any {
        return safeApiCall(context, SessionHostelMasterResponse::class.java) {
            val map = HashMap<String, Any>()
            map["Flag"] = flag.toString()
            map["DistID"] = distId.toString()
            // blockId is already a String here and is sent as given.
            map["BlockID"] = blockId
            apiService.getSessionMaster(map)
        }
    }
}
