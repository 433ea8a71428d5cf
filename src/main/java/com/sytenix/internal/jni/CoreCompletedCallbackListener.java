package com.sytenix.internal.jni;

/**
 * Receives completed notifications from native code; subclasses override completed.
 */
public abstract class CoreCompletedCallbackListener {
    public abstract void completed();
}
