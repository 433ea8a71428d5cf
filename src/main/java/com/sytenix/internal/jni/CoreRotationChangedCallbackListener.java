package com.sytenix.internal.jni;

/**
 * Receives the RotationChanged notifications of a native object; wrappers hold it weakly.
 */
public interface CoreRotationChangedCallbackListener {
    void rotationChanged();
}
