package com.sytenix.internal.jni;

/**
 * Receives the icon updated callback event; the wrapper that registered it holds it weakly.
 */
@FunctionalInterface
public interface CoreIconUpdatedCallbackCallbackListener {
    void iconUpdatedCallback();
}
