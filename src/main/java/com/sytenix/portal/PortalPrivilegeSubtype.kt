package com.sytenix.portal

import kotlinx.serialization.Serializable
import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable

/**
 * Describes the portal privilege subtypes.
 */
@Serializable(with = PortalPrivilegeSubtypeSerializer::class)
public sealed class PortalPrivilegeSubtype(
    override val encoding: String
) : UnknownStringEncodable {

    /**
     * There is no value present, used to describe cases when the Subtype is not relevant to the
     * PrivilegeType.
     */
    public object None : PortalPrivilegeSubtype("none")

    /**
     * Indicates that the category is stored.
     */
    public object Stored : PortalPrivilegeSubtype("stored")

    /**
     * Indicates that the category is temporary.
     */
    public object Temporary : PortalPrivilegeSubtype("temporary")

    /**
     * Indicates that the category is closestfacility.
     */
    public object ClosestFacility : PortalPrivilegeSubtype("closestfacility")

    /**
     * Indicates that the category is locationallocation.
     */
    public object LocationAllocation : PortalPrivilegeSubtype("locationallocation")

    /**
     * Indicates that the category is optimizedrouting.
     */
    public object OptimizedRouting : PortalPrivilegeSubtype("optimizedrouting")

    /**
     * Indicates that the category is origindestinationcostmatrix.
     */
    public object OriginDestinationCostMatrix : PortalPrivilegeSubtype("origindestinationcostmatrix")

    /**
     * Indicates that the category is routing.
     */
    public object Routing : PortalPrivilegeSubtype("routing")

    /**
     * Indicates that the category is servicearea.
     */
    public object ServiceArea : PortalPrivilegeSubtype("servicearea")

    /**
     * Indicates that the category is vehiclerouting.
     */
    public object VehicleRouting : PortalPrivilegeSubtype("vehiclerouting")

    /**
     * Represents cases added in a newer version of the SDK, unknown to the current version.
     * @param unknownState The unknown encoding
     */
    public class Unknown(public val unknownState: String) : PortalPrivilegeSubtype(unknownState)

    public companion object :
        SealedClassStringDecoderWithUnknownEncoding<PortalPrivilegeSubtype>() {

        /**
         * Unknown keeps the raw subtype text. Because an Unknown is never equal to None, toString
         * writes it back as the fourth part.
         */
        override fun unknownCase(unknownEncoding: String): PortalPrivilegeSubtype {
            return Unknown(unknownEncoding)
        }

        /**
         * Reflection rebuilds the map on every access. Since "none" is in it, a four-part string
         * ending in ":none" reads back as None and is then written as three parts.
         */
        override val decoder: Map<String, PortalPrivilegeSubtype>
            get() = PortalPrivilegeSubtype::class.sealedSubclasses.mapNotNull {
                // Unknown is a class and is skipped. The ten object cases, None included, make up
                // the map.
                val case = it.objectInstance ?: return@mapNotNull null
                case.encoding to case
            }.toMap()
    }
}
