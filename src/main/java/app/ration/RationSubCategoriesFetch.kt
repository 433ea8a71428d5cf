/*
 * Fetches item subcategories for one item type by sending itemTypeId as ItemTypeId;
 * RationItemsFetch uses the same key for its item type.
 */
package app.ration

import api.safeApiCall
import app.model.RationSubCategoriesResponse

class RationSubCategoriesFetch(val repository: RationRepository, private val itemTypeId: String) {
    suspend operator fun invoke() = safeApiCall(repository.context, RationSubCategoriesResponse::class.java) {
        HashMap<String, String>().apply {
            put("ItemTypeId", itemTypeId)
        }.let { repository.apiService.getItemSubCategoryMasterData(it) }
    }
}
