package com.sytenix.internal.jni;

/**
 * Receives auto pan mode changed notifications from native code.
 */
public interface CoreAutoPanModeChangedCallbackListener {
    void autoPanModeChanged(CoreLocationDisplayAutoPanMode autoPanMode);
}
