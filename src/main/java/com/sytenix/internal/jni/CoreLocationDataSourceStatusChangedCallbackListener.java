package com.sytenix.internal.jni;

/**
 * Receives the LocationDataSourceStatusChanged notifications of a native object; wrappers hold it weakly.
 */
public interface CoreLocationDataSourceStatusChangedCallbackListener {
    void locationDataSourceStatusChanged(CoreLocationDataSourceStatus coreStatus);
}
