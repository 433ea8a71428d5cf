package com.sytenix.httpcore.internal

import java.io.Closeable

/**
 * HTTP Client API to support making HTTP requests.
 */
internal interface HttpClient : Closeable {
    /**
     * Execute a request asynchronously.
     */
    suspend fun execute(request: HttpClientRequest): Result<HttpClientResponse>
}
