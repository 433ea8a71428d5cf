package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable
import kotlinx.serialization.Serializable

@Serializable(with = PortalUserRoleSerializer::class)
public sealed class PortalUserRole(override val encoding: String) : UnknownStringEncodable {

    object Publisher : PortalUserRole("org_publisher")

    object Admin : PortalUserRole("org_admin")

    object User : PortalUserRole("org_user")

    /**
     * Holds any role string that no object case matches, so the raw value survives; its encoding
     * is that same string.
     */
    class Unknown(val unknownState: String) : PortalUserRole(unknownState)

    companion object : SealedClassStringDecoderWithUnknownEncoding<PortalUserRole>() {
        /**
         * decoder only lists object cases, so an Unknown is never a map value.
         */
        override fun unknownCase(unknownEncoding: String): PortalUserRole = Unknown(unknownEncoding)

        // Maps the encoding of every object case to that case.
        override val decoder: Map<String, PortalUserRole> get() =
            PortalUserRole::class.sealedSubclasses.mapNotNull { subclass ->
                subclass.objectInstance?.let { it.encoding to it }
            }.toMap()

    }
}
