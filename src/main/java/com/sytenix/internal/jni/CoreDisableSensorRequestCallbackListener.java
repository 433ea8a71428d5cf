package com.sytenix.internal.jni;

/**
 * Receives disable sensor request notifications from native code.
 */
public interface CoreDisableSensorRequestCallbackListener {
    void disableSensorRequest(CoreSensorType sensorType);
}
