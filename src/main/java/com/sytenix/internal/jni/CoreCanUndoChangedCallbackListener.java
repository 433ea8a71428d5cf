package com.sytenix.internal.jni;

/**
 * Receives can undo changed notifications from native code.
 */
public interface CoreCanUndoChangedCallbackListener {
    void canUndoChanged(boolean canUndo);
}
