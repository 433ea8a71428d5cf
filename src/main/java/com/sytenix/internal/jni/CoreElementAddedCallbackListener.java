package com.sytenix.internal.jni;

/**
 * Receives element added notifications from native code.
 */
public interface CoreElementAddedCallbackListener {
    void onElementAdded(long index, CoreElement element);
}
