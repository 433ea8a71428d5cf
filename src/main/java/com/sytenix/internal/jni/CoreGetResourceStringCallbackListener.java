package com.sytenix.internal.jni;

/**
 * Receives the get resource string event; the wrapper that registered it holds it weakly.
 */
@FunctionalInterface
public interface CoreGetResourceStringCallbackListener {
    void getResourceString(String text, String text2, CoreArray array, CoreElementReference elementReference);
}
