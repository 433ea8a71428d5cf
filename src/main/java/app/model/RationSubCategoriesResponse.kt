/*
 * Parcelable Gson wrapper for the ItemSubCategory array, a nullable list of sub-categories.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RationSubCategoriesResponse(
    @SerializedName("ItemSubCategory") val rationSubCategoryData: ArrayList<SubCategory>? = null
) : Parcelable
