package com.sytenix.internal.jni;

/**
 * Receives the issued challenge event; the wrapper that registered it holds it weakly.
 */
@FunctionalInterface
public interface CoreIssuedChallengeCallbackListener {
    void issuedChallenge(CoreArcGISAuthenticationChallenge challenge);
}
