/*
 * Fetches SQMF history for one ssoId: invoke wraps it in a single-entry query map and passes
 * getSqmfHistory to safeApiCall, returning its Resource.
 */
package app.repo

import api.safeApiCall
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.model.SqmfHistoryResponse
import java.util.HashMap

class SqmfHistoryFetch(
    private val repo: SessionRepository,
    private val ssoId: String
) {
    // Fetch SQMF history from API using safeApiCall
    suspend operator fun invoke(): Resource<SqmfHistoryResponse> {
        return safeApiCall(repo.context, SqmfHistoryResponse::class.java) {
            val query = HashMap<String, String>().apply {
                // The id is sent unchanged under the key "ssoID".
                put("ssoID", ssoId)
            }
            repo.apiService.getSqmfHistory(query)
        }
    }
}
