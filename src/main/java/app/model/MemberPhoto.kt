/*
 * Holds a member's photo value from the JSON "PHOTO" field, or null if it is absent.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class MemberPhoto(
    @SerializedName("PHOTO")
    val photo: String? = null
)
