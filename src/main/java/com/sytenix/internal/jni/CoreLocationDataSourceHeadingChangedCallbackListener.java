package com.sytenix.internal.jni;

/**
 * Receives the LocationDataSourceHeadingChanged notifications of a native object; wrappers hold it weakly.
 */
public interface CoreLocationDataSourceHeadingChangedCallbackListener {
    void locationDataSourceHeadingChanged(double heading);
}
