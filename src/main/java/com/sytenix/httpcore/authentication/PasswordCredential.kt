package com.sytenix.httpcore.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A username, password credential for an HTTP resource.
 */
@Serializable
@SerialName("password")
public data class PasswordCredential(
    val username: String,
    val password: String
): NetworkCredential()
