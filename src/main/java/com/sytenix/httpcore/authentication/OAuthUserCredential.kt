package com.sytenix.httpcore.authentication

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreOAuthUserCredential
import com.sytenix.internal.wrapping.WrappingFactory

import java.util.concurrent.CancellationException

/**
 * A credential, acquired through the OAuth 2.0 framework, that stores authorization information
 * for an end user in a client application. Instances are created with [OAuthUserCredential.create].
 */
public class OAuthUserCredential internal constructor(internal val coreOAuthUserCredential: CoreOAuthUserCredential) :
    ArcGISCredential(coreOAuthUserCredential) {

    /**
     * Holds the converted configuration after the first read of configuration; it is never
     * cleared, so later reads return that same object.
     */
    private var _configuration: OAuthUserConfiguration? = null

    /** Configuration options used to create this credential. */
    public val configuration: OAuthUserConfiguration
        get() = _configuration ?: OAuthUserConfiguration.Factory.convertToPublic(this@OAuthUserCredential.coreOAuthUserCredential.configuration)!!.also { _configuration = it }

    /** The code generated that is used to acquire a token. */
    public val authorizationCode: String
        get() = coreOAuthUserCredential.authorizationCode

    /** Revokes the token. Cancellation is rethrown instead of being returned as a failure. */
    public suspend fun revokeToken(): Result<Unit> =
        runCatching {
            // Start the core job, wrap it, then await it. A null wrapper makes !! throw inside
            // runCatching, so it becomes a failed Result rather than escaping.
            val job = coreOAuthUserCredential.revokeTokenAsync()
            val task = CoreTaskWrapper.Factory.convertToPublic(job)
            task!!.await<Unit>()
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Returns the information for the validated token. Will contain the error if the task fails;
     * cancellation is rethrown instead.
     */
    public suspend fun getTokenInfo(): Result<OAuthUserTokenInfo> =
        runCatching {
            val job = this@OAuthUserCredential.coreOAuthUserCredential.getTokenInfoAsync()
            val task = CoreTaskWrapper.Factory.convertToPublic(job)
            // The conversion runs on the task result; a null conversion likewise surfaces as a
            // failed Result.
            task!!.await { coreElement ->
                OAuthUserTokenInfo.Factory.convertToPublic(coreElement.valueAsOAuthUserTokenInfo)!!
            }
        }.onFailure { if (it is CancellationException) throw it }

    public companion object {
        /**
         * Creates a new credential for the given configuration.
         *
         * @param configuration configuration for creating the credential
         * @param startSignIn closure that receives the [OAuthUserSignIn] for the sign-in flow
         */
        public suspend fun create(
            configuration: OAuthUserConfiguration,
            startSignIn: (OAuthUserSignIn) -> Unit
        ): Result<OAuthUserCredential> {
            // The sign-in closure and configuration travel together as the login context handed to
            // the core create call.
            val signIn = startSignIn
            val bundle = OAuthUserSignIn.Bundle(configuration, signIn)
            return createWithLoginContext(configuration, bundle)
        }

        /**
         * Creates a new credential for the given configuration and login context.
         *
         * @param configuration configuration for creating the credential
         * @param loginContext context required for sign-in
         */
        internal suspend fun createWithLoginContext(
            configuration: OAuthUserConfiguration,
            loginContext: Any
        ): Result<OAuthUserCredential> =
            runCatching {
                // loginContext is passed to the core call as given, with no type check here.
                val job = CoreOAuthUserCredential.createWithLoginContextAsync(configuration.coreOAuthUserConfiguration, loginContext)
                val task = CoreTaskWrapper.Factory.convertToPublic(job)
                task!!.await { coreElement ->
                    OAuthUserCredential.Factory.convertToPublic(coreElement.valueAsOAuthUserCredential)!!
                }
            }.onFailure { if (it is CancellationException) throw it }
    }

    public object Factory :
        WrappingFactory<CoreOAuthUserCredential, OAuthUserCredential>(::OAuthUserCredential
    )
}
