package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable
import com.sytenix.internal.jni.CorePortalAccess
import kotlinx.serialization.Serializable

/**
 * An enumeration of the portal access states for an item in a repository.
 *
 * For example, this informs whether the item is publicly accessible, protected
 * to members of the organization, or only accessible to the owner.
 */
@Serializable(with = PortalAccessSerializer::class)
public sealed class PortalAccess private constructor(internal val corePortalAccess: CorePortalAccess, override val encoding: String) :
    UnknownStringEncodable {
    /**
     * An access state that is not one of the known cases; [unknownState] holds its encoding.
     */
    public class Unknown(public val unknownState: String) : PortalAccess(CorePortalAccess.UNKNOWN, unknownState)

    /**
     * Shared to all users in the organization.
     */
    public object Organization : PortalAccess(CorePortalAccess.ORGANIZATION, "org")

    /**
     * Only accessible to the owner.
     */
    public object Private : PortalAccess(CorePortalAccess.PRIVATE, "private")

    /**
     * Publicly accessible on the Web.
     */
    public object Public : PortalAccess(CorePortalAccess.PUBLIC, "public")

    /**
     * Only gives access to group members.
     */
    public object Shared : PortalAccess(CorePortalAccess.SHARED, "shared")

    internal object Factory {
        public fun convertToPublic(corePortalAccess: CorePortalAccess): PortalAccess {
            return when (corePortalAccess) {
                // Each core UNKNOWN gives a new Unknown, since no encoding text comes with it.
                CorePortalAccess.UNKNOWN -> PortalAccess.Unknown("")
                CorePortalAccess.ORGANIZATION -> PortalAccess.Organization
                CorePortalAccess.PRIVATE -> PortalAccess.Private
                CorePortalAccess.PUBLIC -> PortalAccess.Public
                CorePortalAccess.SHARED -> PortalAccess.Shared
            }
        }
    }

    public companion object : SealedClassStringDecoderWithUnknownEncoding<PortalAccess>() {
        /**
         * Wraps an encoding missing from the decoder map, so its text is kept.
         */
        override fun unknownCase(unknownEncoding: String): PortalAccess = PortalAccess.Unknown(unknownEncoding)

        /**
         * Only object subclasses have an objectInstance, so Unknown is left out. Encodings must
         * stay unique, or associateBy keeps only the last. The map is rebuilt on every call.
         */
        override val decoder: Map<String, PortalAccess> get() =
            PortalAccess::class.sealedSubclasses.mapNotNull { it.objectInstance }
                .associateBy { it.encoding }
    }
}
