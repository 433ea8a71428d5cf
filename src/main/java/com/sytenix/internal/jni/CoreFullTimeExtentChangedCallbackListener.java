package com.sytenix.internal.jni;

/**
 * Receives the full time extent changed event; the wrapper that registered it holds it weakly.
 */
@FunctionalInterface
public interface CoreFullTimeExtentChangedCallbackListener {
    void fullTimeExtentChanged();
}
