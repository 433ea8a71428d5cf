package com.sytenix.internal.jni;

/**
 * Receives the LocationDataSourceLocationChanged notifications of a native object; wrappers hold it weakly.
 */
public interface CoreLocationDataSourceLocationChangedCallbackListener {
    void locationDataSourceLocationChanged(CoreLocation location);
}
