package com.sytenix.mapping

import com.sytenix.internal.jni.CoreClientResponse
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Encapsulates the response sent from a [ClientRequestSender] request.
 */
public class ClientResponse internal constructor(internal val coreClientResponse: CoreClientResponse) {

    private var _data: ByteArray? = null

    /**
     * Represents the raw bytes sent back in the response.
     */
    internal val data: ByteArray
        get() {
            // The core bytes are read once, and every later read returns that same array instance.
            return _data ?: coreClientResponse.data.byteArray.also {
                _data = it
            }
        }

    private var _response: Any? = null

    /**
     * Represents the response sent in the response.
     */
    internal val response: Any?
        get() {
            // A null response is never cached, so each read goes back to the core.
            return _response ?: coreClientResponse.response.also { _response = it }
        }

    public object Factory : WrappingFactory<CoreClientResponse, ClientResponse>(::ClientResponse)
}
