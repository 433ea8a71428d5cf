package app.model

import ga.b_2

/**
 * The photo defaults to null, so an instance can be built without arguments.
 */
data class MemberPhoto(
    @b_2("PHOTO")
    val photo: String? = null
)
