package com.sytenix.internal.jni;

/**
 * Receives the OriginCameraChanged notifications of a native object; wrappers hold it weakly.
 */
public interface CoreOriginCameraChangedCallbackListener {
    void originCameraChanged();
}
