/*
 * Wraps a client response together with the request that produced it, exposing its status, ETag,
 * message and body as read-only properties; closing it closes the wrapped response.
 */
package com.sytenix.httpcore

import com.sytenix.httpcore.internal.HttpClientResponse
import java.io.Closeable

public class Response internal constructor(public val request: Request, private val httpClientResponse: HttpClientResponse) : Closeable {

    /**
     * Built on first access only, so every read returns the same wrapper.
     */
    public val body: ResponseBody? by lazy {
        httpClientResponse.body?.let { ResponseBody(it) }
    }

    override fun close() {
        httpClientResponse.close()
    }

    public val code: Int
        get() = httpClientResponse.code

    public val contentType: String
        get() = body?.contentType().orEmpty()

    public val eTag: String
        get() = httpClientResponse.eTag

    public val host: String
        get() = Url(request.url).host

    public val message: String?
        get() = httpClientResponse.message
}
