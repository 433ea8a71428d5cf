package com.sytenix.internal.jni;

/**
 * Receives draw requested notifications from native code.
 */
public interface CoreDrawRequestedCallbackListener {
    void drawRequested();
}
