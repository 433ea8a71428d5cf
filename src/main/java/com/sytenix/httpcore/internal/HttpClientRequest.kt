package com.sytenix.httpcore.internal

import com.sytenix.httpcore.FilePart
import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.RequestParameter

/**
 * Represents the basic HTTP request, a basic HTTP operation [HttpOperation] that is delivered or has been
 * delivered over HTTP.
 *
 * @property url The HTTP address for the request as a string.
 * @property parameters The list of `parameters` parameters for the request.
 * @property headers Map of header keys and values for the request.
 * @property httpOperation Enumerated `httpOperation` property for the HTTP action for Get or Post.
 * @property contentType The string of the file type for the file location.
 * @property rawData Holds the bytes for a payload of information in the form of an HTTP body.
 * @property fileParts List of key and file path pairs for sending the HTTP body as a multipart form.
 */
internal class HttpClientRequest private constructor(
    builder: Builder
) {
    /**
     * This is the Builder's safeUrl, the rewritten form computed once from the url passed to
     * Builder, not the raw string given by the caller.
     */
    val url: String = builder.safeUrl

    val parameters: List<RequestParameter> = builder.parameters

    /**
     * Includes the User-Agent entry merged in by build(), so this can differ from the map passed
     * to headers().
     */
    val headers: Map<String, String> = builder.headers

    // should be using an enum here instead
    val httpOperation: HttpOperation = builder.httpOperation

    /**
     * Empty unless set on the builder; nothing here validates or derives it from the body.
     */
    val contentType: String = builder.contentType

    /**
     * Assigned directly from the builder, so this is the same array instance passed to rawData(),
     * not a copy.
     */
    val rawData: ByteArray? = builder.rawData

    val fileParts: List<FilePart> = builder.fileParts

    /**
     * Builder class for the [HttpClientRequest] class.
     *
     * @property url The HTTP address for the request as a string.
     */
    data class Builder(private val url: String) {

        /**
         * Not carried onto the request as a field; it only reaches the request through the headers
         * map in build(). Since Builder is a data class with only url in its constructor, this and
         * the other body properties are ignored by equals, hashCode and copy.
         */
        internal var userAgent: String? = null

        // update the url to https if it's an AGOL or ArcGIS server
        internal val safeUrl = url.asHttpsIfArcGISorArcGISOnline()

        internal var parameters: List<RequestParameter> = emptyList()

        internal var headers: Map<String, String> = emptyMap()

        internal var httpOperation: HttpOperation = HttpOperation.Get

        internal var contentType: String = ""

        internal var rawData: ByteArray? = null

        internal var fileParts: List<FilePart> = emptyList()

        /**
         * Sets the user agent for the request.
         *
         * @param userAgent The user agent for the request.
         */
        fun userAgent(userAgent: String?) = this.apply { this.userAgent = userAgent }

        /**
         * Sets the parameters for the request.
         *
         * @param parameters The parameters for the request.
         */
        fun parameters(parameters: List<RequestParameter>) =
            this.apply { this.parameters = parameters }

        /**
         * Sets the headers for the request.
         *
         * @param headers The headers for the request.
         */
        fun headers(headers: Map<String, String>) = this.apply { this.headers = headers }

        /**
         * Sets the HTTP operation for the request. Defaults to [HttpOperation.Get].
         *
         * @param httpOperation The HTTP operation for the request.
         */
        fun httpOperation(httpOperation: HttpOperation) =
            this.apply { this.httpOperation = httpOperation }

        /**
         * Sets the content type for the request. Defaults to an empty string.
         *
         * @param contentType The content type for the request.
         */
        fun contentType(contentType: String) = this.apply { this.contentType = contentType }

        /**
         * Sets the raw data for the request. Defaults to null.
         *
         * @param rawData The raw data for the request.
         */
        fun rawData(rawData: ByteArray?) = this.apply { this.rawData = rawData }

        /**
         * Sets the file parts for the request.
         *
         * @param fileParts The file parts for the request.
         */
        fun fileParts(fileParts: Iterable<FilePart>) =
            this.apply { this.fileParts = fileParts.toList() }

        /**
         * Builds the request with the specified parameters.
         *
         * @return The request object
         */
        fun build(): HttpClientRequest {
            // add the user agent to the headers if it is not null
            if (userAgent != null) {
                // The read-only map is replaced by a new one, so the caller's map is not mutated.
                // An existing "User-Agent" key is overwritten, and calling build() again rewrites
                // the same key rather than adding a duplicate.
                headers += ("User-Agent" to userAgent!!)
            }

            // pass the builder to the private constructor and received the built request object
            return HttpClientRequest(this)
        }
    }
}
