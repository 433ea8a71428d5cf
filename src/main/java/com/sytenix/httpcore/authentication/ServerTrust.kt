package com.sytenix.httpcore.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Use a ServerTrust object to use certificate based trust handling when using an [AuthenticationManager].
 */
@Serializable
@SerialName("servertrust")
public object ServerTrust : NetworkCredential()
