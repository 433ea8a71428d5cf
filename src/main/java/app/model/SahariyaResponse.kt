package app.model

import ga.b_2

/**
 * Both fields default to null; is_sahariya is an Int, not a Boolean.
 */
data class SahariyaResponse(
    @b_2("is_sahariya")
    val is_sahariya: Int ?= null,

    @b_2("status")
    val status: String ?= null
)
