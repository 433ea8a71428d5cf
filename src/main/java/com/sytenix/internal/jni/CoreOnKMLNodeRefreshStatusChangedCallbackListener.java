package com.sytenix.internal.jni;

/**
 * Receives the OnKMLNodeRefreshStatusChanged notifications of a native object; wrappers hold it weakly.
 */
public interface CoreOnKMLNodeRefreshStatusChangedCallbackListener {
    void onKMLNodeRefreshStatusChanged(CoreKMLNode kmlNode, CoreKMLRefreshStatus kmlRefreshStatus);
}
