/*
 * Maps each core service type value to a public singleton that stores that same core value, so
 * conversion works both ways. Factory.convertToPublic handles core to public, and each object's
 * constructor argument gives the reverse.
 */
package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreServiceType

/**
 * Service type.
 */
public sealed class ServiceType(
    internal val coreServiceType: CoreServiceType
) {
    public object Factory {
        public fun convertToPublic(coreServiceType: CoreServiceType): ServiceType {
            // This when has no else branch, so it must name every core constant to compile; a new
            // core value needs a branch here.
            return when (coreServiceType) {
                CoreServiceType.UNKNOWN -> ServiceType.Unknown
                CoreServiceType.FEATURESERVICE -> ServiceType.FeatureService
                CoreServiceType.IMAGESERVICE -> ServiceType.ImageService
                CoreServiceType.MAPSERVICE -> ServiceType.MapService
            }
        }
    }

    /**
     * Represents an unknown service type.
     */
    public object Unknown : ServiceType(CoreServiceType.UNKNOWN)

    /**
     * Represents a feature service.
     */
    public object FeatureService : ServiceType(CoreServiceType.FEATURESERVICE)

    /**
     * Represents an image service.
     */
    public object ImageService : ServiceType(CoreServiceType.IMAGESERVICE)

    /**
     * Represents a map service.
     */
    public object MapService : ServiceType(CoreServiceType.MAPSERVICE)
}
