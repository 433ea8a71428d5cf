package com.sytenix.portal

import kotlinx.serialization.Serializable
import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable

/**
 * Describes the portal privilege roles.
 */
@Serializable(with = PortalPrivilegeRoleSerializer::class)
public sealed class PortalPrivilegeRole(
    override val encoding: String
) : UnknownStringEncodable {

    /**
     * Find portal items and create groups, maps, scenes, layers, applications, etc.
     */
    public object Administrator : PortalPrivilegeRole("admin")

    /**
     * Find portal items and create groups, maps, scenes, layers, applications, etc.
     */
    public object Publisher : PortalPrivilegeRole("publisher")

    /**
     * Find portal items and create groups, maps, etc.
     */
    public object User : PortalPrivilegeRole("user")

    /**
     * Represents cases added in a newer version of the SDK, unknown to the current version.
     * @param unknownState The unknown encoding
     */
    public class Unknown(public val unknownState: String) : PortalPrivilegeRole(unknownState)

    public companion object :
        SealedClassStringDecoderWithUnknownEncoding<PortalPrivilegeRole>() {

        /**
         * The raw role text becomes the encoding, so an unrecognised role survives a read and a
         * write of the privilege string.
         */
        override fun unknownCase(unknownEncoding: String): PortalPrivilegeRole {
            return Unknown(unknownEncoding)
        }

        /**
         * The map is built through reflection on every access.
         */
        override val decoder: Map<String, PortalPrivilegeRole>
            get() = PortalPrivilegeRole::class.sealedSubclasses.mapNotNull {
                // Unknown has no objectInstance and is skipped, so the map holds only "admin",
                // "publisher" and "user".
                val case = it.objectInstance ?: return@mapNotNull null
                case.encoding to case
            }.toMap()
    }
}
