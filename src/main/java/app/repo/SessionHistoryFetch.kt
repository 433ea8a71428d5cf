package app.repo

import api.safeApiCall
import app.model.SessionHistoryResponse
import app.session.SessionManager

class SessionHistoryFetch(private val repository: SessionRepository) {

    suspend fun fetch() =
        safeApiCall(
            context = repository.context,
            responseType = SessionHistoryResponse::class.java
        ) {
            // The user is read on every fetch. With no stored user, toString() on the null id
            // sends the text "null".
            repository.apiService.getSessionHistory(
                hashMapOf(
                    "HostelID" to
                            (SessionManager.getUser(repository.context)?.hostelId.toString())
                )
            )
        }
}
