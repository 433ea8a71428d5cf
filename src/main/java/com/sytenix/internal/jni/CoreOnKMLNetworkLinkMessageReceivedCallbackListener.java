package com.sytenix.internal.jni;

/**
 * Receives the OnKMLNetworkLinkMessageReceived notifications of a native object; wrappers hold it weakly.
 */
public interface CoreOnKMLNetworkLinkMessageReceivedCallbackListener {
    void onKMLNetworkLinkMessageReceived(CoreKMLNetworkLink kmlNetworkLink, String message);
}
