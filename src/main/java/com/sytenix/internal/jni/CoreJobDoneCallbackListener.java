package com.sytenix.internal.jni;

/**
 * Receives the job done event; the wrapper that registered it holds it weakly.
 */
@FunctionalInterface
public interface CoreJobDoneCallbackListener {
    void jobDone();
}
