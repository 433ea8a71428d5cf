/*
 * Turns a network challenge response into a credential or a thrown exception, and copies a Request
 * into an HttpClientRequest stamped with the current user agent.
 */
@file:JvmName("ExtensionsKt")

package com.sytenix.httpcore.internal

import com.sytenix.exceptions.OperationCancelledException
import com.sytenix.httpcore.Request
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallenge
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeResponse
import com.sytenix.httpcore.authentication.NetworkCredential
import com.sytenix.internal.UserAgent

/**
 * Only ContinueWithCredential returns, possibly null. ContinueAndFail rethrows the challenge's own
 * cause.
 */
internal fun NetworkAuthenticationChallengeResponse.getCredentialOrThrow(
    authenticationChallenge: NetworkAuthenticationChallenge
): NetworkCredential? = when (this) {
    is NetworkAuthenticationChallengeResponse.ContinueWithCredential -> credential
    is NetworkAuthenticationChallengeResponse.ContinueAndFail -> throw authenticationChallenge.cause
    is NetworkAuthenticationChallengeResponse.ContinueAndFailWithError -> throw error
    is NetworkAuthenticationChallengeResponse.Cancel -> {
        // The challenge's cause is chained so the original failure stays visible behind the
        // cancellation.
        throw OperationCancelledException("User cancelled authentication challenge")
            .initCause(authenticationChallenge.cause)
    }
}

/**
 * The user agent string is read on each call rather than taken from the request.
 */
internal fun Request.toHttpClientRequest(): HttpClientRequest {
    return HttpClientRequest
        .Builder(url)
        .parameters(parameters)
        .httpOperation(httpOperation)
        .contentType(contentType)
        .rawData(rawData)
        .fileParts(fileParts)
        .headers(headers)
        .userAgent(UserAgent.toString())
        .build()
}
