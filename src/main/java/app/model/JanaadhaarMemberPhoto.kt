package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * memberPhoto defaults to null, so readers must null-check before iterating.
 */
data class JanaadhaarMemberPhoto(
    @b_2("member_Photo")
    val memberPhoto: List<MemberPhoto>? = null
)
