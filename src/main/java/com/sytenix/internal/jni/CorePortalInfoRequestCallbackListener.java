package com.sytenix.internal.jni;

/**
 * Receives the PortalInfoRequest notifications of a native object; wrappers hold it weakly.
 */
public interface CorePortalInfoRequestCallbackListener {
    void portalInfoRequest();
}
