package com.sytenix.internal.jni;

/**
 * Receives the MessageAdded notifications of a native object; wrappers hold it weakly.
 */
public interface CoreMessageAddedCallbackListener {
    void messageAdded(CoreJobMessage message);
}
