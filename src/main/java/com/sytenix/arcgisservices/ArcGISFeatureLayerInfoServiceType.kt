package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreArcGISFeatureLayerInfoServiceType

/**
 * organizational options for the layer info that were used with an ArcGIS Service Layer.
 *
 * @see ArcGISFeatureLayerInfo.featureServiceType
 */
public sealed class ArcGISFeatureLayerInfoServiceType(internal val coreArcGISFeatureLayerInfoServiceType: CoreArcGISFeatureLayerInfoServiceType) {

    /** No hierarchy, a simple layer. */
    public object Layer : ArcGISFeatureLayerInfoServiceType(CoreArcGISFeatureLayerInfoServiceType.LAYER)

    /** No hierarchy, holding non-spatial data which is not displayed on the map. */
    public object Table : ArcGISFeatureLayerInfoServiceType(CoreArcGISFeatureLayerInfoServiceType.TABLE)

    /** Contains layers, but is meant to be loaded as a single layer. */
    public object GroupLayer : ArcGISFeatureLayerInfoServiceType(CoreArcGISFeatureLayerInfoServiceType.GROUPLAYER)

    /** The annotation layer. */
    public object AnnotationLayer : ArcGISFeatureLayerInfoServiceType(CoreArcGISFeatureLayerInfoServiceType.ANNOTATIONLAYER)

    /** The dimension layer. */
    public object DimensionLayer : ArcGISFeatureLayerInfoServiceType(CoreArcGISFeatureLayerInfoServiceType.DIMENSIONLAYER)

    /**
     * A feature layer that is yet to be fully loaded whose ArcGISFeatureLayerInfoServiceType has not yet been determined.
     */
    public object Unknown : ArcGISFeatureLayerInfoServiceType(
        CoreArcGISFeatureLayerInfoServiceType.UNKNOWN)

    /**
     * The `when` is an exhaustive expression over the core enum. Adding a core constant fails
     * compilation here until it is mapped. `UNKNOWN` maps to `Unknown` rather than throwing, so a
     * layer whose type is not yet determined still converts.
     */
    internal object Factory {
        fun convertToPublic(coreArcGISFeatureLayerInfoServiceType: CoreArcGISFeatureLayerInfoServiceType):
                ArcGISFeatureLayerInfoServiceType = when(coreArcGISFeatureLayerInfoServiceType) {
            CoreArcGISFeatureLayerInfoServiceType.LAYER -> Layer
            CoreArcGISFeatureLayerInfoServiceType.TABLE -> Table
            CoreArcGISFeatureLayerInfoServiceType.GROUPLAYER -> GroupLayer
            CoreArcGISFeatureLayerInfoServiceType.ANNOTATIONLAYER -> AnnotationLayer
            CoreArcGISFeatureLayerInfoServiceType.DIMENSIONLAYER -> DimensionLayer
            // Reached for layers not yet fully loaded. Callers should expect this value before
            // loading completes.
            CoreArcGISFeatureLayerInfoServiceType.UNKNOWN -> Unknown
        }
    }

}
