package com.sytenix.internal.jni;

/**
 * Receives the PortalCreated notifications of a native object; wrappers hold it weakly.
 */
public interface CorePortalCreatedCallbackListener {
    void portalCreated(CorePortal portal);
}
