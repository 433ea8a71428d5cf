package com.sytenix.internal.jni;

/**
 * Receives the NewVoiceGuidance notifications of a native object; wrappers hold it weakly.
 */
public interface CoreNewVoiceGuidanceCallbackListener {
    void newVoiceGuidance(CoreVoiceGuidance coreVoiceGuidance);
}
