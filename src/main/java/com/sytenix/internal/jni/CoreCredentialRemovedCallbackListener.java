package com.sytenix.internal.jni;

/**
 * Receives credential removed notifications from native code.
 */
public interface CoreCredentialRemovedCallbackListener {
    void credentialRemoved(CoreArcGISCredential credential, String serverContext);
}
