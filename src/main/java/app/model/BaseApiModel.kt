package app.model

import com.google.gson.JsonElement

/**
 * The envelope every backend endpoint answers with: a status flag, a message and the payload,
 * which parseResponse turns into the type the caller asks for.
 */
data class BaseApiModel(
    val status: Boolean = false,
    val message: String? = null,
    val data: JsonElement? = null
)
