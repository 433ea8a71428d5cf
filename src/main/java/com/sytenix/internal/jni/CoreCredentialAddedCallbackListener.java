package com.sytenix.internal.jni;

/**
 * Receives credential added notifications from native code.
 */
public interface CoreCredentialAddedCallbackListener {
    void credentialAdded(CoreArcGISCredential credential, String serverContext);
}
