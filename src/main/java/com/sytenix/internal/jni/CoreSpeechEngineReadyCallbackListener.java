package com.sytenix.internal.jni;

/**
 * Callback interface. A wrapper holds it weakly and calls it from its on* method when native code
 * reports the event.
 */
public interface CoreSpeechEngineReadyCallbackListener {
    void speechEngineReady(CoreElementReference reference);
}
