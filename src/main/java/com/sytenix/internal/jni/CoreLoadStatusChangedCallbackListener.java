package com.sytenix.internal.jni;

/**
 * Receives the LoadStatusChanged notifications of a native object; wrappers hold it weakly.
 */
public interface CoreLoadStatusChangedCallbackListener {
    void loadStatusChanged(CoreLoadStatus newStatus);
}
