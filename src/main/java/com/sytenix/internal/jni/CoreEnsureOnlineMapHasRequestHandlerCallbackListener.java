package com.sytenix.internal.jni;

/**
 * Receives ensure online map has request handler notifications from native code.
 */
public interface CoreEnsureOnlineMapHasRequestHandlerCallbackListener {
    void ensureOnlineMapHasRequestHandler();
}
