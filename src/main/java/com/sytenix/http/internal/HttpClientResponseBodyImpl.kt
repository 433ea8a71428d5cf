/*
 * Wraps an OkHttp ResponseBody and offers its content as a byte array, a string, or a file written
 * chunk by chunk with progress reports. The underlying stream can be read only once, so one of
 * bytes, string or downloadToFile is used per body, and close releases it.
 */
package com.sytenix.http.internal

import com.sytenix.httpcore.internal.HttpClientResponseBody
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import java.io.Closeable
import java.io.File
import java.io.IOException

internal class HttpClientResponseBodyImpl(
    private val body: ResponseBody
) : HttpClientResponseBody, Closeable {

    override fun bytes(): ByteArray {
        val contentLength = body.contentLength()
        // A ByteArray is indexed by Int, so a body longer than Int.MAX_VALUE cannot be held in
        // memory.
        if (contentLength > Int.MAX_VALUE) {
            throw IOException("Cannot buffer entire body for content length: $contentLength")
        }

        val bytes = body.source().use { it.readByteArray() }
        val size = bytes.size
        // A length of -1 means unknown and skips the check; a declared 100 with 80 bytes read
        // throws.
        if (contentLength != -1L && contentLength != size.toLong()) {
            throw IOException("Content-Length ($contentLength) and stream length ($size) disagree")
        }
        return bytes
    }

    override fun close() {
        body.close()
    }

    override fun contentLength(): Long {
        return body.contentLength()
    }
    override fun contentType(): String {
        // Returns an empty string when the response has no Content-Type.
        return body.contentType()?.toString() ?: ""
    }

    override fun downloadToFile(
        destinationFile: File,
        progressListener: ((Long) -> Unit)
    ) {
        body.source().use { source ->
            destinationFile.sink().buffer().use { sink ->
                var downloadedTillNowSize = 0L
                while (true) {
                    // Reads at most 8192 bytes per pass into the sink's buffer; -1 marks the end
                    // of the stream.
                    val buffered = source.read(sink.buffer, 8L * 1024)
                    if (buffered < 0L) {
                        break
                    }
                    downloadedTillNowSize += buffered
                    // Writes each chunk to the file before reporting, so progress matches bytes
                    // already written.
                    sink.emit()
                    // Reports the running total, such as 8192, 16384, then 20480 for a 20 KiB
                    // body.
                    progressListener(downloadedTillNowSize)
                }
            }
        }
    }

    override fun string(): String {
        return body.string()
    }
}
