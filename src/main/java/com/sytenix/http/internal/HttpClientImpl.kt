/*
 * Adapts an OkHttp client to the HttpClient interface: each request is enqueued asynchronously and
 * bridged into a suspending call whose outcome is returned as a Result. The init block builds the
 * client once from a Builder, forcing HTTP/1.1, adding an NtlmInterceptor, SSL and cookie setup
 * and the optional cache. resetNetworkAuthentication drops pooled connections and cookies and
 * swaps in a rebuilt client, so okHttpClient is mutable state read by execute and close. close
 * resets authentication first, then shuts down the dispatcher's executor and closes the cache.
 */
package com.sytenix.http.internal

import com.sytenix.http.internal.ntlm.NtlmInterceptor
import com.sytenix.httpcore.internal.AuthenticationDispatcher
import com.sytenix.httpcore.internal.HttpClient
import com.sytenix.httpcore.internal.HttpClientRequest
import com.sytenix.httpcore.internal.HttpClientResponse
import com.sytenix.httpcore.internal.NetworkAuthenticationResettable
import okhttp3.Cache
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.net.CookieManager
import java.util.concurrent.CancellationException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

internal class HttpClientImpl private constructor(builder: Builder) : HttpClient, NetworkAuthenticationResettable {

    private val authenticationDispatcher: AuthenticationDispatcher = builder.authenticationDispatcher

    /**
     * Reassigned by resetNetworkAuthentication, so calls started afterwards use the rebuilt
     * client.
     */
    private var okHttpClient: OkHttpClient

    /**
     * Kept for the life of this instance: a reset clears its cookies instead of replacing it.
     */
    private val cookieManager = CookieManager()
    private val cacheControl: Cache?

    init {
        val clientBuilder = OkHttpClient.Builder()

        // Evicting existing entries means a new client starts with no cached responses, even when
        // it reuses a cache directory.
        if (builder.cache != null) {
            builder.cache!!.evictAll()
        }

        cacheControl = builder.cache
        clientBuilder.protocols(listOf(Protocol.HTTP_1_1))
        clientBuilder.addInterceptor(NtlmInterceptor(authenticationDispatcher))
        okHttpClient = clientBuilder.configureSslSocketFactory(authenticationDispatcher)
            .let {
                it.configureCookieStore(cookieManager)
            }
            .also {
                it.cache(cacheControl)
            }.build()
    }

    override suspend fun execute(
        request: HttpClientRequest
    ): Result<HttpClientResponse> {
        // Any failure, including the IOException delivered by the OkHttp callback, becomes
        // Result.failure; only cancellation escapes below.
        return runCatching {
            awaitResponse(request)
        }.onFailure { throwable ->
            if (throwable is CancellationException) {
                // Cancellation is rethrown instead of being returned in the Result
                throw throwable
            }
        }
    }

    private suspend fun awaitResponse(request: HttpClientRequest): HttpClientResponse {
        return suspendCancellableCoroutine<HttpClientResponse> { continuation ->
            val callback = object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // If an OperationCancelledException is found anywhere in the cause chain it is
                    // thrown instead of the IOException wrapping it.
                    continuation.resumeWithException(e.unwrapIfCausedByOperationCancelledException())
                }
                override fun onResponse(call: Call, response: Response) {
                    val wrappedResponse = HttpClientResponseImpl(
                        request = request,
                        okHttpResponse = response
                    )
                    // If the coroutine was cancelled after the response arrived, the response is
                    // closed here so its connection is not leaked.
                    continuation.resume(wrappedResponse) {
                        wrappedResponse.close()
                    }
                }
            }
            val okHttpCall: Call = okHttpClient.newCall(request.toOkHttp())
            // Registered before enqueue, so a cancellation of the coroutine also cancels the
            // in-flight OkHttp call.
            continuation.invokeOnCancellation {
                okHttpCall.cancel()
            }
            okHttpCall.enqueue(callback)
        }
    }

    override fun close() {
        // Runs before shutDown; the rebuilt client comes from newBuilder, which in OkHttp shares
        // the same dispatcher and cache, so they are still the ones closed next.
        resetNetworkAuthentication()
        shutDown()
        // The cache is closed separately from the dispatcher
        okHttpClient.cache?.close()
    }

    private fun shutDown() {
        // The executor accepts no new calls after this, so the client cannot be used again.
        okHttpClient.dispatcher.executorService.shutdown()
    }

    override fun resetNetworkAuthentication() {
        okHttpClient.connectionPool.evictAll()
        cookieManager.cookieStore.removeAll()
        // newBuilder keeps the interceptors, cookie jar and cache; only the SSL socket factory
        // setup is applied again.
        val clientBuilder = okHttpClient.newBuilder()
        okHttpClient = clientBuilder.configureSslSocketFactory(authenticationDispatcher).build()
    }

    data class Builder(
        val authenticationDispatcher: AuthenticationDispatcher
    ) {
        /**
         * Cache for responses, for this instance of the HttpClient.
         */
        internal var cache: Cache? = null

        fun cache(
            directory: File,
            maxSize: Long
        ) = apply {
            cache = Cache(
                directory = directory,
                maxSize = maxSize
            )
        }

        fun build() = HttpClientImpl(this)
    }
}
