/*
 * Fetches the item type master list with no parameters, wrapped in safeApiCall with
 * RationCategoriesResponse as the expected class.
 */
package app.ration

import api.safeApiCall
import app.model.RationCategoriesResponse

class RationCategoriesFetch(val repository: RationRepository) {
    suspend operator fun invoke() = safeApiCall(repository.context, RationCategoriesResponse::class.java) {
        repository.apiService.getItemTypeMasterData()
    }
}
