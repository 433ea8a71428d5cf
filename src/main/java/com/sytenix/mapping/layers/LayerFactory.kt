/*
 * Turns a native core layer object into its public wrapper by reading the object's type tag and
 * handing it to the matching subtype factory. LayerFactory plugs into the generic ArcGISFactory
 * contract for the CoreLayer to Layer pair and overrides only convertToPublic. A null core object
 * gives null. A listed type tag gives a non-null subtype wrapper, and an unlisted tag gives null.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreAnnotationLayer
import com.sytenix.internal.jni.CoreArcGISMapImageLayer
import com.sytenix.internal.jni.CoreArcGISSceneLayer
import com.sytenix.internal.jni.CoreArcGISTiledLayer
import com.sytenix.internal.jni.CoreArcGISVectorTiledLayer
import com.sytenix.internal.jni.CoreBingMapsLayer
import com.sytenix.internal.jni.CoreDimensionLayer
import com.sytenix.internal.jni.CoreENCLayer
import com.sytenix.internal.jni.CoreFeatureCollectionLayer
import com.sytenix.internal.jni.CoreFeatureLayer
import com.sytenix.internal.jni.CoreGroupLayer
import com.sytenix.internal.jni.CoreImageTiledLayer
import com.sytenix.internal.jni.CoreIntegratedMeshLayer
import com.sytenix.internal.jni.CoreKMLLayer
import com.sytenix.internal.jni.CoreLayer
import com.sytenix.internal.jni.CoreLayerType
import com.sytenix.internal.jni.CoreMobileBasemapLayer
import com.sytenix.internal.jni.CoreOpenStreetMapLayer
import com.sytenix.internal.jni.CorePointCloudLayer
import com.sytenix.internal.jni.CoreRasterLayer
import com.sytenix.internal.jni.CoreServiceImageTiledLayer
import com.sytenix.internal.jni.CoreSubtypeFeatureLayer
import com.sytenix.internal.jni.CoreUnknownLayer
import com.sytenix.internal.jni.CoreUnsupportedLayer
import com.sytenix.internal.jni.CoreWMSLayer
import com.sytenix.internal.jni.CoreWMTSLayer
import com.sytenix.internal.jni.CoreWebTiledLayer
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * A layer represents visual content added to a map or scene. LayerFactory is responsible
 * for converting a CoreLayer to the corresponding layer subtype.
 */
public open class LayerFactory : ArcGISFactory<CoreLayer, Layer>() {

