package com.sytenix.httpcore.authentication

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreTokenCredential
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException

/**
 * A [TokenCredential] authenticates with a token service using the credentials of the current user.
 */
public class TokenCredential internal constructor(internal val coreTokenCredential: CoreTokenCredential) :
    ArcGISCredential(
        coreArcGISCredential = coreTokenCredential
    ) {
    /**
     * Wraps core credentials through the TokenCredential constructor so each core object maps to a
     * public instance.
     */
    internal object Factory : WrappingFactory<CoreTokenCredential, TokenCredential>(::TokenCredential)

    public companion object {
        /**
         * Creates a token using the provided credentials.
         *
         * @param url The ArcGIS Service Url.
         * @param username The user name.
         * @param password The user password.
         * @param tokenExpirationInterval The interval in minutes until the token expires. Null or negative values use 0 (Server default used).
         *
         * @return The [TokenCredential].
         */
        public suspend fun create(
            url: String,
            username: String,
            password: String,
            tokenExpirationInterval: Int? = null
        ): Result<TokenCredential> =
            runCatching {
                // runCatching would otherwise turn coroutine cancellation into a failed Result, so
                // onFailure rethrows CancellationException to let cancellation propagate. A null
                // from either !! becomes a NullPointerException, which is returned as a failed
                // Result rather than thrown.
                CoreTaskWrapper.Factory.convertToPublic(
                    CoreTokenCredential.createAsync(
                        url,
                        username,
                        password,
                        tokenExpirationInterval?.takeIf { it >= 0 } ?: 0
                    )
                )!!.await { coreElement ->
                    Factory.convertToPublic(
                        coreElement.valueAsTokenCredential
                    )!!
                }
            }.onFailure { if (it is CancellationException) throw it }

        /**
         * Creates a token using the provided credentials for a secured ArcGIS service.
         *
         * @param url The ArcGIS Service Url.
         * @param username The user name.
         * @param tokenExpirationInterval The interval in minutes until the token expires. Null or negative values use 0 (Server default used).
         *
         * @return The [TokenCredential].
         */
        public suspend fun createNetworkSecured(
            url: String,
            username: String,
            tokenExpirationInterval: Int? = null
        ): Result<TokenCredential> =
            runCatching {
                // Same interval clamping and cancellation rule as create. No password is passed
                // here.
                CoreTaskWrapper.Factory.convertToPublic(
                    CoreTokenCredential.createNetworkSecuredAsync(
                        url,
                        username,
                        tokenExpirationInterval?.takeIf { it >= 0 } ?: 0
                    )
                )!!.await { coreElement -> Factory.convertToPublic(coreElement.valueAsTokenCredential)!! }
            }.onFailure { if (it is CancellationException) throw it }

        /**
         * Creates a token using the provided credentials and the [ArcGISAuthenticationChallenge]
         * that was raised for the related token service.
         *
         * @param challenge The [ArcGISAuthenticationChallenge] that was generated with the related token service.
         * @param username The user name.
         * @param password The user password.
         * @param tokenExpirationInterval The interval in minutes until the token expires. Null or negative values use 0 (Server default used).
         *
         * @return The [TokenCredential].
         */
        public suspend fun createWithChallenge(
            challenge: ArcGISAuthenticationChallenge,
            username: String,
            password: String,
            tokenExpirationInterval: Int? = null
        ): Result<TokenCredential> =
            runCatching {
                // The challenge is unwrapped to its core object. Interval clamping and
                // cancellation rethrow match create.
                CoreTaskWrapper.Factory.convertToPublic(
                    CoreTokenCredential.createWithChallengeAsync(
                        challenge.coreArcGISAuthenticationChallenge,
                        username, password,
                        tokenExpirationInterval?.takeIf { it >= 0 } ?: 0
                    )
                )!!.await { coreElement -> Factory.convertToPublic(coreElement.valueAsTokenCredential)!! }
            }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * The interval in minutes until a client should attempt to refresh the token.
     * Null when the server default is used.
     */
    public val tokenExpirationInterval: Int?
        get() = if (coreTokenCredential.getTokenExpirationInterval() <= 0) null
        else coreTokenCredential.getTokenExpirationInterval()

    /**
     * Returns the token information for the credential.
     *
     * @see [TokenInfo]
     */
    public suspend fun getTokenInfo(): Result<TokenInfo> =
        runCatching {
            // CancellationException is rethrown so the caller's cancellation is not reported as a
            // failed Result.
            CoreTaskWrapper.Factory.convertToPublic(coreTokenCredential.getTokenInfoAsync())!!.await { coreElement ->
                TokenInfo.Factory.convertToPublic(coreElement.valueAsTokenInfo)!!
            }
        }.onFailure { if (it is CancellationException) throw it }
}

/**
 * Each read calls CoreElement.fromTokenCredential again. The getter keeps no stored element.
 */
internal val TokenCredential.coreElementForTokenCredential: CoreElement
    get() = CoreElement.fromTokenCredential(coreTokenCredential)
