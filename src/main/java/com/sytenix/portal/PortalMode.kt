package com.sytenix.portal

import kotlinx.serialization.Serializable
import com.sytenix.internal.io.SealedClassStringDecoder
import com.sytenix.internal.io.StringEncodable

/**
 * Describes the portal mode.
 */
@Serializable(with = PortalModeSerializer::class)
public sealed class PortalMode(
    override val encoding: String
): StringEncodable {
    /**
     * ArcGIS Online is an example of a multitenant portal. Multitenant portals use
     * domain names and accounts to group users. The portal configuration dictates default thumbnails,
     * templates, images, and other items relating to the portal. The portal extension may
     * dictate some of the specific features.
     */
    public object MultiTenant : PortalMode("multitenant")

    /**
     * A portal instance with a single tenant group membership with extensive customization options.
     * ArcGIS Enterprise portals are an example of a singletenant portal. The portal
     * extension configures items such as supported thumbnails, questions, and other items. A federation
     * with a cloud based ArcGIS Online portal can allow for trusted sign in from supported
     * providers.
     */
    public object SingleTenant : PortalMode("singletenant")

    /**
     * This type has no Unknown case, so the lookup map holds only "multitenant" and
     * "singletenant"; no other encoding has an entry in it.
     */
    companion object : SealedClassStringDecoder<PortalMode>() {
        /**
         * The map is rebuilt by reflection on every access and holds object subclasses only. If
         * two of them shared an encoding, toMap would keep the later one.
         */
        override val decoder: Map<String, PortalMode>
            get() = PortalMode::class.sealedSubclasses.mapNotNull {
                val case = it.objectInstance ?: return@mapNotNull null
                case.encoding to case
            }.toMap()
    }
}
