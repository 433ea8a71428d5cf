/*
 * Fetches session master data for a flag, district and block, given as integers at construction
 * and sent as a query map on each invoke.
 */
package app.repo

import api.safeApiCall
import app.model.SessionBlockMasterResponse
import java.util.HashMap
import com.fenvetro.worksschememonitoring.app.common.Resource

class SessionBlockMasterFetch(
    private val repo: SessionRepository,
    private val flag: Int,
    private val distId: Int,
    private val blockId: Int
) {
    // Fetch session block master using safeApiCall

        suspend operator fun invoke(): Resource<SessionBlockMasterResponse> {
        return safeApiCall(repo.context, SessionBlockMasterResponse::class.java) {
            val query = HashMap<String, String>().apply {
                // The integers become decimal strings, so a distId of 12 is sent as "12".
                put("Flag", flag.toString())
                put("DistID", distId.toString())
                put("BlockID", blockId.toString())
            }
            repo.apiService.getSessionMaster(query)
        }
    }
}
