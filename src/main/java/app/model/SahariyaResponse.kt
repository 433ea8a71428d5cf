/*
 * Gson target holding the is_sahariya integer and a status string. Both stay null when missing
 * from the JSON.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SahariyaResponse(
    @SerializedName("is_sahariya")
    val is_sahariya: Int ?= null,

    @SerializedName("status")
    val status: String ?= null
)
