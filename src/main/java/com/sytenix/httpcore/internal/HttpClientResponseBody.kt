package com.sytenix.httpcore.internal

import java.io.Closeable
import java.io.File

/**
 * Extends Closeable so callers can release the body with use { }. contentType, bytes and string
 * are nullable, so callers must handle a missing value.
 */
internal interface HttpClientResponseBody : Closeable {

    /**
     * The content length for this [HttpClientResponse].
     */
    fun contentLength(): Long

    /**
     * The content type for this [HttpClientResponse].
     */
    fun contentType(): String?

    /**
     * The byte representation of the response body.
     */
    fun bytes(): ByteArray?

    /**
     * The string representation of the response body.
     */
    fun string(): String?

    /**
     * Writes the entire content of the response body to the specified file.
     *
     * @param file The destination file.
     * @param onProgress A callback function that consumes the number of bytes written as it pertains
     * to the download progress. This function is expected to return ``Unit``.
     */
    fun downloadToFile(file: File, onProgress: (Long) -> Unit)
}
