package com.sytenix.http.internal

import com.sytenix.httpcore.ArcGISHttpClient
import com.sytenix.internal.coreextensions.awaitCancellation
import com.sytenix.internal.jni.CoreRequest
import java.io.Closeable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Executes tile and general network requests coming in from the core and dispatches the results back.
 */
internal class RtcRequestHandler(private val arcGISHttpClient: ArcGISHttpClient) {

  // It is this requestHandler's responsibility to close the request. It will be closed when the inner scope returns
  // and the underlying (probably blocking) IO request has been fully processed.
  suspend fun handleRequest(coreRequest: CoreRequest) {
    coreRequest.use {
      val request = coreRequest.toApiRequest()

      try {
        // perform the request and pass the response or failure to the core request
        coroutineScope {
          // This watcher runs alongside execute and cancels the whole scope when the core cancels,
          // which aborts the request.
          val cancellationJob = launch(kotlinx.coroutines.Dispatchers.IO) {
            coreRequest.awaitCancellation()

            this@coroutineScope.cancel("Network request has been cancelled: ${coreRequest.uri}")
          }

          val response = arcGISHttpClient.execute(request)

          try {
            // The watcher must be cancelled afterwards, otherwise coroutineScope would wait on it
            // forever.
            request.handleResponse(response)
            // The response has been processed, cancel the extra job
            cancellationJob.cancel()
          } finally {
            (response.getOrNull() as? Closeable)?.close()
          }
        }
      } catch (t: Throwable) {
        // Failures, including cancellation, are still reported back so the core request is never
        // left unanswered.
        request.handleResponse(Result.failure(t))
      }
    }
  }
}
