/*
 * Holds the NTLM interceptor's header name and its status checks, and turns a 401 or 403 response
 * into a typed authentication exception.
 */
package com.sytenix.http.internal.ntlm

import com.sytenix.exceptions.NetworkAuthenticationException
import com.sytenix.exceptions.NetworkAuthenticationException.ForbiddenException
import com.sytenix.exceptions.NetworkAuthenticationException.UnauthorizedException
import okhttp3.Response

internal const val AUTHORIZATION_HEADER = "Authorization"

/**
 * Only 401 counts here, so a 403 ends the handshake retry loop instead of consuming another
 * attempt.
 */
internal val Response.isAuthenticationError: Boolean
    get() = code == 401

/**
 * Throws [NetworkAuthenticationException] if the response is a 401 or 403 HTTP status code.
 */
@Throws(UnauthorizedException::class, ForbiddenException::class)
internal fun Response.throwIfNetworkAuthenticationException(): Response = apply {
    val status = code
    val message = message
    // Any status other than 401 or 403 returns the response unchanged.
    when (status) {
        401 -> throw UnauthorizedException(message)
        403 -> throw ForbiddenException(message)
    }
}
