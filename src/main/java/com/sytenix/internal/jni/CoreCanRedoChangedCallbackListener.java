package com.sytenix.internal.jni;

/**
 * Receives can redo changed notifications from native code.
 */
public interface CoreCanRedoChangedCallbackListener {
    void canRedoChanged(boolean canRedo);
}