  /**
   * A null argument short-circuits through ?.let and returns null without reading anything.
   * Otherwise the value of the when expression below becomes the lambda's result and so the
   * method's return value. Dispatch depends entirely on objectType matching the runtime class. For
   * example, if objectType reports FEATURELAYER for an object that is not a CoreFeatureLayer, the
   * cast in that branch throws ClassCastException.
   */
  override fun convertToPublic(coreObject: CoreLayer?): Layer? = coreObject?.let { layer ->
    when (layer.objectType) {
      CoreLayerType.ANNOTATIONLAYER -> {
        // Every branch follows this shape: cast to the core class named for the tag, pass it to
        // that subtype's Factory, then apply !!. If a subtype factory returns null for a non-null
        // core object, the result is a NullPointerException here rather than a null Layer.
        AnnotationLayer.Factory.convertToPublic(layer as CoreAnnotationLayer)!!
      }
      CoreLayerType.ARCGISMAPIMAGELAYER -> {
        ArcGISMapImageLayer.Factory.convertToPublic(layer as CoreArcGISMapImageLayer)!!
      }
      CoreLayerType.ARCGISSCENELAYER -> {
        ArcGISSceneLayer.Factory.convertToPublic(layer as CoreArcGISSceneLayer)!!
      }
      CoreLayerType.ARCGISTILEDLAYER -> {
        ArcGISTiledLayer.Factory.convertToPublic(layer as CoreArcGISTiledLayer)!!
      }
      CoreLayerType.ARCGISVECTORTILEDLAYER -> {
        ArcGISVectorTiledLayer.Factory.convertToPublic(layer as CoreArcGISVectorTiledLayer)!!
      }
      CoreLayerType.BINGMAPSLAYER -> {
        BingMapsLayer.Factory.convertToPublic(layer as CoreBingMapsLayer)!!
      }
      CoreLayerType.DIMENSIONLAYER -> {
        DimensionLayer.Factory.convertToPublic(layer as CoreDimensionLayer)!!
      }
      CoreLayerType.ENCLAYER -> {
        EncLayer.Factory.convertToPublic(layer as CoreENCLayer)!!
      }
      CoreLayerType.FEATURECOLLECTIONLAYER -> {
        FeatureCollectionLayer.Factory.convertToPublic(layer as CoreFeatureCollectionLayer)!!
      }
      CoreLayerType.FEATURELAYER -> {
        FeatureLayer.Factory.convertToPublic(layer as CoreFeatureLayer)!!
      }
      // Group layers go through GroupLayer's factory like every other type. This method does
      // nothing extra for any layers a group may contain.
      CoreLayerType.GROUPLAYER -> {
        GroupLayer.Factory.convertToPublic(layer as CoreGroupLayer)!!
      }
      CoreLayerType.IMAGETILEDLAYER -> {
        ImageTiledLayer.Factory.convertToPublic(layer as CoreImageTiledLayer)!!
      }
      CoreLayerType.INTEGRATEDMESHLAYER -> {
        IntegratedMeshLayer.Factory.convertToPublic(layer as CoreIntegratedMeshLayer)!!
      }
      CoreLayerType.KMLLAYER -> {
        KmlLayer.Factory.convertToPublic(layer as CoreKMLLayer)!!
      }
      CoreLayerType.MOBILEBASEMAPLAYER -> {
        MobileBasemapLayer.Factory.convertToPublic(layer as CoreMobileBasemapLayer)!!
      }
      CoreLayerType.OPENSTREETMAPLAYER -> {
        OpenStreetMapLayer.Factory.convertToPublic(layer as CoreOpenStreetMapLayer)!!
      }
      CoreLayerType.POINTCLOUDLAYER -> {
        PointCloudLayer.Factory.convertToPublic(layer as CorePointCloudLayer)!!
      }
      CoreLayerType.RASTERLAYER -> {
        RasterLayer.Factory.convertToPublic(layer as CoreRasterLayer)!!
      }
      CoreLayerType.SERVICEIMAGETILEDLAYER -> {
        ServiceImageTiledLayer.Factory.convertToPublic(layer as CoreServiceImageTiledLayer)!!
      }
      CoreLayerType.SUBTYPEFEATURELAYER -> {
        SubtypeFeatureLayer.Factory.convertToPublic(layer as CoreSubtypeFeatureLayer)!!
      }
      // UNKNOWNLAYER and UNSUPPORTEDLAYER still map to wrapper objects. Callers therefore get a
      // non-null Layer for these tags and must tell them apart by the returned subtype.
      CoreLayerType.UNKNOWNLAYER -> {
        UnknownLayer.Factory.convertToPublic(layer as CoreUnknownLayer)!!
      }
      CoreLayerType.UNSUPPORTEDLAYER -> {
        UnsupportedLayer.Factory.convertToPublic(layer as CoreUnsupportedLayer)!!
      }
      CoreLayerType.WEBTILEDLAYER -> {
        WebTiledLayer.Factory.convertToPublic(layer as CoreWebTiledLayer)!!
      }
      CoreLayerType.WMSLAYER -> {
        WmsLayer.Factory.convertToPublic(layer as CoreWMSLayer)!!
      }
      // A tag that matches none of the branches falls through to else and yields null. A core
      // object whose type is not listed here, even a valid one, therefore converts to null with no
      // error.
      CoreLayerType.WMTSLAYER -> {
        WmtsLayer.Factory.convertToPublic(layer as CoreWMTSLayer)!!
      }
      else -> null
    }
  }
}
