package com.sytenix.internal.jni;

/**
 * Receives the is started changed event; the wrapper that registered it holds it weakly.
 */
@FunctionalInterface
public interface CoreIsStartedChangedCallbackListener {
    void isStartedChanged(boolean isStarted);
}
