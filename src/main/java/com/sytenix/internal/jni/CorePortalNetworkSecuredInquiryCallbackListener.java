package com.sytenix.internal.jni;

/**
 * Receives the PortalNetworkSecuredInquiry notifications of a native object; wrappers hold it weakly.
 */
public interface CorePortalNetworkSecuredInquiryCallbackListener {
    void portalNetworkSecuredInquiry(CorePortalNetworkSecuredInquiry inquiry);
}
