package com.sytenix.internal.jni;

/**
 * Receives done loading notifications from native code.
 */
public interface CoreDoneLoadingCallbackListener {
    void doneLoading(CoreError error);
}
