package com.sytenix.internal.jni;

/**
 * Receives attribution changed notifications from native code.
 */
public interface CoreAttributionChangedCallbackListener {
    void attributionChanged();
}
