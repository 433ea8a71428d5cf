package com.sytenix.internal.jni;

/**
 * Receives all credentials removed notifications from native code.
 */
public interface CoreAllCredentialsRemovedCallbackListener {
    void allCredentialsRemoved();
}
