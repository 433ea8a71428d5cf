package com.sytenix.httpcore

import com.sytenix.httpcore.internal.AuthenticationDispatcher
import com.sytenix.httpcore.internal.HttpClient
import com.sytenix.httpcore.internal.NetworkAuthenticationResettable
import com.sytenix.httpcore.internal.toHttpClientRequest
import java.io.Closeable
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * HTTP client for interacting with the ArcGIS API.
 */
public class ArcGISHttpClient private constructor(builder: Builder) : Closeable {
    // The HTTP client performing the network requests.
    private val httpClient: HttpClient = builder.httpClient

    /**
     * A header to add to every request.
     */
    internal data class Header(val name: String, val value: String)
    /**
     * Copy-on-write so headers can be added while execute() iterates them on another thread; each
     * iteration sees a snapshot and never throws ConcurrentModificationException.
     */
    internal val additionalHeaders: MutableList<Header> = CopyOnWriteArrayList()

    // The authentication dispatcher for this HTTP client.
    internal val authenticationDispatcher: AuthenticationDispatcher =
        builder.authenticationDispatcher

    /**
     * Registered once at construction, so every later clearing of the network credential store
     * resets this client's network authentication state.
     */
    init {
        // Reset the network authentication state when the network credential store is cleared.
        authenticationDispatcher.onNetworkCredentialStoreCleared = {
            clearNetworkAuthenticationState()
        }
    }

    /**
     * Clears the network authentication tracking state of the underlying HTTP client,
     * if it supports resetting it.
     */
    private fun clearNetworkAuthenticationState() {
        val httpClient = httpClient
        // Clients that do not implement NetworkAuthenticationResettable keep their state
        // untouched.
        if (httpClient is NetworkAuthenticationResettable) {
            httpClient.resetNetworkAuthentication()
        }
    }

    /**
     * Adds a header to append to every network request executed by this [ArcGISHttpClient].
     *
     * @param name Name of the header as a string.
     * @param value Value of the header as a string.
     */
    public fun addAdditionalRequestHeader(name: String, value: String) {
        // Duplicate names are kept; since they are applied in insertion order, the last value
        // added for a name wins.
        additionalHeaders.add(Header(name, value))
    }

    /**
     * The HTTP client comes from the builder, so this also closes it for anything else holding
     * that instance.
     */
    override fun close() {
        // Close the underlying HTTP client.
        httpClient.close()
    }

    /**
     * Executes an HTTP request through the underlying HTTP client and returns a result representing the response or failure.
     *
     * @param request The [Request] to execute.
     * @return A [Result] containing the [Response] or the failure that occurred during the execution.
     */
    internal suspend fun execute(request: Request): Result<Response> {
        return try {
            // Writes into the request's own header map, replacing any header of the same name
            // already set on it.
            request.applyAdditionalHeaders(additionalHeaders)
            // getOrThrow turns a failed client result into an exception, so one catch handles both
            // failure paths.
            val clientResponse = httpClient.execute(request.toHttpClientRequest()).getOrThrow()
            val response = Response(request, clientResponse)
            Result.success(response)
        } catch (e: Throwable) {
            Result.failure(e)
        }.onFailure {
            // Cancellation is rethrown instead of returned as a failure so coroutine cancellation
            // still propagates to the caller.
            if (it is CancellationException) throw it
        }
    }

    /**
     * Creates an instance of [ArcGISHttpClient].
     */
    public data class Builder internal constructor(
        internal var httpClient: HttpClient,
        internal val authenticationDispatcher: AuthenticationDispatcher,
    ) {
        /**
         * Builds an instance of [ArcGISHttpClient].
         *
         * @return An instance of [ArcGISHttpClient].
         */
        public fun build(): ArcGISHttpClient {
            return ArcGISHttpClient(this)
        }
    }
}
