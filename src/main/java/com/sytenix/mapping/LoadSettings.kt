package com.sytenix.mapping

import com.sytenix.arcgisservices.FeatureServiceSessionType
import com.sytenix.data.FeatureRequestMode
import com.sytenix.internal.jni.CoreLoadSettings
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.layers.FeatureRenderingMode
import com.sytenix.mapping.layers.FeatureTilingMode

/**
 * A class that specifies various settings that take effect when a Map or Scene is loaded.
 */
public class LoadSettings internal constructor(
    internal val coreLoadSettings: CoreLoadSettings
) {

    /**
     * Creates settings backed by a new core object. The internal constructor instead wraps an
     * existing one.
     */
    public constructor() : this(CoreLoadSettings())

    /**
     * Wraps an existing CoreLoadSettings through the internal constructor.
     */
    public object Factory : WrappingFactory<CoreLoadSettings, LoadSettings>(::LoadSettings)

    /** The type of feature request mode in use. */
    public var featureRequestMode: FeatureRequestMode
        get() = FeatureRequestMode.Factory.convertToPublic(coreLoadSettings.featureRequestMode)
        set(value) {
            // Only the core value is stored. The getter converts it back on every read, so nothing
            // is cached on the Kotlin side, unlike Item.
            coreLoadSettings.featureRequestMode = value.coreFeatureRequestMode
        }

    /**
     * The feature service session type in use.
     */
    public var featureServiceSessionType: FeatureServiceSessionType
        get() = FeatureServiceSessionType.Factory.convertToPublic(
            coreLoadSettings.featureServiceSessionType)
        set(value) {
            coreLoadSettings.featureServiceSessionType = value.coreFeatureServiceSessionType
        }

    /**
     * The feature tiling mode in use.
     */
    public var featureTilingMode: FeatureTilingMode
        get() = FeatureTilingMode.Factory.convertToPublic(coreLoadSettings.featureTilingMode)
        set(value) {
            coreLoadSettings.featureTilingMode = value.coreFeatureTilingMode
        }

    /**
     * The preferred rendering mode when displaying point feature layers.
     */
    public var preferredPointFeatureRenderingMode: FeatureRenderingMode
        get() = FeatureRenderingMode.Factory.convertToPublic(
            coreLoadSettings.preferredPointFeatureRenderingMode)
        set(value) {
            // The point, polygon and polyline rendering preferences are stored separately in the
            // core. Setting one leaves the other two unchanged.
            coreLoadSettings.preferredPointFeatureRenderingMode = value.coreFeatureRenderingMode
        }

    /**
     * The preferred rendering mode when displaying polygon feature layers.
     */
    public var preferredPolygonFeatureRenderingMode: FeatureRenderingMode
        get() = FeatureRenderingMode.Factory.convertToPublic(
            coreLoadSettings.preferredPolygonFeatureRenderingMode)
        set(value) {
            coreLoadSettings.preferredPolygonFeatureRenderingMode = value.coreFeatureRenderingMode
        }

    /**
     * The preferred rendering mode when displaying polyline feature layers.
     */
    public var preferredPolylineFeatureRenderingMode: FeatureRenderingMode
        get() = FeatureRenderingMode.Factory.convertToPublic(
            coreLoadSettings.preferredPolylineFeatureRenderingMode)
        set(value) {
            coreLoadSettings.preferredPolylineFeatureRenderingMode = value.coreFeatureRenderingMode
        }

    /**
     * Whether the advanced symbology is used if available.
     */
    public var useAdvancedSymbology: Boolean
        get() = coreLoadSettings.useAdvancedSymbology
        set(value) {
            coreLoadSettings.useAdvancedSymbology = value
        }
}
