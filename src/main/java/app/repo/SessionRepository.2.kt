package app.repo

import android.content.Context
import api.ApiService
import api.safeApiCall
import com.fenvetro.worksschememonitoring.model.AttendanceRequest
import com.fenvetro.worksschememonitoring.model.SQMFRequest
import com.fenvetro.worksschememonitoring.model.SQMFSubmitResponse
import com.fenvetro.worksschememonitoring.model.SessionSubmitResponse

/**
 * context may be null and is handed to safeApiCall unchanged; each submit types its result by the
 * response class given.
 */
class SessionRepository(
    private val context: Context?,
    private val apiService: ApiService
) {
    suspend fun submitSQMFRequest(request:SQMFRequest) = safeApiCall(context, SQMFSubmitResponse::class.java){ apiService.submitSqmf(request) }
    suspend fun submitSessionRequest(request: AttendanceRequest) = safeApiCall(context, SessionSubmitResponse::class.java){ apiService.submitSession(request) }
}
