package com.sytenix.internal.jni;

/**
 * Receives the ProgressChanged notifications of a native object; wrappers hold it weakly.
 */
public interface CoreProgressChangedCallbackListener {
    void progressChanged();
}
