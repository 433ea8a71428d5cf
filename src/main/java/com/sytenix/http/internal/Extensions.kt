package com.sytenix.http.internal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Response
import com.sytenix.httpcore.ResponseBody
import com.sytenix.httpcore.internal.HttpClientRequest
import com.sytenix.internal.jni.CoreFileRequest
import com.sytenix.internal.jni.CoreHTTPOperation
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.IOException
import java.util.UUID

// values of the HttpStatus codes
internal const val HTTP_STATUS_CODE_FAILED_NONRECOVERABLE = -1
internal const val HTTP_STATUS_CODE_FAILED_RECOVERABLE = 0
internal const val HTTP_STATUS_CODE_SUCCESS = 200

// The ETag passed on when no entity tag is available
internal const val HTTP_NO_ETAG = ""

// The maximum byte length of a get string
internal const val MAX_BYTE_LENGTH_URL_GET = 2047

/**
 * Converts internal CoreHTTPOperation object to public HttpOperation object.
 */
internal fun CoreHTTPOperation.convertToPublic() = when (this) {
    CoreHTTPOperation.GET -> HttpOperation.Get
    CoreHTTPOperation.POST -> HttpOperation.Post
    CoreHTTPOperation.RAWPOST -> HttpOperation.RawPost
    CoreHTTPOperation.MULTIPARTPOST -> HttpOperation.MultipartPost
    else -> {
        TODO("CoreHTTPOperation enum not implemented")
    }
}

/**
 * Converts an HttpClientRequest to an OkHttp request.
 */
internal fun HttpClientRequest.toOkHttp(): Request {
    val okHttpRequest: Request = when (httpOperation) {
        HttpOperation.RawPost -> {
            createRawPost()
        }
        HttpOperation.MultipartPost -> {
            createMultipartPost()
        }
        HttpOperation.Post -> {
            createPost()
        }
        HttpOperation.Head -> {
            Request.Builder()
                .method("HEAD", null)
                .url(url)
                .headers(headers)
                .build()
        }
        else -> {
            // any other operation, add all parameters to the query
            var request: Request? = null

            val httpUrlBuilder = url.toHttpUrl().newBuilder()
            parameters.forEach { parameter ->
                httpUrlBuilder.addQueryParameter(parameter.name, parameter.value)
            }
            // addQueryParameter percent-encodes names and values, so the length check below counts
            // the encoded URL.
            val okHttpUrl = httpUrlBuilder.build()

            // If the URL is longer than MAX_BYTE_LENGTH_URL_GET bytes,
            // use a post instead
            if (okHttpUrl.toString().toByteArray().size > MAX_BYTE_LENGTH_URL_GET) {
                // Parameters go into a form body and the request uses the bare url, so they are
                // not sent twice. Above 2047 bytes the query is dropped: a 2048-byte URL becomes a
                // POST.
                request = createPost()
            }
            else {
                request = Request.Builder()
                    .url(okHttpUrl)
                    .headers(headers)
                    .build()
            }

            request
        }
    }
    return okHttpRequest
}

/**
 * Create an OkHttp POST request if this builder is for a multipart form data request.
 */
private fun HttpClientRequest.createMultipartPost(): Request {
    // A fresh random boundary per request keeps it from matching bytes inside any part.
    val boundary = UUID.randomUUID().toString()
    val builder = MultipartBody.Builder(boundary).setType(MultipartBody.FORM)
    parameters.forEach { parameter ->
        builder.addFormDataPart(parameter.name, parameter.value)
    }
    fileParts.forEach { part ->
        builder.addFormDataPart(
            name = part.name,
            filename = part.filename,
            body = part.data.toRequestBody(part.contentType?.toMediaType())
        )
    }
    return Request.Builder()
        .url(url)
        .headers(headers)
        .post(builder.build())
        .build()
}

/**
 * Create an OkHttp POST request if this builder is for a form data request.
 */
private fun HttpClientRequest.createPost(): Request {
    val formBuilder = FormBody.Builder()
    parameters.forEach { parameter ->
        formBuilder.add(parameter.name, parameter.value)
    }
    return Request.Builder()
        .url(url)
        .headers(headers)
        .post(formBuilder.build())
        .build()
}

/**
 * Create an OkHttp POST request if this builder is for a raw data have been
 * added.
 */
private fun HttpClientRequest.createRawPost(): Request {
    // A missing rawData still sends a POST, with an empty body.
    val bodyContent = rawData ?: byteArrayOf()
    val mediaType = contentType.toMediaType()
    return Request.Builder()
        .url(url)
        .headers(headers)
        .post(bodyContent.toRequestBody(mediaType))
        .build()
}

/**
 * Convenience property for getting the status code from a request result.
 */
internal val Result<Response>.statusCode: Int
    get() = getOrNull()?.code ?: 0

/**
 * Handles downloading a file as a blocking operation.
 */
internal fun CoreFileRequest.handleFileDownload(
    responseBody: ResponseBody
) {
    // Stays non-recoverable for every failure; only a completed rename sets success.
    var statusCode = HTTP_STATUS_CODE_FAILED_NONRECOVERABLE
    var responseError: Throwable? = null
    var tmpFile: File? = null
    try {
        // Both checks run before the temp file is created, so failing them leaves nothing on disk.
        val file = File(filePath)

        // throw an exception if this file already exists
        check(!file.exists()) { "Destination download file already exists: ${file.absolutePath}" }

        // throw an exception if the path up to this file doesn't exist
        check(file.parentFile?.exists() == true) { "File download path does not exist: ${file.parentFile}" }

        totalBytesToReceive = responseBody.contentLength()

        // download to a temporary file in the same directory as the final file
        tmpFile = File.createTempFile(file.name, null, file.parentFile)
        responseBody.downloadToFile(tmpFile) { bytesWritten ->
            currentBytesReceived = bytesWritten
        }

        // rename temp file
        if (!tmpFile.renameTo(file)) {
            // throw an IOException if the file cannot be renamed
            throw IOException("Failed to rename temporary download file.")
        } else {
            statusCode = HTTP_STATUS_CODE_SUCCESS // file download is successful
        }
    } catch (throwable: Throwable) {
        // pass the throwable error (e.g. IOException, IllegalStateException)
        // on with the response
        responseError = throwable
    } finally {
        // Always delete temp file as a cleanup step
        tmpFile?.delete()
        // This runs exactly once on every path, so the core request always gets a status, even
        // when a check or the download throws.
        handleResponse(
            null,
            HTTP_NO_ETAG,
            responseBody.contentType(),
            statusCode,
            responseError
        )
    }
}

/**
 * Adds all the headers to the OkHttp request builder instance.
 * @param httpHeaders Headers to add to the request.
 */
private fun Request.Builder.headers(httpHeaders: Map<String, String>): Request.Builder {
    // addHeader appends rather than replaces, so these add to any headers already on the builder.
    httpHeaders.forEach { (key, value) -> addHeader(key, value) }
    return this
}
