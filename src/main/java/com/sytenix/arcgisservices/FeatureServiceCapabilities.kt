package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreFeatureServiceCapabilities
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Capabilities for a feature service.
 */
public class FeatureServiceCapabilities internal constructor(
    internal val coreFeatureServiceCapabilities: CoreFeatureServiceCapabilities
) {

    /**
     * Wraps a CoreFeatureServiceCapabilities through the constructor reference. The supports flags
     * below are read from the core object on every access and are not stored, so each read
     * reflects the core object's current value.
     */
    public object Factory : WrappingFactory<CoreFeatureServiceCapabilities, FeatureServiceCapabilities>(
        ::FeatureServiceCapabilities
    )

    /**
     * Gets whether the feature service supports create capabilities.
     */
    public val supportsCreate: Boolean
        get() = coreFeatureServiceCapabilities.supportsCreate

    /**
     * Gets whether the feature service supports delete capabilities.
     */
    public val supportsDelete: Boolean
        get() = coreFeatureServiceCapabilities.supportsDelete

    /**
     * Gets whether the feature service supports editing capabilities.
     */
    public val supportsEditing: Boolean
        get() = coreFeatureServiceCapabilities.supportsEditing

    /**
     * Gets whether the feature service supports querying capabilities.
     */
    public val supportsQuery: Boolean
        get() = coreFeatureServiceCapabilities.supportsQuery

    /**
     * Gets whether the feature service supports sync capabilities.
     */
    public val supportsSync: Boolean
        get() = coreFeatureServiceCapabilities.supportsSync

    /**
     * Gets whether the feature service supports update capabilities.
     */
    public val supportsUpdate: Boolean
        get() = coreFeatureServiceCapabilities.supportsUpdate
}
