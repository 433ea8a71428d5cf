package com.sytenix.internal.jni;

/**
 * Receives the PitchChanged notifications of a native object; wrappers hold it weakly.
 */
public interface CorePitchChangedCallbackListener {
    void pitchChanged();
}
