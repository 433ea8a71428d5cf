package com.sytenix.internal.jni;

/**
 * Receives draw status changed notifications from native code.
 */
public interface CoreDrawStatusChangedCallbackListener {
    void drawStatusChanged();
}
