/*
 * Maps each value of the core layer-type enum to a singleton object of a sealed public class, and
 * back. Each object passes its core value to the constructor, so every public object carries the
 * core value it stands for in coreLayerType. The Factory goes the other way: it turns a core value
 * into the matching object and throws for the two core values that have no object. Because the
 * `when` returns a value, it must cover every core constant, so a new core constant will not
 * compile until it gets a branch here.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreLayerType

/**
 * A layer type enum reflecting the layer to be constructed.
 */
public sealed class LayerType(internal val coreLayerType: CoreLayerType) {
    internal object Factory {
        /**
         * Returns the same object each time for a given core value, because the results are
         * objects rather than new instances. For example, CoreLayerType.FEATURELAYER gives
         * FeatureLayer, whose coreLayerType is FEATURELAYER again. The two throwing branches raise
         * IllegalArgumentException to the caller, which has to handle it.
         */
        fun convertToPublic(coreLayerType: CoreLayerType): LayerType {
            return when (coreLayerType) {
                CoreLayerType.IMAGETILEDLAYER -> ImageTiledLayer
                CoreLayerType.SERVICEIMAGETILEDLAYER -> ServiceImageTiledLayer
                CoreLayerType.ARCGISMAPIMAGELAYER -> ArcGISMapImageLayer
                CoreLayerType.ARCGISTILEDLAYER -> ArcGISTiledLayer
                CoreLayerType.FEATURECOLLECTIONLAYER -> FeatureCollectionLayer
                CoreLayerType.FEATURELAYER -> FeatureLayer
                CoreLayerType.KMLLAYER -> KmlLayer
                // No public counterpart for this core type.
                CoreLayerType.BINGMAPLAYER -> throw IllegalArgumentException("Could not convert internal LayerType value to public type.")
                CoreLayerType.RASTERLAYER -> RasterLayer
                CoreLayerType.UNSUPPORTEDLAYER -> UnsupportedLayer
                CoreLayerType.MOBILEBASEMAPLAYER -> MobileBasemapLayer
                CoreLayerType.ARCGISVECTORTILEDLAYER -> ArcGISVectorTiledLayer
                CoreLayerType.ARCGISSCENELAYER -> ArcGISSceneLayer
                CoreLayerType.WMTSLAYER -> WmtsLayer
                CoreLayerType.OPENSTREETMAPLAYER -> OpenStreetMapLayer
                CoreLayerType.WEBTILEDLAYER -> WebTiledLayer
                // Only BINGMAPSLAYER has a public object; the similar-looking BINGMAPLAYER above
                // is a separate core value and throws.
                CoreLayerType.BINGMAPSLAYER -> BingMapsLayer
                CoreLayerType.ENCLAYER -> EncLayer
                CoreLayerType.WMSLAYER -> WmsLayer
                CoreLayerType.INTEGRATEDMESHLAYER -> IntegratedMeshLayer
                CoreLayerType.POINTCLOUDLAYER -> PointCloudLayer
                CoreLayerType.GROUPLAYER -> GroupLayer
                CoreLayerType.ANNOTATIONLAYER -> AnnotationLayer
                CoreLayerType.SUBTYPEFEATURELAYER -> SubtypeFeatureLayer
                CoreLayerType.DIMENSIONLAYER -> DimensionLayer
                // No public counterpart for this core type.
                CoreLayerType.DYNAMICENTITYLAYER -> throw IllegalArgumentException("Could not convert internal LayerType value to public type.")
                // UNKNOWNLAYER still maps to an object, so only the two explicit branches make
                // this method throw.
                CoreLayerType.UNKNOWNLAYER -> UnknownLayer
            }
        }
    }

    /**
     * Each object is a singleton, so two LayerType values are equal only when they are the same
     * object, and `when` checks on them need no equals override.
     */
    public object ImageTiledLayer : LayerType(CoreLayerType.IMAGETILEDLAYER)

    public object ServiceImageTiledLayer :
        LayerType(CoreLayerType.SERVICEIMAGETILEDLAYER)

    public object ArcGISMapImageLayer : LayerType(CoreLayerType.ARCGISMAPIMAGELAYER)

    public object ArcGISTiledLayer : LayerType(CoreLayerType.ARCGISTILEDLAYER)

    public object FeatureCollectionLayer : LayerType(CoreLayerType.FEATURECOLLECTIONLAYER)

    public object FeatureLayer : LayerType(CoreLayerType.FEATURELAYER)

    public object KmlLayer : LayerType(CoreLayerType.KMLLAYER)

    public object RasterLayer : LayerType(CoreLayerType.RASTERLAYER)

    public object UnsupportedLayer : LayerType(CoreLayerType.UNSUPPORTEDLAYER)

    public object MobileBasemapLayer : LayerType(CoreLayerType.MOBILEBASEMAPLAYER)

    public object ArcGISVectorTiledLayer :
        LayerType(CoreLayerType.ARCGISVECTORTILEDLAYER)

    public object ArcGISSceneLayer : LayerType(CoreLayerType.ARCGISSCENELAYER)

    public object WmtsLayer : LayerType(CoreLayerType.WMTSLAYER)

    public object OpenStreetMapLayer :
        LayerType(CoreLayerType.OPENSTREETMAPLAYER)

    public object WebTiledLayer : LayerType(CoreLayerType.WEBTILEDLAYER)

    public object BingMapsLayer : LayerType(CoreLayerType.BINGMAPSLAYER)

    public object EncLayer : LayerType(CoreLayerType.ENCLAYER)

    public object WmsLayer : LayerType(CoreLayerType.WMSLAYER)

    public object IntegratedMeshLayer :
        LayerType(CoreLayerType.INTEGRATEDMESHLAYER)

    public object PointCloudLayer : LayerType(CoreLayerType.POINTCLOUDLAYER)

    public object GroupLayer : LayerType(CoreLayerType.GROUPLAYER)

    public object AnnotationLayer : LayerType(CoreLayerType.ANNOTATIONLAYER)

    public object SubtypeFeatureLayer : LayerType(CoreLayerType.SUBTYPEFEATURELAYER)

    public object DimensionLayer : LayerType(CoreLayerType.DIMENSIONLAYER)

    public object UnknownLayer : LayerType(CoreLayerType.UNKNOWNLAYER)
}
