package com.sytenix.internal.jni;

/**
 * Receives the NavigationChanged notifications of a native object; wrappers hold it weakly.
 */
public interface CoreNavigationChangedCallbackListener {
    void navigationChanged(boolean isNavigating);
}
