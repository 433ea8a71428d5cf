package com.sytenix.internal.jni;

/**
 * Receives camera controller heading changed notifications from native code.
 */
public interface CoreCameraControllerHeadingChangedCallbackListener {
    void cameraControllerHeadingChanged();
}
