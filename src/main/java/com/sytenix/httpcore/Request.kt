package com.sytenix.httpcore

import com.sytenix.http.internal.statusCode
import com.sytenix.http.internal.handleFileDownload
import com.sytenix.internal.jni.CoreFileRequest
import com.sytenix.internal.jni.CoreRequest

/**
 * associatedCoreRequest must be set before handleResponse is called, or it throws
 * IllegalStateException.
 */
public abstract class Request(
    internal var associatedCoreRequest: CoreRequest? = null
) {
    public abstract val url: String

    /**
     * The raw post data for the request.
     */
    public open val rawData: ByteArray? = null

    /**
     * The default is a new list per instance, which subclasses add their parameters to.
     */
    public open val parameters: MutableList<RequestParameter> = mutableListOf()

    /**
     * The HTTP method used for the request.
     */
    public open val httpOperation: HttpOperation = HttpOperation.Get

    public open val contentType: String = ""

    public open val fileParts: List<FilePart> = emptyList()

    public open val headers: MutableMap<String, String> = mutableMapOf()

    /**
     * Apply additional headers to the request.
     *
     * @param additionalHeaders The headers that need to be appended.
     */
    internal fun applyAdditionalHeaders(additionalHeaders: Iterable<ArcGISHttpClient.Header>) {
        // Same-name entries are overwritten, so the last header in iteration order wins.
        additionalHeaders.forEach { header ->
            headers[header.name] = header.value
        }
    }

    /**
     * Handles the response and appropriately processes the result.
     *
     * If `associatedCoreRequest` is of type [CoreFileRequest] and the request succeeded with a body,
     * the file download is handled using the common [handleFileDownload] extension function.
     * Otherwise, the response and failure data are passed to the `handleResponse` method
     * of the associated core request to handle the response normally.
     *
     * @param result The result of the network request.
     */
    internal open fun handleResponse(result: Result<Response>) {
        val failed = result.isFailure
        val response = result.getOrNull()
        val responseBody = response?.body
        val coreRequest = associatedCoreRequest
            ?: throw IllegalStateException("CoreRequest must not be null.")

        // Only successful file requests with a body are streamed to a file; failed file requests
        // take the generic path below.
        if (coreRequest is CoreFileRequest && !failed && responseBody != null) {
            coreRequest.handleFileDownload(responseBody)
        } else {
            // The whole body is read into memory, and a missing eTag is passed as an empty string.
            val statusCode = result.statusCode
            coreRequest.handleResponse(
                response?.body?.bytes(),
                response?.eTag ?: "",
                responseBody?.contentType(),
                statusCode,
                result.exceptionOrNull()
            )
        }
    }

    public companion object {
        public const val REFERER_HTTP_HEADER: String = "Referer"
        public const val TOKEN_PARAMETER: String = "token"
    }
}
