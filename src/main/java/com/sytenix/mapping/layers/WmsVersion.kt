package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreWMSVersion

/**
 * WMS capabilities version supported by this service.
 */
public sealed class WmsVersion(
    coreWmsVersion: CoreWMSVersion
) {
    /**
     * The WMS service capabilities version is [V1_1_0].
     */
    public object V1_1_0 : WmsVersion(CoreWMSVersion.V110)

    /**
     * The WMS service capabilities version is [V1_1_1].
     */
    public object V1_1_1 : WmsVersion(CoreWMSVersion.V111)

    /**
     * The WMS service capabilities version is [V1_3_0].
     */
    public object V1_3_0 : WmsVersion(CoreWMSVersion.V130)

    /**
     * The core [CoreWMSVersion] instance that backs this WMS version.
     */
    internal val coreWmsVersion: CoreWMSVersion = coreWmsVersion


    public object Factory {
        /**
         * Converts a [CoreWMSVersion] to a public [WmsVersion].
         */
        public fun convertToPublic(coreWmsVersion: CoreWMSVersion): WmsVersion {
            // Each core value maps to one singleton whose coreWmsVersion is that value again, e.g.
            // V111 gives V1_1_1. An unlisted core value throws rather than getting a default.
            return when (coreWmsVersion) {
                CoreWMSVersion.V110 -> V1_1_0
                CoreWMSVersion.V111 -> V1_1_1
                CoreWMSVersion.V130 -> V1_3_0
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
