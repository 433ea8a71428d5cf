/*
 * Maps a generic Gson result with a message, a submitted flag sent as text and optional attendance
 * counts.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ResponseData(
    @SerializedName("Res1") var message: String,
    @SerializedName("Res2") private var isSubmitted: String,
    @SerializedName("totalStudentPresent") var totalStudentPresent: Int? = null,
    @SerializedName("totalStudentAbsent") var totalStudentAbsent: Int? = null
) {
    /**
     * Only the exact text "1" counts as submitted; "0", "true" or null all give false.
     */
    fun isSubmitted(): Boolean = isSubmitted == "1"
}
