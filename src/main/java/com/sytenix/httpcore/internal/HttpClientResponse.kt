package com.sytenix.httpcore.internal

import java.io.Closeable

/**
 * The response an [HttpClient] gives for an [HttpClientRequest].
 */
internal interface HttpClientResponse : Closeable {
    /** The request this response answers. */
    val request: HttpClientRequest

    /** The body, or null when the response has none. */
    val body: HttpClientResponseBody?

    /** The HTTP status code. */
    val code: Int

    /** The ETag header, empty when there is none. */
    val eTag: String

    /** The HTTP status message. */
    val message: String
}
