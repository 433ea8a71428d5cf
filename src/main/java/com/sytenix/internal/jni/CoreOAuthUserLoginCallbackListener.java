package com.sytenix.internal.jni;

/**
 * Receives the OAuthUserLogin notifications of a native object; wrappers hold it weakly.
 */
public interface CoreOAuthUserLoginCallbackListener {
    void oAuthUserLogin(CoreOAuthUserLoginPrompt prompt);
}
