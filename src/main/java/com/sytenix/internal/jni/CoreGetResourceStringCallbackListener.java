package com.sytenix.internal.jni;

/**
 * Receives the get resource string event; the wrapper that registered it holds it weakly.
 */
@FunctionalInterface
public interface CoreGetResourceStringCallbackListener {
    void getResourceString(String crossPlatformResourceURI, String languageTag, CoreArray returningStrings, CoreElementReference elementReference);
}
