package com.sytenix.internal.jni;

/**
 * Receives the LocationDisplayStatusChanged notifications of a native object; wrappers hold it weakly.
 */
public interface CoreLocationDisplayStatusChangedCallbackListener {
    void locationDisplayStatusChanged(boolean isStarted);
}
