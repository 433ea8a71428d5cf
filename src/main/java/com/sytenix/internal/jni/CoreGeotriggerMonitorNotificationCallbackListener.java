package com.sytenix.internal.jni;

/**
 * Receives the geotrigger monitor notification event; the wrapper that registered it holds it weakly.
 */
@FunctionalInterface
public interface CoreGeotriggerMonitorNotificationCallbackListener {
    void geotriggerMonitorNotification(CoreGeotriggerNotificationInfo notificationInfo);
}
