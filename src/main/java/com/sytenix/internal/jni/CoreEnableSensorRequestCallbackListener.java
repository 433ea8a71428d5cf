package com.sytenix.internal.jni;

/**
 * Receives enable sensor request notifications from native code.
 */
public interface CoreEnableSensorRequestCallbackListener {
    void enableSensorRequest(CoreSensorType sensorType);
}
