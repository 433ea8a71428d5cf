package com.sytenix.internal.jni;

/**
 * Receives the RerouteStarted notifications of a native object; wrappers hold it weakly.
 */
public interface CoreRerouteStartedCallbackListener {
    void rerouteStarted();
}
