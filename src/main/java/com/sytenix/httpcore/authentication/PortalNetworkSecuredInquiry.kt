package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CorePortalNetworkSecuredInquiry
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A single inquiry asking whether the portal at [portalUrl] is secured.
 */
public class PortalNetworkSecuredInquiry internal constructor(
    internal val corePortalNetworkSecuredInquiry: CorePortalNetworkSecuredInquiry
) {
    /**
     * Portal URL of the other portal.
     */
    internal val portalUrl: String
        get() = corePortalNetworkSecuredInquiry.portalURL

    /**
     * Responds to how the referenced portal has been secured.
     *
     * @param isSecured possible values: true if referenced portal is secured otherwise false.
     */
    public fun respond(isSecured: Boolean) {
        // The answer goes straight to the core inquiry, which is what learns whether the portal is
        // secured.
        corePortalNetworkSecuredInquiry.respond(isSecured)
    }

    /**
     * Creates wrappers for core inquiries through the internal constructor.
     */
    internal object Factory : WrappingFactory<CorePortalNetworkSecuredInquiry, PortalNetworkSecuredInquiry>(
        ::PortalNetworkSecuredInquiry
    )
}
