package com.sytenix.internal.jni;

/**
 * Receives destroy callback notifications from native code.
 */
public interface CoreDestroyCallbackCallbackListener {
    void destroyCallback();
}
