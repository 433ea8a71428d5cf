package com.sytenix.internal.jni;

/**
 * Receives the LocationDisplayLocationChanged notifications of a native object; wrappers hold it weakly.
 */
public interface CoreLocationDisplayLocationChangedCallbackListener {
    void locationDisplayLocationChanged(CoreLocation location);
}
