package com.sytenix.portal

import com.sytenix.internal.io.UnknownStringEncodable
import com.sytenix.internal.jni.CorePortalItemType

/**
 * The type of a portal item.
 */
public sealed class PortalItemType(
    internal val corePortalItemType: CorePortalItemType,
    override val encoding: String
) : UnknownStringEncodable {

    /**
     * A web map.
     */
    public object WebMap : PortalItemType(CorePortalItemType.WEBMAP, "Web Map")

    /**
     * A type that is none of the cases above; [unknownType] holds its encoding.
     */
    public class Unknown(public val unknownType: String) : PortalItemType(CorePortalItemType.UNKNOWN, unknownType)

    internal object Factory {
        fun convertToPublic(corePortalItemType: CorePortalItemType): PortalItemType =
            when (corePortalItemType) {
                CorePortalItemType.WEBMAP -> WebMap
                else -> Unknown(corePortalItemType.name)
            }
    }
}
