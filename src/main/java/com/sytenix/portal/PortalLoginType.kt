package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable
import kotlinx.serialization.Serializable

/**
 * Denotes the methods by which the user has allowed signing into this portal.
 */
@Serializable(with = PortalLoginTypeSerializer::class)
public sealed class PortalLoginType(
    override val encoding: String
) : UnknownStringEncodable {

    /**
     * OAuth workflow.
     */
    public object OAuth : PortalLoginType("oauth")

    /**
     * Client certificate workflow.
     */
    public object ClientCertificate : PortalLoginType("clientcertificate")

    /**
     * Username and password workflow.
     */
    public object UsernamePassword : PortalLoginType("usernamepassword")

    /**
     * Unknown state.
     *
     * Represents a login type not known to this version of the ArcGIS Maps SDK.
     *
     * In this instance, the actual string value is available via [unknownState].
     */
    public class Unknown(public val unknownState: String) : PortalLoginType(unknownState)

    /**
     * A companion object for decoding [PortalLoginType]s.
     *
     * This is used within the SDK to decode the portal login type from the string being used by the API.
     */
    public companion object : SealedClassStringDecoderWithUnknownEncoding<PortalLoginType>() {

        /**
         * The raw string is kept as the encoding, so an unrecognised login type encodes back to
         * the same value.
         */
        override fun unknownCase(unknownEncoding: String): PortalLoginType = Unknown(unknownEncoding)

        /**
         * Only object subclasses have an objectInstance, so Unknown is left out of the map. For
         * example, "oauth" maps to OAuth. Any new object subclass is picked up without changes
         * here.
         */
        override val decoder: Map<String, PortalLoginType> get() {
            return PortalLoginType::class.sealedSubclasses
                .mapNotNull { it.objectInstance }
                .associateBy { it.encoding }
        }
    }
}
