package com.sytenix.internal.jni;

/**
 * Receives the RequestRequired notifications of a native object; wrappers hold it weakly.
 */
public interface CoreRequestRequiredCallbackListener {
    void requestRequired(CoreRequest request);
}
