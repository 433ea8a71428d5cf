package com.sytenix.internal.jni;

/**
 * Receives the RerouteCompleted notifications of a native object; wrappers hold it weakly.
 */
public interface CoreRerouteCompletedCallbackListener {
    void rerouteCompleted(CoreTrackingStatus coreTrackingStatus, CoreError coreError);
}
