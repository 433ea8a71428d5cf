package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable

/**
 * The type part of a portal privilege, such as the kind of content it allows to create.
 */
public sealed class PortalPrivilegeType(
    override val encoding: String
) : UnknownStringEncodable {

    /**
     * A privilege type; [unknownState] holds its encoding.
     */
    public class Unknown(public val unknownState: String) : PortalPrivilegeType(unknownState)

    public companion object :
        SealedClassStringDecoderWithUnknownEncoding<PortalPrivilegeType>() {

        override fun unknownCase(unknownEncoding: String): PortalPrivilegeType = Unknown(unknownEncoding)

        override val decoder: Map<String, PortalPrivilegeType>
            get() = PortalPrivilegeType::class.sealedSubclasses.mapNotNull { it.objectInstance }
                .associateBy { it.encoding }
    }
}
