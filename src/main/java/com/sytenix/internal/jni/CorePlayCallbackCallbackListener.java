package com.sytenix.internal.jni;

/**
 * Receives the PlayCallback notifications of a native object; wrappers hold it weakly.
 */
public interface CorePlayCallbackCallbackListener {
    void playCallback();
}
