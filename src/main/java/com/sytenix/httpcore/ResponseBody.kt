/*
 * Wraps an optional client response body, falling back to an empty byte array or string and a
 * content length of -1 when it is null.
 */
package com.sytenix.httpcore

import com.sytenix.httpcore.internal.HttpClientResponseBody
import java.io.Closeable
import java.io.File

public class ResponseBody internal constructor(private val httpClientResponseBody: HttpClientResponseBody?) : Closeable {
    public fun bytes(): ByteArray = httpClientResponseBody?.bytes() ?: byteArrayOf()

    override fun close() {
        httpClientResponseBody?.close()
    }

    public fun contentLength(): Long = httpClientResponseBody?.contentLength() ?: -1L

    public fun contentType(): String = httpClientResponseBody?.contentType().orEmpty()

    /**
     * Does nothing when there is no wrapped body, so no file is written and the listener is never
     * called.
     */
    internal fun downloadToFile(destinationFile: File, progressListener: (Long) -> Unit) {
        httpClientResponseBody?.downloadToFile(destinationFile, progressListener)
    }

    public fun string(): String = httpClientResponseBody?.string().orEmpty()
}
