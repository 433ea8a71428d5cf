package com.sytenix.internal.jni;

/**
 * Receives cancel request notifications from native code.
 */
public interface CoreCancelRequestCallbackListener {
    void cancelRequest();
}
