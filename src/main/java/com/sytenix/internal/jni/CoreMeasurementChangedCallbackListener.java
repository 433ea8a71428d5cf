package com.sytenix.internal.jni;

/**
 * Receives the MeasurementChanged notifications of a native object; wrappers hold it weakly.
 */
public interface CoreMeasurementChangedCallbackListener {
    void measurementChanged(CoreDistance directDistance, CoreDistance horizontalDistance, CoreDistance verticalDistance);
}
