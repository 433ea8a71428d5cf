package com.sytenix.internal.jni;

/**
 * Receives create audio player callback notifications from native code.
 */
public interface CoreCreateAudioPlayerCallbackCallbackListener {
    void createAudioPlayerCallback(CoreKMLAudioPlayer audioPlayer);
}
