package com.sytenix.internal.jni;

/**
 * Receives the PauseCallback notifications of a native object; wrappers hold it weakly.
 */
public interface CorePauseCallbackCallbackListener {
    void pauseCallback();
}
