package com.sytenix.internal.jni;

/**
 * Receives credential updated notifications from native code.
 */
public interface CoreCredentialUpdatedCallbackListener {
    void credentialUpdated(CoreArcGISCredential credential, String serverContext);
}
