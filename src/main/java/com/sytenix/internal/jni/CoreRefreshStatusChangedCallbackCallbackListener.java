package com.sytenix.internal.jni;

/**
 * Receives the RefreshStatusChangedCallback notifications of a native object; wrappers hold it weakly.
 */
public interface CoreRefreshStatusChangedCallbackCallbackListener {
    void refreshStatusChangedCallback();
}
