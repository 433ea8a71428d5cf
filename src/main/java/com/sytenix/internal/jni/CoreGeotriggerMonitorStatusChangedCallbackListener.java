package com.sytenix.internal.jni;

/**
 * Receives the geotrigger monitor status changed event; the wrapper that registered it holds it weakly.
 */
@FunctionalInterface
public interface CoreGeotriggerMonitorStatusChangedCallbackListener {
    void geotriggerMonitorStatusChanged(CoreGeotriggerMonitorStatus status);
}
