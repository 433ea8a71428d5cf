package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreIdInfoType

/**
 * The types of ID information supported.
 */
public sealed class IdInfoType(
    internal val coreIdInfoType: CoreIdInfoType
) {
    /**
     * The [IdInfoType] has not been determined.
     */
    public object Unknown : IdInfoType(CoreIdInfoType.UNKNOWN)

    /**
     * Represents the ID info contained at the top level of the service.
     */
    public object IdInfo : IdInfoType(CoreIdInfoType.IDINFO)

    /**
     * Represents the ID info of an individual map service layer.
     */
    public object MapServiceLayerIdInfo : IdInfoType(CoreIdInfoType.MAPSERVICELAYERIDINFO)

    /**
     * Represents the ID Info of an individual feature service layer.
     */
    public object FeatureServiceLayerIdInfo : IdInfoType(CoreIdInfoType.FEATURESERVICELAYERIDINFO)

    internal object Factory {
        /**
         * The `when` lists every constant with no `else`, so a constant added to CoreIdInfoType
         * will not compile until it is mapped here. Each branch returns a shared singleton, so
         * callers can compare results by identity.
         */
        fun convertToPublic(coreIdInfoType: CoreIdInfoType): IdInfoType = when (coreIdInfoType) {
            CoreIdInfoType.UNKNOWN -> Unknown
            CoreIdInfoType.IDINFO -> IdInfo
            CoreIdInfoType.MAPSERVICELAYERIDINFO -> MapServiceLayerIdInfo
            CoreIdInfoType.FEATURESERVICELAYERIDINFO -> FeatureServiceLayerIdInfo
        }
    }
}
