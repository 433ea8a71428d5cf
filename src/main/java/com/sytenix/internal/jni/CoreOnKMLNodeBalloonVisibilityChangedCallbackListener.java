package com.sytenix.internal.jni;

/**
 * Receives the OnKMLNodeBalloonVisibilityChanged notifications of a native object; wrappers hold it weakly.
 */
public interface CoreOnKMLNodeBalloonVisibilityChangedCallbackListener {
    void onKMLNodeBalloonVisibilityChanged(CoreKMLNode node, boolean balloonVisibility);
}
