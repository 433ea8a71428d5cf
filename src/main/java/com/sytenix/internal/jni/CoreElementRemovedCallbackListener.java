package com.sytenix.internal.jni;

/**
 * Receives element removed notifications from native code.
 */
public interface CoreElementRemovedCallbackListener {
    void onElementRemoved(long index, CoreElement element);
}
