package com.sytenix.portal

import kotlinx.serialization.Serializable
import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable

/**
 * Describes the portal privilege realms.
 */
@Serializable(with = PortalPrivilegeRealmSerializer::class)
public sealed class PortalPrivilegeRealm(
    override val encoding: String
) : UnknownStringEncodable {

    /**
     * The privilege relates to permissions for the portal.
     */
    public object Portal : PortalPrivilegeRealm("portal")

    /**
     * The privilege relates to permissions for hosted feature services.
     */
    public object Features : PortalPrivilegeRealm("features")

    /**
     * The privilege relates to permissions for Open Data.
     */
    public object OpenData : PortalPrivilegeRealm("opendata")

    /**
     * The privilege relates to premium content.
     */
    public object Premium : PortalPrivilegeRealm("premium")

    /**
     * The privilege relates to permissions for ArcGIS Marketplace.
     */
    public object Marketplace : PortalPrivilegeRealm("marketplace")

    /**
     * Represents cases added in a newer version of the SDK, unknown to the current version.
     * @param unknownState The unknown encoding
     */
    public class Unknown(public val unknownState: String) : PortalPrivilegeRealm(unknownState)

    /**
     * An unrecognised realm does not fail. It becomes Unknown, which keeps the raw text.
     */
    public companion object :
        SealedClassStringDecoderWithUnknownEncoding<PortalPrivilegeRealm>() {

        /**
         * Unknown uses the raw string as its encoding, so a privilege built from it writes the
         * same text back out.
         */
        override fun unknownCase(unknownEncoding: String): PortalPrivilegeRealm {
            return Unknown(unknownEncoding)
        }

        /**
         * The map is recomputed by reflection on each access rather than cached.
         */
        override val decoder: Map<String, PortalPrivilegeRealm>
            get() = PortalPrivilegeRealm::class.sealedSubclasses.mapNotNull {
                // Unknown is a class, not an object, so objectInstance is null and it never enters
                // the map. Only the five fixed realms do.
                val case = it.objectInstance ?: return@mapNotNull null
                case.encoding to case
            }.toMap()
    }
}
