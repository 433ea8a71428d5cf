package com.sytenix.httpcore.internal

/**
 * An HTTP client that keeps network authentication state which can be cleared.
 */
internal interface NetworkAuthenticationResettable {
    /** Forgets the connections and cookies of earlier network authentications. */
    fun resetNetworkAuthentication()
}
