package com.sytenix.mapping

import com.sytenix.httpcore.Request
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreClientRequestSender
import com.sytenix.internal.wrapping.WrappingFactory

import java.util.concurrent.CancellationException

/**
 * A utility to send requests and retrieve responses using ArcGIS authentication.
 */
public class ClientRequestSender internal constructor(internal val coreClientRequestSender: CoreClientRequestSender) {

    public companion object {

        /**
         * Sends a file request.
         *
         * @param requestUrl the URL that locates the file
         * @param filePath the file path
         * @param request the request specifications
         */
        public suspend fun sendFileRequest(
            requestUrl: String,
            filePath: String,
            request: Request
        ): Result<Unit> {
            val result: Result<Unit> = runCatching {
                // A null from the conversion throws inside runCatching, so it comes back as a
                // failed Result rather than escaping.
                CoreTaskWrapper.Factory.convertToPublic(
                    CoreClientRequestSender.sendFileRequestAsync(requestUrl, filePath, request)
                )!!.await()
            }
            // Rethrow cancellation instead of returning it as a failure.
            val exception = result.exceptionOrNull()
            // runCatching also catches the CancellationException thrown when the calling coroutine
            // is cancelled. Without this check, the caller would go on as if the request had
            // simply failed.
            if (exception is CancellationException) {
                throw exception
            }
            return result
        }

        /**
         * Sends a request and retrieves the response.
         *
         * @param requestUrl the URL that locates the data to retrieve
         * @param request the request specifications to send
         * @param authenticationMode the ArcGIS authentication mode to use for the request
         */
        public suspend fun sendRequest(
            requestUrl: String,
            request: Request,
            authenticationMode: ArcGISAuthenticationMode = ArcGISAuthenticationMode.Allowed
        ): Result<ClientResponse> {
            val result = runCatching {
                // The await block turns the completed core element into a ClientResponse. A null
                // from either conversion ends up as a failed Result, not a thrown error.
                CoreTaskWrapper.Factory.convertToPublic(
                    CoreClientRequestSender.sendRequestAsync(requestUrl, authenticationMode.coreArcGISAuthenticationMode, request)
                )!!.await { coreElement ->
                    ClientResponse.Factory.convertToPublic(coreElement.valueAsClientResponse)!!
                }
            }
            // Rethrow cancellation instead of returning it as a failure.
            val exception = result.exceptionOrNull()
            // Same rule as in sendFileRequest. Cancellation must propagate, and every other error
            // is returned in the Result.
            if (exception is CancellationException) {
                throw exception
            }
            return result
        }
    }

    public object Factory : WrappingFactory<CoreClientRequestSender, ClientRequestSender>(::ClientRequestSender)
}
