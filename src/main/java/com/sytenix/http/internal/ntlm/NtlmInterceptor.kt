package com.sytenix.http.internal.ntlm

import android.os.Looper
import android.os.NetworkOnMainThreadException
import com.sytenix.ArcGISEnvironment
import com.sytenix.exceptions.NetworkAuthenticationException
import com.sytenix.http.internal.hasNtlmHeader
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallenge
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeResponse
import com.sytenix.httpcore.authentication.NetworkAuthenticationType
import com.sytenix.httpcore.authentication.NetworkCredential
import com.sytenix.httpcore.authentication.PasswordCredential
import com.sytenix.httpcore.internal.AuthenticationDispatcher
import com.sytenix.httpcore.internal.getCredentialOrThrow
import com.sytenix.internal.javaextensions.toIOException
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * An [Interceptor] that performs NTLM authentication for requests answered with an NTLM challenge.
 *
 * @property authenticationDispatcher the [AuthenticationDispatcher]
 */
internal class NtlmInterceptor(private val authenticationDispatcher: AuthenticationDispatcher) : Interceptor {

    /**
     * Lazily loaded instance of [NTLMEngineImpl].
     */
    private val engine: NTLMEngineImpl by lazy { NTLMEngineImpl() }

    /**
     * Lazily loads the Type 1 message.
     */
    private val ntlmMsg1: String by lazy { engine.generateType1Msg(null, null) }

    @Throws(NTLMEngineException::class, IOException::class)
    private fun executeNtlmHandshake(
        chain: Interceptor.Chain,
        originalRequest: Request,
        credential: PasswordCredential
    ): Response {
        // Step 1. To start the NTLM authentication handshake, a HTTP Type 1 request is sent to the server as a header.
        val type1request = originalRequest.newBuilder()
        // header() replaces any Authorization header already on the original request.
        type1request.header(AUTHORIZATION_HEADER, "NTLM $ntlmMsg1")

        // Step 2:
        // The server responds with a Type 2 ("NTLM challenge") message which is added to the response headers.
        val response = chain.proceed(type1request.build()).use { response ->
            response.header("WWW-Authenticate")
        }

        // A missing header means the server sent no Type 2 message, so no Type 3 message can be
        // built.
        if (response.isNullOrEmpty()) {
            throw IOException("NTLM message2 server response was invalid")
        }
        // Step 3:
        // Once the NTLM challenge is received, the authentication handshake is concluded by a subsequent Type 3 request.
        // The Type 2 message starts just after the word "NTLM".
        val ntlmMsg2 = response.substring(5)
        val ntlmMsg3 = engine.generateType3Msg(
            credential.username,
            credential.password.toCharArray(),
            null,
            null,
            ntlmMsg2
        )

        // Built from the original request again, so the Type 1 header is replaced, not carried
        // over.
        val type3request = originalRequest.newBuilder()
        type3request.header(AUTHORIZATION_HEADER, "NTLM $ntlmMsg3")
        return chain.proceed(type3request.build())
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // interceptor is invoked on a network IO thread and not on the Main Looper
        // if NtlmInterceptor is invoked on the Main Thread, throw an exception
        val mainLooper = Looper.getMainLooper()
        val currentLooper = Looper.myLooper()
        // myLooper is null on threads without a Looper, and those are allowed through.
        if (currentLooper != null && currentLooper == mainLooper) {
            throw NetworkOnMainThreadException()
        }

        val originalRequest = chain.request()
        // The first attempt goes without credentials; only a 401 carrying an NTLM header starts
        // the handshake.
        var response = chain.proceed(originalRequest)

        try {
            if (response.code == 401 && response.headers.hasNtlmHeader) {
                // Store a reference to the original network authentication challenge in order to
                // determine the number of times authentication was attempted using the given challenge.
                val challenge = NetworkAuthenticationChallenge(
                    originalRequest.url.host,
                    NetworkAuthenticationType.UsernamePassword,
                    NetworkAuthenticationException.UnauthorizedException(response.message)
                )

                // capture the current number of maxRequestRetryCount to validate the ntlm handshake
                while (challenge.failureCount < ArcGISEnvironment.authenticationManager.maxRequestRetryCount) {
                    // A credential already in the store is tried before the handler is asked.
                    val challengeResponse: NetworkAuthenticationChallengeResponse = runBlocking {
                        // try to get the credential from the credential store.
                        val credential = authenticationDispatcher.networkCredentialStore.getCredential(challenge)
                        // if the credential does not exist in the store, prompt the user
                        credential?.let {
                            NetworkAuthenticationChallengeResponse.ContinueWithCredential(credential = credential)
                        } ?: run {
                            // call the dispatcher to invoke the developer's NetworkAuthenticationHandler implementation
                            authenticationDispatcher.handleNetworkAuthenticationChallenge(challenge)
                        }
                    }
                    // Any credential that is not a PasswordCredential ends the loop, and the
                    // current 401 is thrown below.
                    when (val credential = challengeResponse.getCredentialOrThrow(challenge)) {
                        is PasswordCredential -> {
                            // close the current ntlm response to complete the ntlm handshake request
                            // and proceed with the new request
                            response.close()
                            // From here on, response is the Type 3 response; if retries run out,
                            // the last 401 stays and is thrown below.
                            response = executeNtlmHandshake(chain, originalRequest, credential)
                            // break out of the loop if the response is valid
                            // otherwise, increase the failure count and prepare and execute the NTLM request again
                            if (!response.isAuthenticationError) {
                                // signal to the challenge that credential has been accepted
                                credential.validationStatus.value = NetworkCredential.ValidationStatus.Valid
                                break
                            } else {
                                // signal to the challenge that credential has been rejected
                                credential.validationStatus.value = NetworkCredential.ValidationStatus.Invalid
                                // increment the failure count on the challenge
                                challenge.failureCount += 1
                            }
                        }
                        else -> break
                    }
                }
            }
        } catch (t: Throwable) {
            // Every throwable, handler errors included, is rethrown as an IOException after the
            // current response is released.
            response.close()
            throw t.toIOException()
        }

        // A 401 left after retries, or a 403 from any step, becomes a
        // NetworkAuthenticationException here.
        return try {
            response.throwIfNetworkAuthenticationException()
        } catch (t: Throwable) {
            response.close()
            throw t
        }
    }
}
