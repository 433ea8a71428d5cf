/*
 * Requests the forms for one flag value through safeApiCall, with the repository's context and
 * AllFormsDataResponse as the expected type.
 */
package app.repo

import api.safeApiCall
import app.model.AllFormsDataResponse

class FromsListFetch(
    private val repository: FromsListRepository,
    private val flag: String
) {

    suspend fun fetch() =
        safeApiCall(
            context = repository.context,
            objectType = AllFormsDataResponse::class.java
        ) {
            // The map is typed String to Any explicitly, not inferred as String to String.
            repository.apiService.getFormsByFlag(
                hashMapOf<String, Any>("flag" to flag)
            )
        }
}
