package com.sytenix.internal.jni;

/**
 * Receives distance changed notifications from native code.
 */
public interface CoreDistanceChangedCallbackListener {
    void distanceChanged();
}
