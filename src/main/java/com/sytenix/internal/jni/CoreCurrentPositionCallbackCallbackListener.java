package com.sytenix.internal.jni;

/**
 * Receives current position callback notifications from native code.
 */
public interface CoreCurrentPositionCallbackCallbackListener {
    void currentPositionCallback();
}
