/*
 * Asks the repository's API service for the app version through safeApiCall, expecting a
 * ForceUpdateResponse.
 */
package app.repo

import api.safeApiCall
import app.model.ForceUpdateResponse

class ForceUpdateFetcher(
    private val repository: MasterDataRepository
) {
    suspend fun fetch() = safeApiCall(repository.context, ForceUpdateResponse::class.java) {
        repository.apiServices.getAppVersion()
    }
}
