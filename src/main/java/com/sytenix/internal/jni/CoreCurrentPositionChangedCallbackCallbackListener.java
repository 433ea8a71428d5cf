package com.sytenix.internal.jni;

/**
 * Receives current position changed callback notifications from native code.
 */
public interface CoreCurrentPositionChangedCallbackCallbackListener {
    void currentPositionChangedCallback(double currentPosition);
}
