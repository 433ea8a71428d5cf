/*
 * Exposes an OkHttp Response as an HttpClientResponse, reading the status code, message and ETag
 * directly from it on each access.
 */
package com.sytenix.http.internal

import com.sytenix.httpcore.internal.HttpClientRequest
import com.sytenix.httpcore.internal.HttpClientResponse
import com.sytenix.httpcore.internal.HttpClientResponseBody
import okhttp3.Response
import java.io.Closeable

internal class HttpClientResponseImpl(
    override val request: HttpClientRequest,
    private val okHttpResponse: Response
) : HttpClientResponse, Closeable {
    /**
     * Lazy, so every access returns the same wrapper over the single body stream, or null when the
     * response has none.
     */
    override val body: HttpClientResponseBody? by lazy {
        val okHttpBody = okHttpResponse.body
        if (okHttpBody != null) {
            HttpClientResponseBodyImpl(okHttpBody)
        } else {
            null
        }
    }

    override fun close() {
        // Closing the response also releases its body and connection.
        okHttpResponse.close()
    }

    override val code: Int
        get() = okHttpResponse.code
    /**
     * An empty string stands for a missing ETag header.
     */
    override val eTag: String
        get() = okHttpResponse.header("ETag") ?: ""

    override val message: String
        get() = okHttpResponse.message
}
