/*
 * Wraps the member photo list that Gson reads from "member_Photo", or null when the key is absent.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class JanaadhaarMemberPhoto(
    @SerializedName("member_Photo")
    val memberPhoto: List<MemberPhoto>? = null
)
