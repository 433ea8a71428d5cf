package com.sytenix.internal.jni;

/**
 * Receives error changed notifications from native code.
 */
public interface CoreErrorChangedCallbackListener {
    void errorChanged(CoreError error);
}
