package com.sytenix.internal.jni;

/**
 * Receives the job status changed event; the wrapper that registered it holds it weakly.
 */
@FunctionalInterface
public interface CoreJobStatusChangedCallbackListener {
    void jobStatusChanged(CoreJobStatus status);
}
