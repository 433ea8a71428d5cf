@file:JvmName("UrlKt")

package com.sytenix.httpcore

import com.sytenix.ArcGISEnvironment
import com.sytenix.http.internal.HttpClientImpl
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallenge
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeHandler
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeResponse
import com.sytenix.httpcore.authentication.NetworkAuthenticationType
import com.sytenix.httpcore.internal.AuthenticationDispatcher
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Whether the URL (host) is ArcGIS.com or a subdomain of it, which is specifically excluded from
 * network authentication challenge handling.
 */
internal fun Url.isArcGISOrSubdomain(): Boolean {
    val host = host.lowercase()
    return host.split(".").takeLast(2) == listOf("arcgis", "com")
}

/**
 * Checks if the resource at this URL can be accessed only after a network authentication challenge
 * (e.g. username/password or client certificate).
 *
 * This method only checks for network authentication challenges (e.g. username/password or client
 * certificate), not [ArcGISAuthenticationChallenge]s.
 */
public suspend fun Url.isNetworkSecured(): Boolean {
    // ArcGIS.com and its subdomains are never reported as network secured.
    if (isArcGISOrSubdomain()) {
        return false
    }

    // Intercept authentication challenges.
    val networkSecurityInvoked = AtomicBoolean(false)
    val networkAuthenticationChallengeHandler = object : NetworkAuthenticationChallengeHandler {
        override suspend fun handleNetworkAuthenticationChallenge(
            challenge: NetworkAuthenticationChallenge
        ): NetworkAuthenticationChallengeResponse = when (challenge.networkAuthenticationType) {
            is NetworkAuthenticationType.ClientCertificate,
            is NetworkAuthenticationType.UsernamePassword -> {
                // Any credential challenge marks the URL as secured; failing it stops the probe
                // without asking for credentials.
                networkSecurityInvoked.set(true)
                NetworkAuthenticationChallengeResponse.ContinueAndFail
            }

            is NetworkAuthenticationType.ServerTrust -> {
                // Let the global handler handle the server trust challenge.
                ArcGISEnvironment.arcGISHttpClient.authenticationDispatcher
                    .handleNetworkAuthenticationChallenge(challenge)
            }
        }
    }
    // A separate dispatcher keeps this probe's handler out of the global client's challenge
    // handling.
    val authenticationDispatcher = AuthenticationDispatcher().apply {
        this.networkAuthenticationChallengeHandler = networkAuthenticationChallengeHandler
    }
    val clientImpl = HttpClientImpl.Builder(authenticationDispatcher).build()
    val httpClient = ArcGISHttpClient.Builder(clientImpl, authenticationDispatcher).build()
    // use closes the temporary client once the probe finishes.
    httpClient.use { client ->
        // Apply the global http client's additional headers to this request.
        ArcGISEnvironment.arcGISHttpClient.additionalHeaders.forEach { header ->
            client.addAdditionalRequestHeader(header.name, header.value)
        }
        // HEAD is enough to raise a challenge. The response is closed unread, and a failed request
        // leaves the flag false unless a challenge was seen first.
        client.execute(object : Request() {
            override val httpOperation = HttpOperation.Head
            override val url: String = this@isNetworkSecured.url
        }).getOrNull()?.close()
    }
    // Read only after the request has completed, so every challenge raised for it has been
    // recorded.
    return networkSecurityInvoked.get()
}
