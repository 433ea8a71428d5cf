/*
 * Translates values in both directions between the native CoreElement wrapper and the public
 * Kotlin types. CoreElement.convertToPublic reads the element's objectType and pulls the payload
 * through the valueAs accessor named after that tag. It then returns the payload as is for
 * numbers, booleans and strings, takes one property for date-times and images, or passes it to the
 * public class's Factory, and casts the result to whatever E the caller asks for. The
 * Any?.coreElement getter goes the other way: it tests a value's runtime type in a fixed order and
 * calls that type's coreElementFor property or getCoreElementFor function. The five small getters
 * at the end supply that reverse step for BitmapDrawable, Color, Guid, Instant and String. No
 * state is kept between calls, so conversions need no call order.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import android.graphics.drawable.BitmapDrawable
import com.sytenix.Color
import com.sytenix.ExtensionLicense
import com.sytenix.coreElementForExtensionLicense
import com.sytenix.Guid
import com.sytenix.LicenseInfo
import com.sytenix.coreElementForLicenseInfo
import com.sytenix.analysis.Analysis
import com.sytenix.analysis.getCoreElementForAnalysis
import com.sytenix.arcade.ArcadeEvaluationResult
import com.sytenix.arcade.coreElementForArcadeEvaluationResult
import com.sytenix.arcgisservices.IdInfo
import com.sytenix.arcgisservices.coreElementForIdInfo
import com.sytenix.arcgisservices.LevelOfDetail
import com.sytenix.arcgisservices.coreElementForLevelOfDetail
import com.sytenix.arcgisservices.RelationshipInfo
import com.sytenix.arcgisservices.coreElementForRelationshipInfo
import com.sytenix.arcgisservices.RenderingRuleInfo
import com.sytenix.arcgisservices.coreElementForRenderingRuleInfo
import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.data.coreElementForArcGISFeatureTable
import com.sytenix.data.Attachment
import com.sytenix.data.coreElementForAttachment
import com.sytenix.data.CodedValue
import com.sytenix.data.CodedValueDescription
import com.sytenix.data.coreElementForCodedValueDescription
import com.sytenix.data.coreElementForCodedValue
import com.sytenix.data.Contingency
import com.sytenix.data.ContingencyConstraintViolation
import com.sytenix.data.coreElementForContingencyConstraintViolation
import com.sytenix.data.coreElementForContingency
import com.sytenix.data.ContingentValue
import com.sytenix.data.coreElementForContingentValue
import com.sytenix.data.Domain
import com.sytenix.data.coreElementForDomain
import com.sytenix.data.EditResult
import com.sytenix.data.coreElementForEditResult
import com.sytenix.data.Feature
import com.sytenix.data.FeatureCollectionTable
import com.sytenix.data.coreElementForFeatureCollectionTable
import com.sytenix.data.FeatureEditResult
import com.sytenix.data.coreElementForFeatureEditResult
import com.sytenix.data.coreElementForFeature
import com.sytenix.data.FeatureQueryResult
import com.sytenix.data.coreElementForFeatureQueryResult
import com.sytenix.data.FeatureSubtype
import com.sytenix.data.coreElementForFeatureSubtype
import com.sytenix.data.FeatureTable
import com.sytenix.data.coreElementForFeatureTable
import com.sytenix.data.FeatureTemplate
import com.sytenix.data.coreElementForFeatureTemplate
import com.sytenix.data.FeatureType
import com.sytenix.data.coreElementForFeatureType
import com.sytenix.data.Field
import com.sytenix.data.FieldDescription
import com.sytenix.data.coreElementForFieldDescription
import com.sytenix.data.FieldGroup
import com.sytenix.data.coreElementForFieldGroup
import com.sytenix.data.coreElementForField
import com.sytenix.data.GeoPackageFeatureTable
import com.sytenix.data.coreElementForGeoPackageFeatureTable
import com.sytenix.data.Geodatabase
import com.sytenix.data.GeodatabaseFeatureTable
import com.sytenix.data.coreElementForGeodatabaseFeatureTable
import com.sytenix.data.coreElementForGeodatabase
import com.sytenix.data.LocalFeatureEdit
import com.sytenix.data.coreElementForLocalFeatureEdit
import com.sytenix.data.OgcFeatureCollectionTable
import com.sytenix.data.coreElementForOgcFeatureCollectionTable
import com.sytenix.data.OrderBy
import com.sytenix.data.coreElementForOrderBy
import com.sytenix.data.QueryParameters
import com.sytenix.data.getCoreElementForQueryParameters
import com.sytenix.data.RelatedFeatureQueryResult
import com.sytenix.data.getCoreElementForRelatedFeatureQueryResult
import com.sytenix.data.ServiceFeatureTable
import com.sytenix.data.coreElementForServiceFeatureTable
import com.sytenix.data.ServiceGeodatabase
import com.sytenix.data.coreElementForServiceGeodatabase
import com.sytenix.data.StatisticDefinition
import com.sytenix.data.coreElementForStatisticDefinition
import com.sytenix.data.StatisticRecord
import com.sytenix.data.coreElementForStatisticRecord
import com.sytenix.data.StatisticsQueryParameters
import com.sytenix.data.coreElementForStatisticsQueryParameters
import com.sytenix.data.StatisticsQueryResult
import com.sytenix.data.coreElementForStatisticsQueryResult
import com.sytenix.data.TransportationNetworkDataset
import com.sytenix.data.coreElementForTransportationNetworkDataset
import com.sytenix.data.WfsFeatureTable
import com.sytenix.data.coreElementForWfsFeatureTable
import com.sytenix.geometry.DatumTransformation
import com.sytenix.geometry.coreElementForDatumTransformation
import com.sytenix.geometry.GeographicTransformationStep
import com.sytenix.geometry.coreElementForGeographicTransformationStep
import com.sytenix.geometry.Geometry
import com.sytenix.geometry.coreElementForGeometry
import com.sytenix.geometry.HorizontalVerticalTransformationStep
import com.sytenix.geometry.coreElementForHorizontalVerticalTransformationStep
import com.sytenix.geometry.SpatialReference
import com.sytenix.geometry.coreElementForSpatialReference
import com.sytenix.geotriggers.Geotrigger
import com.sytenix.geotriggers.coreElementForGeotrigger
import com.sytenix.httpcore.authentication.ArcGISCredential
import com.sytenix.httpcore.authentication.coreElementForArcGISCredential
import com.sytenix.httpcore.authentication.ArcGISTokenInfo
import com.sytenix.httpcore.authentication.coreElementForArcGISTokenInfo
import com.sytenix.httpcore.authentication.OAuthUserCredential
import com.sytenix.httpcore.authentication.coreElementForOAuthUserCredential
import com.sytenix.httpcore.authentication.OAuthUserTokenInfo
import com.sytenix.httpcore.authentication.coreElementForOAuthUserTokenInfo
import com.sytenix.httpcore.authentication.TokenCredential
import com.sytenix.httpcore.authentication.coreElementForTokenCredential
import com.sytenix.httpcore.authentication.TokenInfo
import com.sytenix.httpcore.authentication.coreElementForTokenInfo
import com.sytenix.hydrography.EncDataset
import com.sytenix.hydrography.coreElementForEncDataset
import com.sytenix.hydrography.EncFeature
import com.sytenix.hydrography.getCoreElementForEncFeature
import com.sytenix.internal.platformextensions.getCoreElement
import com.sytenix.internal.platformextensions.getCoreImage
import com.sytenix.internal.platformextensions.getCoreDateTime
import com.sytenix.location.Location
import com.sytenix.location.coreElementForLocation
import com.sytenix.location.NmeaSatelliteInfo
import com.sytenix.location.coreElementForNmeaSatelliteInfo
import com.sytenix.location.WifiReading
import com.sytenix.location.coreElementForWifiReading
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.coreElementForArcGISMap
import com.sytenix.mapping.ArcGISScene
import com.sytenix.mapping.coreElementForArcGISScene
import com.sytenix.mapping.Bookmark
import com.sytenix.mapping.coreElementForBookmark
import com.sytenix.mapping.ClientResponse
import com.sytenix.mapping.coreElementForClientResponse
import com.sytenix.mapping.ElevationSource
import com.sytenix.mapping.coreElementForElevationSource
import com.sytenix.mapping.PortalItem
import com.sytenix.mapping.coreElementForPortalItem
import com.sytenix.mapping.RequestAttachment
import com.sytenix.mapping.coreElementForRequestAttachment
import com.sytenix.mapping.floor.FloorFacility
import com.sytenix.mapping.floor.coreElementForFloorFacility
import com.sytenix.mapping.floor.FloorLevel
import com.sytenix.mapping.floor.coreElementForFloorLevel
import com.sytenix.mapping.floor.FloorSite
import com.sytenix.mapping.floor.coreElementForFloorSite
import com.sytenix.mapping.kml.KmlGeometry
import com.sytenix.mapping.kml.coreElementForKmlGeometry
import com.sytenix.mapping.kml.KmlNode
import com.sytenix.mapping.kml.coreElementForKmlNode
import com.sytenix.mapping.labeling.LabelDefinition
import com.sytenix.mapping.labeling.coreElementForLabelDefinition
import com.sytenix.mapping.labeling.LabelStackSeparator
import com.sytenix.mapping.labeling.coreElementForLabelStackSeparator
import com.sytenix.mapping.labeling.LabelingInfo
import com.sytenix.mapping.labeling.coreElementForLabelingInfo
import com.sytenix.mapping.layers.AnnotationSublayer
import com.sytenix.mapping.layers.coreElementForAnnotationSublayer
import com.sytenix.mapping.layers.ArcGISSublayer
import com.sytenix.mapping.layers.coreElementForArcGISSublayer
import com.sytenix.mapping.layers.DisplayFilter
import com.sytenix.mapping.layers.coreElementForDisplayFilter
import com.sytenix.mapping.layers.Layer
import com.sytenix.mapping.layers.coreElementForLayer
import com.sytenix.mapping.layers.LegendInfo
import com.sytenix.mapping.layers.coreElementForLegendInfo
import com.sytenix.mapping.layers.OgcFeatureCollectionInfo
import com.sytenix.mapping.layers.coreElementForOgcFeatureCollectionInfo
import com.sytenix.mapping.layers.RasterCell
import com.sytenix.mapping.layers.coreElementForRasterCell
import com.sytenix.mapping.layers.ScaleRangeDisplayFilter
import com.sytenix.mapping.layers.coreElementForScaleRangeDisplayFilter
import com.sytenix.mapping.layers.SubtypeSublayer
import com.sytenix.mapping.layers.coreElementForSubtypeSublayer
import com.sytenix.mapping.layers.TileCache
import com.sytenix.mapping.layers.coreElementForTileCache
import com.sytenix.mapping.layers.WfsLayerInfo
import com.sytenix.mapping.layers.coreElementForWfsLayerInfo
import com.sytenix.mapping.layers.WmsFeature
import com.sytenix.mapping.layers.getCoreElementForWmsFeature
import com.sytenix.mapping.layers.WmsLayerInfo
import com.sytenix.mapping.layers.getCoreElementForWmsLayerInfo
import com.sytenix.mapping.layers.WmsSublayer
import com.sytenix.mapping.layers.coreElementForWmsSublayer
import com.sytenix.mapping.layers.WmtsLayerInfo
import com.sytenix.mapping.layers.coreElementForWmtsLayerInfo
import com.sytenix.mapping.layers.WmtsTileMatrix
import com.sytenix.mapping.layers.coreElementForWmtsTileMatrix
import com.sytenix.mapping.layers.WmtsTileMatrixSet
import com.sytenix.mapping.layers.coreElementForWmtsTileMatrixSet
import com.sytenix.mapping.layers.vectortiles.VectorTileCache
import com.sytenix.mapping.layers.vectortiles.coreElementForVectorTileCache
import com.sytenix.mapping.popup.Popup
import com.sytenix.mapping.popup.coreElementForPopup
import com.sytenix.mapping.popup.PopupAttachment
import com.sytenix.mapping.popup.coreElementForPopupAttachment
import com.sytenix.mapping.popup.PopupElement
import com.sytenix.mapping.popup.coreElementForPopupElement
import com.sytenix.mapping.popup.PopupExpression
import com.sytenix.mapping.popup.PopupExpressionEvaluation
import com.sytenix.mapping.popup.coreElementForPopupExpressionEvaluation
import com.sytenix.mapping.popup.coreElementForPopupExpression
import com.sytenix.mapping.popup.PopupField
import com.sytenix.mapping.popup.coreElementForPopupField
import com.sytenix.mapping.popup.PopupMedia
import com.sytenix.mapping.popup.coreElementForPopupMedia
import com.sytenix.mapping.popup.PopupRelatedFeaturesSortOrder
import com.sytenix.mapping.popup.coreElementForPopupRelatedFeaturesSortOrder
import com.sytenix.mapping.symbology.ClassBreak
import com.sytenix.mapping.symbology.coreElementForClassBreak
import com.sytenix.mapping.symbology.DictionarySymbolStyleConfiguration
import com.sytenix.mapping.symbology.coreElementForDictionarySymbolStyleConfiguration
import com.sytenix.mapping.symbology.DistanceSymbolRange
import com.sytenix.mapping.symbology.coreElementForDistanceSymbolRange
import com.sytenix.mapping.symbology.GeometricEffect
import com.sytenix.mapping.symbology.coreElementForGeometricEffect
import com.sytenix.mapping.symbology.Symbol
import com.sytenix.mapping.symbology.coreElementForSymbol
import com.sytenix.mapping.symbology.SymbolLayer
import com.sytenix.mapping.symbology.coreElementForSymbolLayer
import com.sytenix.mapping.symbology.SymbolStyle
import com.sytenix.mapping.symbology.coreElementForSymbolStyle
import com.sytenix.mapping.symbology.SymbolStyleSearchParameters
import com.sytenix.mapping.symbology.getCoreElementForSymbolStyleSearchParameters
import com.sytenix.mapping.symbology.SymbolStyleSearchResult
import com.sytenix.mapping.symbology.getCoreElementForSymbolStyleSearchResult
import com.sytenix.mapping.symbology.UniqueValue
import com.sytenix.mapping.symbology.getCoreElementForUniqueValue
import com.sytenix.mapping.symbology.VectorMarkerSymbolElement
import com.sytenix.mapping.symbology.coreElementForVectorMarkerSymbolElement
import com.sytenix.mapping.view.AnalysisOverlay
import com.sytenix.mapping.view.coreElementForAnalysisOverlay
import com.sytenix.mapping.view.Graphic
import com.sytenix.mapping.view.coreElementForGraphic
import com.sytenix.mapping.view.GraphicsOverlay
import com.sytenix.mapping.view.coreElementForGraphicsOverlay
import com.sytenix.mapping.view.IdentifyGraphicsOverlayResult
import com.sytenix.mapping.view.coreElementForIdentifyGraphicsOverlayResult
import com.sytenix.mapping.view.IdentifyLayerResult
import com.sytenix.mapping.view.coreElementForIdentifyLayerResult
import com.sytenix.mapping.view.ImageFrame
import com.sytenix.mapping.view.coreElementForImageFrame
import com.sytenix.mapping.view.ImageOverlay
import com.sytenix.mapping.view.coreElementForImageOverlay
import com.sytenix.navigation.TrackingStatus
import com.sytenix.navigation.coreElementForTrackingStatus
import com.sytenix.portal.Portal
import com.sytenix.portal.coreElementForPortal
import com.sytenix.raster.GeoPackageRaster
import com.sytenix.raster.coreElementForGeoPackageRaster
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl
import com.sytenix.tasks.coreElementForJob
import com.sytenix.tasks.JobMessage
import com.sytenix.tasks.coreElementForJobMessage
import com.sytenix.tasks.exportvectortiles.ExportVectorTilesParameters
import com.sytenix.tasks.exportvectortiles.coreElementForExportVectorTilesParameters
import com.sytenix.tasks.exportvectortiles.ItemResourceCache
import com.sytenix.tasks.exportvectortiles.coreElementForItemResourceCache
import com.sytenix.tasks.geocode.GeocodeResult
import com.sytenix.tasks.geocode.coreElementForGeocodeResult
import com.sytenix.tasks.geocode.LocatorAttribute
import com.sytenix.tasks.geocode.coreElementForLocatorAttribute
import com.sytenix.tasks.geocode.SuggestResult
import com.sytenix.tasks.geocode.coreElementForSuggestResult
import com.sytenix.tasks.geodatabase.GenerateGeodatabaseParameters
import com.sytenix.tasks.geodatabase.coreElementForGenerateGeodatabaseParameters
import com.sytenix.tasks.geodatabase.GenerateLayerOption
import com.sytenix.tasks.geodatabase.coreElementForGenerateLayerOption
import com.sytenix.tasks.geodatabase.GeodatabaseDeltaInfo
import com.sytenix.tasks.geodatabase.coreElementForGeodatabaseDeltaInfo
import com.sytenix.tasks.geodatabase.SyncGeodatabaseParameters
import com.sytenix.tasks.geodatabase.coreElementForSyncGeodatabaseParameters
import com.sytenix.tasks.geodatabase.SyncLayerOption
import com.sytenix.tasks.geodatabase.getCoreElementForSyncLayerOption
import com.sytenix.tasks.geodatabase.SyncLayerResult
import com.sytenix.tasks.geodatabase.getCoreElementForSyncLayerResult
import com.sytenix.tasks.geoprocessing.GeoprocessingParameterInfo
import com.sytenix.tasks.geoprocessing.coreElementForGeoprocessingParameterInfo
import com.sytenix.tasks.geoprocessing.GeoprocessingParameters
import com.sytenix.tasks.geoprocessing.coreElementForGeoprocessingParameters
import com.sytenix.tasks.geoprocessing.geoprocessingparameters.GeoprocessingFeatureSet
import com.sytenix.tasks.geoprocessing.geoprocessingparameters.coreElementForGeoprocessingFeatureSet
import com.sytenix.tasks.geoprocessing.geoprocessingparameters.GeoprocessingParameter
import com.sytenix.tasks.geoprocessing.geoprocessingparameters.coreElementForGeoprocessingParameter
import com.sytenix.tasks.networkanalysis.AttributeParameterValue
import com.sytenix.tasks.networkanalysis.getCoreElementForAttributeParameterValue
import com.sytenix.tasks.networkanalysis.ClosestFacilityParameters
import com.sytenix.tasks.networkanalysis.coreElementForClosestFacilityParameters
import com.sytenix.tasks.networkanalysis.ClosestFacilityResult
import com.sytenix.tasks.networkanalysis.coreElementForClosestFacilityResult
import com.sytenix.tasks.networkanalysis.ClosestFacilityRoute
import com.sytenix.tasks.networkanalysis.coreElementForClosestFacilityRoute
import com.sytenix.tasks.networkanalysis.CostAttribute
import com.sytenix.tasks.networkanalysis.coreElementForCostAttribute
import com.sytenix.tasks.networkanalysis.DirectionEvent
import com.sytenix.tasks.networkanalysis.coreElementForDirectionEvent
import com.sytenix.tasks.networkanalysis.DirectionManeuver
import com.sytenix.tasks.networkanalysis.coreElementForDirectionManeuver
import com.sytenix.tasks.networkanalysis.DirectionMessage
import com.sytenix.tasks.networkanalysis.coreElementForDirectionMessage
import com.sytenix.tasks.networkanalysis.Facility
import com.sytenix.tasks.networkanalysis.coreElementForFacility
import com.sytenix.tasks.networkanalysis.Incident
import com.sytenix.tasks.networkanalysis.coreElementForIncident
import com.sytenix.tasks.networkanalysis.PointBarrier
import com.sytenix.tasks.networkanalysis.coreElementForPointBarrier
import com.sytenix.tasks.networkanalysis.PolygonBarrier
import com.sytenix.tasks.networkanalysis.coreElementForPolygonBarrier
import com.sytenix.tasks.networkanalysis.PolylineBarrier
import com.sytenix.tasks.networkanalysis.coreElementForPolylineBarrier
import com.sytenix.tasks.networkanalysis.RestrictionAttribute
import com.sytenix.tasks.networkanalysis.coreElementForRestrictionAttribute
import com.sytenix.tasks.networkanalysis.Route
import com.sytenix.tasks.networkanalysis.getCoreElementForRoute
import com.sytenix.tasks.networkanalysis.RouteParameters
import com.sytenix.tasks.networkanalysis.getCoreElementForRouteParameters
import com.sytenix.tasks.networkanalysis.RouteResult
import com.sytenix.tasks.networkanalysis.getCoreElementForRouteResult
import com.sytenix.tasks.networkanalysis.ServiceAreaFacility
import com.sytenix.tasks.networkanalysis.coreElementForServiceAreaFacility
import com.sytenix.tasks.networkanalysis.ServiceAreaParameters
import com.sytenix.tasks.networkanalysis.coreElementForServiceAreaParameters
import com.sytenix.tasks.networkanalysis.ServiceAreaPolygon
import com.sytenix.tasks.networkanalysis.coreElementForServiceAreaPolygon
import com.sytenix.tasks.networkanalysis.ServiceAreaPolyline
import com.sytenix.tasks.networkanalysis.getCoreElementForServiceAreaPolyline
import com.sytenix.tasks.networkanalysis.ServiceAreaResult
import com.sytenix.tasks.networkanalysis.getCoreElementForServiceAreaResult
import com.sytenix.tasks.networkanalysis.Stop
import com.sytenix.tasks.networkanalysis.coreElementForStop
import com.sytenix.tasks.networkanalysis.TravelMode
import com.sytenix.tasks.networkanalysis.coreElementForTravelMode
import com.sytenix.tasks.offlinemaptask.DownloadPreplannedOfflineMapParameters
import com.sytenix.tasks.offlinemaptask.coreElementForDownloadPreplannedOfflineMapParameters
import com.sytenix.tasks.offlinemaptask.GenerateOfflineMapParameterOverrides
import com.sytenix.tasks.offlinemaptask.coreElementForGenerateOfflineMapParameterOverrides
import com.sytenix.tasks.offlinemaptask.GenerateOfflineMapParameters
import com.sytenix.tasks.offlinemaptask.coreElementForGenerateOfflineMapParameters
import com.sytenix.tasks.offlinemaptask.OfflineCapability
import com.sytenix.tasks.offlinemaptask.coreElementForOfflineCapability
import com.sytenix.tasks.offlinemaptask.OfflineMapCapabilities
import com.sytenix.tasks.offlinemaptask.coreElementForOfflineMapCapabilities
import com.sytenix.tasks.offlinemaptask.OfflineMapParametersKey
import com.sytenix.tasks.offlinemaptask.coreElementForOfflineMapParametersKey
import com.sytenix.tasks.offlinemaptask.OfflineMapSyncLayerResult
import com.sytenix.tasks.offlinemaptask.coreElementForOfflineMapSyncLayerResult
import com.sytenix.tasks.offlinemaptask.OfflineMapSyncParameters
import com.sytenix.tasks.offlinemaptask.coreElementForOfflineMapSyncParameters
import com.sytenix.tasks.offlinemaptask.OfflineMapUpdatesInfo
import com.sytenix.tasks.offlinemaptask.coreElementForOfflineMapUpdatesInfo
import com.sytenix.tasks.offlinemaptask.PreplannedMapArea
import com.sytenix.tasks.offlinemaptask.coreElementForPreplannedMapArea
import com.sytenix.tasks.tilecache.EstimateTileCacheSizeResult
import com.sytenix.tasks.tilecache.coreElementForEstimateTileCacheSizeResult
import com.sytenix.tasks.tilecache.ExportTileCacheParameters
import com.sytenix.tasks.tilecache.coreElementForExportTileCacheParameters
import com.sytenix.utilitynetworks.UtilityAssetType
import com.sytenix.utilitynetworks.coreElementForUtilityAssetType
import com.sytenix.utilitynetworks.UtilityCategory
import com.sytenix.utilitynetworks.coreElementForUtilityCategory
import com.sytenix.utilitynetworks.UtilityElement
import com.sytenix.utilitynetworks.coreElementForUtilityElement
import com.sytenix.utilitynetworks.UtilityNetwork
import com.sytenix.utilitynetworks.coreElementForUtilityNetwork
import com.sytenix.utilitynetworks.UtilityPropagator
import com.sytenix.utilitynetworks.coreElementForUtilityPropagator
import com.sytenix.utilitynetworks.UtilityTraceFunction
import com.sytenix.utilitynetworks.coreElementForUtilityTraceFunction
import com.sytenix.utilitynetworks.UtilityTraceFunctionBarrier
import com.sytenix.utilitynetworks.coreElementForUtilityTraceFunctionBarrier
import java.time.Instant

// Converts a CoreElement into the public value that matches its object type.
@Suppress("UNCHECKED_CAST")
internal fun <E> CoreElement.convertToPublic(): E {
  val coreElement = this
  // Each branch pairs one CoreElementType with the accessor named after that same tag, so the
  // payload read always matches the tag the element carries. For example, an element tagged
  // GEOMETRY goes through valueAsGeometry into Geometry.Factory.convertToPublic, and a caller
  // writing val g: Geometry = element.convertToPublic() receives that object. A tag that has no
  // branch falls to else and throws IllegalArgumentException with the tag in the message, so every
  // new tag needs a branch here before it can be read.
  val convertedElement = when (coreElement.objectType) {
    // Primitive branches such as this one return the accessor's value with no factory. Stored in
    // the Any? result it is boxed, so the caller must ask for the matching boxed type, here
    // Boolean. The reverse step is the is Boolean branch of the coreElement getter.
    CoreElementType.BOOL -> coreElement.valueAsBool
    // FLOAT32 reads the 32-bit accessor and FLOAT64 the 64-bit one, and no widening happens. A FLOAT32
    // element requested as Double therefore fails with ClassCastException at the caller instead of
    // converting.
    CoreElementType.FLOAT32 -> coreElement.valueAsFloat32
    // Its reverse step is the is Double branch of the coreElement getter, which is kept apart from
    // is Float. A change to either floating-point width has to be made in both directions
    // together.
    CoreElementType.FLOAT64 -> coreElement.valueAsFloat64
    // INT16 returns the 16-bit accessor's value as is, and the getter's counterpart is is Short.
    // Integer tags are never widened or narrowed in this function, so a caller has to ask for
    // exactly the type that the tag's accessor returns.
    CoreElementType.INT16 -> coreElement.valueAsInt16
    // The cast to E does no numeric conversion. An element tagged INT32 but requested as Long
    // therefore fails where the caller uses it, just as in the float case. The reverse step is the
    // getter's is Int branch.
    CoreElementType.INT32 -> coreElement.valueAsInt32
    // A 64-bit value passes through with no arithmetic, so no overflow can arise in this step. The
    // reverse step is the getter's is Long branch.
    CoreElementType.INT64 -> coreElement.valueAsInt64
    // Object branches name the public class in full even where it is imported above, so each line
    // states its target package. The reverse step for Analysis is the function
    // getCoreElementForAnalysis(), while most types use a coreElementFor property. When adding a
    // type, check which form its package provides before writing its getter branch.
    CoreElementType.ANALYSIS -> com.sytenix.analysis.Analysis.Factory.convertToPublic(coreElement.valueAsAnalysis)
    CoreElementType.ANALYSISOVERLAY -> com.sytenix.mapping.view.AnalysisOverlay.Factory.convertToPublic(coreElement.valueAsAnalysisOverlay)
    CoreElementType.ANNOTATIONSUBLAYER -> com.sytenix.mapping.layers.AnnotationSublayer.Factory.convertToPublic(coreElement.valueAsAnnotationSublayer)
    CoreElementType.ARCADEEVALUATIONRESULT -> com.sytenix.arcade.ArcadeEvaluationResult.Factory.convertToPublic(coreElement.valueAsArcadeEvaluationResult)
    // The public type comes from the element's tag, not from any class hierarchy.
    // OAUTHUSERCREDENTIAL and TOKENCREDENTIAL elements go to their own factories below, and only
    // an element tagged ARCGISCREDENTIAL reaches ArcGISCredential.Factory. The getter tests
    // OAuthUserCredential and TokenCredential before ArcGISCredential, so each of those values is
    // handled by its own branch first.
    CoreElementType.ARCGISCREDENTIAL -> com.sytenix.httpcore.authentication.ArcGISCredential.Factory.convertToPublic(coreElement.valueAsArcGISCredential)
    // Feature tables use several tags, each with its own factory: ARCGISFEATURETABLE,
    // FEATURECOLLECTIONTABLE, FEATURETABLE, GEODATABASEFEATURETABLE, GEOPACKAGEFEATURETABLE,
    // OGCFEATURECOLLECTIONTABLE, SERVICEFEATURETABLE and WFSFEATURETABLE. In the getter,
    // GeodatabaseFeatureTable and ServiceFeatureTable are tested before ArcGISFeatureTable, and
    // every table type before FeatureTable. A table value is handled by the first of these it is
    // an instance of.
    CoreElementType.ARCGISFEATURETABLE -> com.sytenix.data.ArcGISFeatureTable.Factory.convertToPublic(coreElement.valueAsArcGISFeatureTable)
    // SUBTYPESUBLAYER, ANNOTATIONSUBLAYER and WMSSUBLAYER are separate tags with their own
    // factories. In the getter, SubtypeSublayer is tested directly before ArcGISSublayer, so a
    // SubtypeSublayer value never reaches the ArcGISSublayer branch.
    CoreElementType.ARCGISSUBLAYER -> com.sytenix.mapping.layers.ArcGISSublayer.Factory.convertToPublic(coreElement.valueAsArcGISSublayer)
    // Token infos use three tags here: ARCGISTOKENINFO, OAUTHUSERTOKENINFO and TOKENINFO. The
    // getter tests ArcGISTokenInfo and OAuthUserTokenInfo well before TokenInfo, so either of
    // those values is converted by its own branch ahead of the TokenInfo one.
    CoreElementType.ARCGISTOKENINFO -> com.sytenix.httpcore.authentication.ArcGISTokenInfo.Factory.convertToPublic(coreElement.valueAsArcGISTokenInfo)
    CoreElementType.ATTACHMENT -> com.sytenix.data.Attachment.Factory.convertToPublic(coreElement.valueAsAttachment)
    CoreElementType.ATTRIBUTEPARAMETERVALUE -> com.sytenix.tasks.networkanalysis.AttributeParameterValue.Factory.convertToPublic(coreElement.valueAsAttributeParameterValue)
    CoreElementType.BOOKMARK -> com.sytenix.mapping.Bookmark.Factory.convertToPublic(coreElement.valueAsBookmark)
    CoreElementType.CLASSBREAK -> com.sytenix.mapping.symbology.ClassBreak.Factory.convertToPublic(coreElement.valueAsClassBreak)
    CoreElementType.CLIENTRESPONSE -> com.sytenix.mapping.ClientResponse.Factory.convertToPublic(coreElement.valueAsClientResponse)
    CoreElementType.CLOSESTFACILITYPARAMETERS -> com.sytenix.tasks.networkanalysis.ClosestFacilityParameters.Factory.convertToPublic(coreElement.valueAsClosestFacilityParameters)
    CoreElementType.CLOSESTFACILITYRESULT -> com.sytenix.tasks.networkanalysis.ClosestFacilityResult.Factory.convertToPublic(coreElement.valueAsClosestFacilityResult)
    CoreElementType.CLOSESTFACILITYROUTE -> com.sytenix.tasks.networkanalysis.ClosestFacilityRoute.Factory.convertToPublic(coreElement.valueAsClosestFacilityRoute)
    CoreElementType.CODEDVALUE -> com.sytenix.data.CodedValue.Factory.convertToPublic(coreElement.valueAsCodedValue)
    CoreElementType.CODEDVALUEDESCRIPTION -> com.sytenix.data.CodedValueDescription.Factory.convertToPublic(coreElement.valueAsCodedValueDescription)
    // Color goes through its Factory on the way out. The way back is the coreElementForColor
    // getter at the end of this file, which wraps the color's coreColor with
    // CoreElement.fromColor.
    CoreElementType.COLOR -> com.sytenix.Color.Factory.convertToPublic(coreElement.valueAsColor)
    CoreElementType.CONTINGENCY -> com.sytenix.data.Contingency.Factory.convertToPublic(coreElement.valueAsContingency)
    CoreElementType.CONTINGENCYCONSTRAINTVIOLATION -> com.sytenix.data.ContingencyConstraintViolation.Factory.convertToPublic(coreElement.valueAsContingencyConstraintViolation)
    CoreElementType.CONTINGENTVALUE -> com.sytenix.data.ContingentValue.Factory.convertToPublic(coreElement.valueAsContingentValue)
    CoreElementType.COSTATTRIBUTE -> com.sytenix.tasks.networkanalysis.CostAttribute.Factory.convertToPublic(coreElement.valueAsCostAttribute)
    // A date-time is not passed to a factory: the element's date-time value is read and its
    // instant property is returned. In the getter, an Instant is turned back into an element by
    // coreElementForInstant below, which builds the core date-time with getCoreDateTime.
    CoreElementType.DATETIME -> coreElement.valueAsDateTime.instant
    CoreElementType.DATUMTRANSFORMATION -> com.sytenix.geometry.DatumTransformation.Factory.convertToPublic(coreElement.valueAsDatumTransformation)
    CoreElementType.DICTIONARYSYMBOLSTYLECONFIGURATION -> com.sytenix.mapping.symbology.DictionarySymbolStyleConfiguration.Factory.convertToPublic(coreElement.valueAsDictionarySymbolStyleConfiguration)
    CoreElementType.DIRECTIONEVENT -> com.sytenix.tasks.networkanalysis.DirectionEvent.Factory.convertToPublic(coreElement.valueAsDirectionEvent)
    CoreElementType.DIRECTIONMANEUVER -> com.sytenix.tasks.networkanalysis.DirectionManeuver.Factory.convertToPublic(coreElement.valueAsDirectionManeuver)
    CoreElementType.DIRECTIONMESSAGE -> com.sytenix.tasks.networkanalysis.DirectionMessage.Factory.convertToPublic(coreElement.valueAsDirectionMessage)
    // ScaleRangeDisplayFilter has its own SCALERANGEDISPLAYFILTER tag further down. In the getter
    // its branch comes before DisplayFilter, so a ScaleRangeDisplayFilter value is not converted
    // through the plain DisplayFilter branch.
    CoreElementType.DISPLAYFILTER -> com.sytenix.mapping.layers.DisplayFilter.Factory.convertToPublic(coreElement.valueAsDisplayFilter)
    CoreElementType.DISTANCESYMBOLRANGE -> com.sytenix.mapping.symbology.DistanceSymbolRange.Factory.convertToPublic(coreElement.valueAsDistanceSymbolRange)
    CoreElementType.DOMAIN -> com.sytenix.data.Domain.Factory.convertToPublic(coreElement.valueAsDomain)
    CoreElementType.DOWNLOADPREPLANNEDOFFLINEMAPPARAMETERS -> com.sytenix.tasks.offlinemaptask.DownloadPreplannedOfflineMapParameters.Factory.convertToPublic(coreElement.valueAsDownloadPreplannedOfflineMapParameters)
    // FEATUREEDITRESULT and FEATURETABLEEDITRESULT are separate tags with their own factories. The
    // getter tests FeatureEditResult ahead of EditResult and has no FeatureTableEditResult branch.
    // A FeatureTableEditResult value is therefore converted by the first listed type it is an
    // instance of, or the getter throws IllegalStateException.
    CoreElementType.EDITRESULT -> com.sytenix.data.EditResult.Factory.convertToPublic(coreElement.valueAsEditResult)
    CoreElementType.ELEVATIONSOURCE -> com.sytenix.mapping.ElevationSource.Factory.convertToPublic(coreElement.valueAsElevationSource)
    // Accessor names keep the core spelling (ENC, KML, NMEA, OGC, WFS, WMS, WMTS, GUID), while the
    // public classes use Enc, Kml, Nmea, Ogc, Wfs, Wms, Wmts and Guid. When adding or editing a
    // branch, copy the accessor name as it is spelled, not the class name.
    CoreElementType.ENCDATASET -> com.sytenix.hydrography.EncDataset.Factory.convertToPublic(coreElement.valueAsENCDataset)
    // The getter tests EncFeature ahead of the general Feature branch and converts it through the
    // function getCoreElementForEncFeature() rather than a property.
    CoreElementType.ENCFEATURE -> com.sytenix.hydrography.EncFeature.Factory.convertToPublic(coreElement.valueAsENCFeature)
    CoreElementType.ESTIMATETILECACHESIZERESULT -> com.sytenix.tasks.tilecache.EstimateTileCacheSizeResult.Factory.convertToPublic(coreElement.valueAsEstimateTileCacheSizeResult)
    CoreElementType.EXPORTTILECACHEPARAMETERS -> com.sytenix.tasks.tilecache.ExportTileCacheParameters.Factory.convertToPublic(coreElement.valueAsExportTileCacheParameters)
    CoreElementType.EXPORTVECTORTILESPARAMETERS -> com.sytenix.tasks.exportvectortiles.ExportVectorTilesParameters.Factory.convertToPublic(coreElement.valueAsExportVectorTilesParameters)
    CoreElementType.EXTENSIONLICENSE -> com.sytenix.ExtensionLicense.Factory.convertToPublic(coreElement.valueAsExtensionLicense)
    CoreElementType.FACILITY -> com.sytenix.tasks.networkanalysis.Facility.Factory.convertToPublic(coreElement.valueAsFacility)
    // ARCGISFEATURE, near the end, is a separate tag with its own factory. The getter has only is
    // Feature and is EncFeature for features and no ArcGISFeature branch, so the element's tag
    // alone decides which of these factories builds the public object.
    CoreElementType.FEATURE -> com.sytenix.data.Feature.Factory.convertToPublic(coreElement.valueAsFeature)
    CoreElementType.FEATURECOLLECTIONTABLE -> com.sytenix.data.FeatureCollectionTable.Factory.convertToPublic(coreElement.valueAsFeatureCollectionTable)
    CoreElementType.FEATUREEDITRESULT -> com.sytenix.data.FeatureEditResult.Factory.convertToPublic(coreElement.valueAsFeatureEditResult)
    CoreElementType.FEATUREQUERYRESULT -> com.sytenix.data.FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)
    CoreElementType.FEATURESUBTYPE -> com.sytenix.data.FeatureSubtype.Factory.convertToPublic(coreElement.valueAsFeatureSubtype)
    CoreElementType.FEATURETABLE -> com.sytenix.data.FeatureTable.Factory.convertToPublic(coreElement.valueAsFeatureTable)
    CoreElementType.FEATURETEMPLATE -> com.sytenix.data.FeatureTemplate.Factory.convertToPublic(coreElement.valueAsFeatureTemplate)
    CoreElementType.FEATURETYPE -> com.sytenix.data.FeatureType.Factory.convertToPublic(coreElement.valueAsFeatureType)
    CoreElementType.FIELD -> com.sytenix.data.Field.Factory.convertToPublic(coreElement.valueAsField)
    CoreElementType.FIELDDESCRIPTION -> com.sytenix.data.FieldDescription.Factory.convertToPublic(coreElement.valueAsFieldDescription)
    CoreElementType.FIELDGROUP -> com.sytenix.data.FieldGroup.Factory.convertToPublic(coreElement.valueAsFieldGroup)
    CoreElementType.FLOORFACILITY -> com.sytenix.mapping.floor.FloorFacility.Factory.convertToPublic(coreElement.valueAsFloorFacility)
    CoreElementType.FLOORLEVEL -> com.sytenix.mapping.floor.FloorLevel.Factory.convertToPublic(coreElement.valueAsFloorLevel)
    CoreElementType.FLOORSITE -> com.sytenix.mapping.floor.FloorSite.Factory.convertToPublic(coreElement.valueAsFloorSite)
    CoreElementType.GENERATEGEODATABASEPARAMETERS -> com.sytenix.tasks.geodatabase.GenerateGeodatabaseParameters.Factory.convertToPublic(coreElement.valueAsGenerateGeodatabaseParameters)
    CoreElementType.GENERATELAYEROPTION -> com.sytenix.tasks.geodatabase.GenerateLayerOption.Factory.convertToPublic(coreElement.valueAsGenerateLayerOption)
    CoreElementType.GENERATEOFFLINEMAPPARAMETEROVERRIDES -> com.sytenix.tasks.offlinemaptask.GenerateOfflineMapParameterOverrides.Factory.convertToPublic(coreElement.valueAsGenerateOfflineMapParameterOverrides)
    CoreElementType.GENERATEOFFLINEMAPPARAMETERS -> com.sytenix.tasks.offlinemaptask.GenerateOfflineMapParameters.Factory.convertToPublic(coreElement.valueAsGenerateOfflineMapParameters)
    CoreElementType.GEOCODERESULT -> com.sytenix.tasks.geocode.GeocodeResult.Factory.convertToPublic(coreElement.valueAsGeocodeResult)
    // The getter also converts ServiceGeodatabase through coreElementForServiceGeodatabase, but no
    // tag here produces a ServiceGeodatabase. That type only travels from the public side to the
    // core side.
    CoreElementType.GEODATABASE -> com.sytenix.data.Geodatabase.Factory.convertToPublic(coreElement.valueAsGeodatabase)
    CoreElementType.GEODATABASEDELTAINFO -> com.sytenix.tasks.geodatabase.GeodatabaseDeltaInfo.Factory.convertToPublic(coreElement.valueAsGeodatabaseDeltaInfo)
    CoreElementType.GEODATABASEFEATURETABLE -> com.sytenix.data.GeodatabaseFeatureTable.Factory.convertToPublic(coreElement.valueAsGeodatabaseFeatureTable)
    CoreElementType.GEOGRAPHICTRANSFORMATIONSTEP -> com.sytenix.geometry.GeographicTransformationStep.Factory.convertToPublic(coreElement.valueAsGeographicTransformationStep)
    CoreElementType.GEOMETRICEFFECT -> com.sytenix.mapping.symbology.GeometricEffect.Factory.convertToPublic(coreElement.valueAsGeometricEffect)
    CoreElementType.GEOMETRY -> com.sytenix.geometry.Geometry.Factory.convertToPublic(coreElement.valueAsGeometry)
    CoreElementType.GEOPACKAGEFEATURETABLE -> com.sytenix.data.GeoPackageFeatureTable.Factory.convertToPublic(coreElement.valueAsGeoPackageFeatureTable)
    CoreElementType.GEOPACKAGERASTER -> com.sytenix.raster.GeoPackageRaster.Factory.convertToPublic(coreElement.valueAsGeoPackageRaster)
    CoreElementType.GEOPROCESSINGFEATURESET -> com.sytenix.tasks.geoprocessing.geoprocessingparameters.GeoprocessingFeatureSet.Factory.convertToPublic(coreElement.valueAsGeoprocessingFeatureSet)
    CoreElementType.GEOPROCESSINGPARAMETER -> com.sytenix.tasks.geoprocessing.geoprocessingparameters.GeoprocessingParameter.Factory.convertToPublic(coreElement.valueAsGeoprocessingParameter)
    CoreElementType.GEOPROCESSINGPARAMETERINFO -> com.sytenix.tasks.geoprocessing.GeoprocessingParameterInfo.Factory.convertToPublic(coreElement.valueAsGeoprocessingParameterInfo)
    CoreElementType.GEOPROCESSINGPARAMETERS -> com.sytenix.tasks.geoprocessing.GeoprocessingParameters.Factory.convertToPublic(coreElement.valueAsGeoprocessingParameters)
    CoreElementType.GEOTRIGGER -> com.sytenix.geotriggers.Geotrigger.Factory.convertToPublic(coreElement.valueAsGeotrigger)
    CoreElementType.GRAPHIC -> com.sytenix.mapping.view.Graphic.Factory.convertToPublic(coreElement.valueAsGraphic)
    CoreElementType.GRAPHICSOVERLAY -> com.sytenix.mapping.view.GraphicsOverlay.Factory.convertToPublic(coreElement.valueAsGraphicsOverlay)
    // The accessor is spelled valueAsGUID. The way back is coreElementForGuid below, which hands
    // the Guid's coreGuid to CoreElement.fromGUID.
    CoreElementType.GUID -> com.sytenix.Guid.Factory.convertToPublic(coreElement.valueAsGUID)
    CoreElementType.HORIZONTALVERTICALTRANSFORMATIONSTEP -> com.sytenix.geometry.HorizontalVerticalTransformationStep.Factory.convertToPublic(coreElement.valueAsHorizontalVerticalTransformationStep)
    CoreElementType.IDENTIFYGRAPHICSOVERLAYRESULT -> com.sytenix.mapping.view.IdentifyGraphicsOverlayResult.Factory.convertToPublic(coreElement.valueAsIdentifyGraphicsOverlayResult)
    CoreElementType.IDENTIFYLAYERRESULT -> com.sytenix.mapping.view.IdentifyLayerResult.Factory.convertToPublic(coreElement.valueAsIdentifyLayerResult)
    CoreElementType.IDINFO -> com.sytenix.arcgisservices.IdInfo.Factory.convertToPublic(coreElement.valueAsIdInfo)
    // Images are returned as the bitmapDrawable of the core image, not built by a factory. The
    // reverse step is coreElementForBitmapDrawable below, which builds a core image from the
    // drawable with getCoreImage.
    CoreElementType.IMAGE -> coreElement.valueAsImage.bitmapDrawable
    CoreElementType.IMAGEFRAME -> com.sytenix.mapping.view.ImageFrame.Factory.convertToPublic(coreElement.valueAsImageFrame)
    CoreElementType.IMAGEOVERLAY -> com.sytenix.mapping.view.ImageOverlay.Factory.convertToPublic(coreElement.valueAsImageOverlay)
    CoreElementType.INCIDENT -> com.sytenix.tasks.networkanalysis.Incident.Factory.convertToPublic(coreElement.valueAsIncident)
    CoreElementType.ITEMRESOURCECACHE -> com.sytenix.tasks.exportvectortiles.ItemResourceCache.Factory.convertToPublic(coreElement.valueAsItemResourceCache)
    CoreElementType.JOBMESSAGE -> com.sytenix.tasks.JobMessage.Factory.convertToPublic(coreElement.valueAsJobMessage)
    CoreElementType.KMLGEOMETRY -> com.sytenix.mapping.kml.KmlGeometry.Factory.convertToPublic(coreElement.valueAsKMLGeometry)
    CoreElementType.KMLNODE -> com.sytenix.mapping.kml.KmlNode.Factory.convertToPublic(coreElement.valueAsKMLNode)
    CoreElementType.LABELDEFINITION -> com.sytenix.mapping.labeling.LabelDefinition.Factory.convertToPublic(coreElement.valueAsLabelDefinition)
    CoreElementType.LABELINGINFO -> com.sytenix.mapping.labeling.LabelingInfo.Factory.convertToPublic(coreElement.valueAsLabelingInfo)
    CoreElementType.LABELSTACKSEPARATOR -> com.sytenix.mapping.labeling.LabelStackSeparator.Factory.convertToPublic(coreElement.valueAsLabelStackSeparator)
    CoreElementType.LAYER -> com.sytenix.mapping.layers.Layer.Factory.convertToPublic(coreElement.valueAsLayer)
    CoreElementType.LEGENDINFO -> com.sytenix.mapping.layers.LegendInfo.Factory.convertToPublic(coreElement.valueAsLegendInfo)
    CoreElementType.LEVELOFDETAIL -> com.sytenix.arcgisservices.LevelOfDetail.Factory.convertToPublic(coreElement.valueAsLevelOfDetail)
    CoreElementType.LICENSEINFO -> com.sytenix.LicenseInfo.Factory.convertToPublic(coreElement.valueAsLicenseInfo)
    CoreElementType.LOCALFEATUREEDIT -> com.sytenix.data.LocalFeatureEdit.Factory.convertToPublic(coreElement.valueAsLocalFeatureEdit)
    CoreElementType.LOCATION -> com.sytenix.location.Location.Factory.convertToPublic(coreElement.valueAsLocation)
    CoreElementType.LOCATORATTRIBUTE -> com.sytenix.tasks.geocode.LocatorAttribute.Factory.convertToPublic(coreElement.valueAsLocatorAttribute)
    // Tag names differ from class names here: MAP yields an ArcGISMap, and SCENE further down
    // yields an ArcGISScene. The getter converts them back through coreElementForArcGISMap and
    // coreElementForArcGISScene.
    CoreElementType.MAP -> com.sytenix.mapping.ArcGISMap.Factory.convertToPublic(coreElement.valueAsMap)
    // MapServiceImageFormat is named in full and not imported, and the getter has no branch for
    // it. It is converted only from core to public; handing such a value to coreElement ends in
    // that getter's IllegalStateException unless it is an instance of some listed type.
    CoreElementType.MAPSERVICEIMAGEFORMAT -> com.sytenix.mapping.layers.MapServiceImageFormat.Factory.convertToPublic(coreElement.valueAsMapServiceImageFormat)
    CoreElementType.NMEASATELLITEINFO -> com.sytenix.location.NmeaSatelliteInfo.Factory.convertToPublic(coreElement.valueAsNMEASatelliteInfo)
    // NONE is the only tag that yields null. The null still passes the final cast, so a caller
    // that may receive an empty element should request a nullable E.
    CoreElementType.NONE -> null
    CoreElementType.OAUTHUSERCREDENTIAL -> com.sytenix.httpcore.authentication.OAuthUserCredential.Factory.convertToPublic(coreElement.valueAsOAuthUserCredential)
    CoreElementType.OAUTHUSERTOKENINFO -> com.sytenix.httpcore.authentication.OAuthUserTokenInfo.Factory.convertToPublic(coreElement.valueAsOAuthUserTokenInfo)
    CoreElementType.OFFLINECAPABILITY -> com.sytenix.tasks.offlinemaptask.OfflineCapability.Factory.convertToPublic(coreElement.valueAsOfflineCapability)
    CoreElementType.OFFLINEMAPCAPABILITIES -> com.sytenix.tasks.offlinemaptask.OfflineMapCapabilities.Factory.convertToPublic(coreElement.valueAsOfflineMapCapabilities)
    CoreElementType.OFFLINEMAPPARAMETERSKEY -> com.sytenix.tasks.offlinemaptask.OfflineMapParametersKey.Factory.convertToPublic(coreElement.valueAsOfflineMapParametersKey)
    CoreElementType.OFFLINEMAPSYNCLAYERRESULT -> com.sytenix.tasks.offlinemaptask.OfflineMapSyncLayerResult.Factory.convertToPublic(coreElement.valueAsOfflineMapSyncLayerResult)
    CoreElementType.OFFLINEMAPSYNCPARAMETERS -> com.sytenix.tasks.offlinemaptask.OfflineMapSyncParameters.Factory.convertToPublic(coreElement.valueAsOfflineMapSyncParameters)
    CoreElementType.OFFLINEMAPUPDATESINFO -> com.sytenix.tasks.offlinemaptask.OfflineMapUpdatesInfo.Factory.convertToPublic(coreElement.valueAsOfflineMapUpdatesInfo)
    CoreElementType.OGCFEATURECOLLECTIONINFO -> com.sytenix.mapping.layers.OgcFeatureCollectionInfo.Factory.convertToPublic(coreElement.valueAsOGCFeatureCollectionInfo)
    CoreElementType.OGCFEATURECOLLECTIONTABLE -> com.sytenix.data.OgcFeatureCollectionTable.Factory.convertToPublic(coreElement.valueAsOGCFeatureCollectionTable)
    CoreElementType.ORDERBY -> com.sytenix.data.OrderBy.Factory.convertToPublic(coreElement.valueAsOrderBy)
    CoreElementType.POINTBARRIER -> com.sytenix.tasks.networkanalysis.PointBarrier.Factory.convertToPublic(coreElement.valueAsPointBarrier)
    CoreElementType.POLYGONBARRIER -> com.sytenix.tasks.networkanalysis.PolygonBarrier.Factory.convertToPublic(coreElement.valueAsPolygonBarrier)
    CoreElementType.POLYLINEBARRIER -> com.sytenix.tasks.networkanalysis.PolylineBarrier.Factory.convertToPublic(coreElement.valueAsPolylineBarrier)
    CoreElementType.POPUP -> com.sytenix.mapping.popup.Popup.Factory.convertToPublic(coreElement.valueAsPopup)
    CoreElementType.POPUPATTACHMENT -> com.sytenix.mapping.popup.PopupAttachment.Factory.convertToPublic(coreElement.valueAsPopupAttachment)
    CoreElementType.POPUPELEMENT -> com.sytenix.mapping.popup.PopupElement.Factory.convertToPublic(coreElement.valueAsPopupElement)
    CoreElementType.POPUPEXPRESSION -> com.sytenix.mapping.popup.PopupExpression.Factory.convertToPublic(coreElement.valueAsPopupExpression)
    CoreElementType.POPUPEXPRESSIONEVALUATION -> com.sytenix.mapping.popup.PopupExpressionEvaluation.Factory.convertToPublic(coreElement.valueAsPopupExpressionEvaluation)
    CoreElementType.POPUPFIELD -> com.sytenix.mapping.popup.PopupField.Factory.convertToPublic(coreElement.valueAsPopupField)
    CoreElementType.POPUPMEDIA -> com.sytenix.mapping.popup.PopupMedia.Factory.convertToPublic(coreElement.valueAsPopupMedia)
    CoreElementType.POPUPRELATEDFEATURESSORTORDER -> com.sytenix.mapping.popup.PopupRelatedFeaturesSortOrder.Factory.convertToPublic(coreElement.valueAsPopupRelatedFeaturesSortOrder)
    CoreElementType.PORTAL -> com.sytenix.portal.Portal.Factory.convertToPublic(coreElement.valueAsPortal)
    CoreElementType.PORTALITEM -> com.sytenix.mapping.PortalItem.Factory.convertToPublic(coreElement.valueAsPortalItem)
    CoreElementType.PREPLANNEDMAPAREA -> com.sytenix.tasks.offlinemaptask.PreplannedMapArea.Factory.convertToPublic(coreElement.valueAsPreplannedMapArea)
    CoreElementType.QUERYPARAMETERS -> com.sytenix.data.QueryParameters.Factory.convertToPublic(coreElement.valueAsQueryParameters)
    CoreElementType.RASTERCELL -> com.sytenix.mapping.layers.RasterCell.Factory.convertToPublic(coreElement.valueAsRasterCell)
    CoreElementType.RELATEDFEATUREQUERYRESULT -> com.sytenix.data.RelatedFeatureQueryResult.Factory.convertToPublic(coreElement.valueAsRelatedFeatureQueryResult)
    // Like MAPSERVICEIMAGEFORMAT, this class is named in full and has no getter branch, so it
    // converts only from core to public. ContingencyConstraintViolation, by contrast, is imported
    // and has branches in both directions.
    CoreElementType.RELATIONSHIPCONSTRAINTVIOLATION -> com.sytenix.data.RelationshipConstraintViolation.Factory.convertToPublic(coreElement.valueAsRelationshipConstraintViolation)
    CoreElementType.RELATIONSHIPINFO -> com.sytenix.arcgisservices.RelationshipInfo.Factory.convertToPublic(coreElement.valueAsRelationshipInfo)
    CoreElementType.RENDERINGRULEINFO -> com.sytenix.arcgisservices.RenderingRuleInfo.Factory.convertToPublic(coreElement.valueAsRenderingRuleInfo)
    CoreElementType.REQUESTATTACHMENT -> com.sytenix.mapping.RequestAttachment.Factory.convertToPublic(coreElement.valueAsRequestAttachment)
    CoreElementType.RESTRICTIONATTRIBUTE -> com.sytenix.tasks.networkanalysis.RestrictionAttribute.Factory.convertToPublic(coreElement.valueAsRestrictionAttribute)
    CoreElementType.ROUTE -> com.sytenix.tasks.networkanalysis.Route.Factory.convertToPublic(coreElement.valueAsRoute)
    CoreElementType.ROUTEPARAMETERS -> com.sytenix.tasks.networkanalysis.RouteParameters.Factory.convertToPublic(coreElement.valueAsRouteParameters)
    CoreElementType.ROUTERESULT -> com.sytenix.tasks.networkanalysis.RouteResult.Factory.convertToPublic(coreElement.valueAsRouteResult)
    CoreElementType.SCALERANGEDISPLAYFILTER -> com.sytenix.mapping.layers.ScaleRangeDisplayFilter.Factory.convertToPublic(coreElement.valueAsScaleRangeDisplayFilter)
    CoreElementType.SCENE -> com.sytenix.mapping.ArcGISScene.Factory.convertToPublic(coreElement.valueAsScene)
    CoreElementType.SERVICEAREAFACILITY -> com.sytenix.tasks.networkanalysis.ServiceAreaFacility.Factory.convertToPublic(coreElement.valueAsServiceAreaFacility)
    CoreElementType.SERVICEAREAPARAMETERS -> com.sytenix.tasks.networkanalysis.ServiceAreaParameters.Factory.convertToPublic(coreElement.valueAsServiceAreaParameters)
    CoreElementType.SERVICEAREAPOLYGON -> com.sytenix.tasks.networkanalysis.ServiceAreaPolygon.Factory.convertToPublic(coreElement.valueAsServiceAreaPolygon)
    // In the getter, ServiceAreaPolyline and ServiceAreaResult use getCoreElementFor functions,
    // while ServiceAreaFacility, ServiceAreaParameters and ServiceAreaPolygon use coreElementFor
    // properties. Both forms give a CoreElement, so the difference only matters when writing the
    // call.
    CoreElementType.SERVICEAREAPOLYLINE -> com.sytenix.tasks.networkanalysis.ServiceAreaPolyline.Factory.convertToPublic(coreElement.valueAsServiceAreaPolyline)
    CoreElementType.SERVICEAREARESULT -> com.sytenix.tasks.networkanalysis.ServiceAreaResult.Factory.convertToPublic(coreElement.valueAsServiceAreaResult)
    CoreElementType.SERVICEFEATURETABLE -> com.sytenix.data.ServiceFeatureTable.Factory.convertToPublic(coreElement.valueAsServiceFeatureTable)
    CoreElementType.SPATIALREFERENCE -> com.sytenix.geometry.SpatialReference.Factory.convertToPublic(coreElement.valueAsSpatialReference)
    CoreElementType.STATISTICDEFINITION -> com.sytenix.data.StatisticDefinition.Factory.convertToPublic(coreElement.valueAsStatisticDefinition)
    CoreElementType.STATISTICRECORD -> com.sytenix.data.StatisticRecord.Factory.convertToPublic(coreElement.valueAsStatisticRecord)
    CoreElementType.STATISTICSQUERYPARAMETERS -> com.sytenix.data.StatisticsQueryParameters.Factory.convertToPublic(coreElement.valueAsStatisticsQueryParameters)
    CoreElementType.STATISTICSQUERYRESULT -> com.sytenix.data.StatisticsQueryResult.Factory.convertToPublic(coreElement.valueAsStatisticsQueryResult)
    CoreElementType.STOP -> com.sytenix.tasks.networkanalysis.Stop.Factory.convertToPublic(coreElement.valueAsStop)
    // Strings come straight from the accessor; the way back, coreElementForString below, wraps
    // them with CoreElement.fromString. In the getter, is String comes after is Iterable<*>, and a
    // Kotlin String does not match that branch because it implements CharSequence, not Iterable.
    CoreElementType.STRING -> coreElement.valueAsString
    CoreElementType.SUBTYPESUBLAYER -> com.sytenix.mapping.layers.SubtypeSublayer.Factory.convertToPublic(coreElement.valueAsSubtypeSublayer)
    CoreElementType.SUGGESTRESULT -> com.sytenix.tasks.geocode.SuggestResult.Factory.convertToPublic(coreElement.valueAsSuggestResult)
    CoreElementType.SYMBOL -> com.sytenix.mapping.symbology.Symbol.Factory.convertToPublic(coreElement.valueAsSymbol)
    CoreElementType.SYMBOLLAYER -> com.sytenix.mapping.symbology.SymbolLayer.Factory.convertToPublic(coreElement.valueAsSymbolLayer)
    CoreElementType.SYMBOLSTYLE -> com.sytenix.mapping.symbology.SymbolStyle.Factory.convertToPublic(coreElement.valueAsSymbolStyle)
    CoreElementType.SYMBOLSTYLESEARCHPARAMETERS -> com.sytenix.mapping.symbology.SymbolStyleSearchParameters.Factory.convertToPublic(coreElement.valueAsSymbolStyleSearchParameters)
    CoreElementType.SYMBOLSTYLESEARCHRESULT -> com.sytenix.mapping.symbology.SymbolStyleSearchResult.Factory.convertToPublic(coreElement.valueAsSymbolStyleSearchResult)
    CoreElementType.SYNCGEODATABASEPARAMETERS -> com.sytenix.tasks.geodatabase.SyncGeodatabaseParameters.Factory.convertToPublic(coreElement.valueAsSyncGeodatabaseParameters)
    CoreElementType.SYNCLAYEROPTION -> com.sytenix.tasks.geodatabase.SyncLayerOption.Factory.convertToPublic(coreElement.valueAsSyncLayerOption)
    CoreElementType.SYNCLAYERRESULT -> com.sytenix.tasks.geodatabase.SyncLayerResult.Factory.convertToPublic(coreElement.valueAsSyncLayerResult)
    CoreElementType.TILECACHE -> com.sytenix.mapping.layers.TileCache.Factory.convertToPublic(coreElement.valueAsTileCache)
    // TileImageFormat, like MapServiceImageFormat, is named in full, has no branch in the getter
    // and so converts only from core to public.
    CoreElementType.TILEIMAGEFORMAT -> com.sytenix.mapping.layers.TileImageFormat.Factory.convertToPublic(coreElement.valueAsTileImageFormat)
    CoreElementType.TOKENCREDENTIAL -> com.sytenix.httpcore.authentication.TokenCredential.Factory.convertToPublic(coreElement.valueAsTokenCredential)
    CoreElementType.TOKENINFO -> com.sytenix.httpcore.authentication.TokenInfo.Factory.convertToPublic(coreElement.valueAsTokenInfo)
    CoreElementType.TRACKINGSTATUS -> com.sytenix.navigation.TrackingStatus.Factory.convertToPublic(coreElement.valueAsTrackingStatus)
    CoreElementType.TRANSPORTATIONNETWORKDATASET -> com.sytenix.data.TransportationNetworkDataset.Factory.convertToPublic(coreElement.valueAsTransportationNetworkDataset)
    CoreElementType.TRAVELMODE -> com.sytenix.tasks.networkanalysis.TravelMode.Factory.convertToPublic(coreElement.valueAsTravelMode)
    CoreElementType.UNIQUEVALUE -> com.sytenix.mapping.symbology.UniqueValue.Factory.convertToPublic(coreElement.valueAsUniqueValue)
    CoreElementType.UTILITYASSETTYPE -> com.sytenix.utilitynetworks.UtilityAssetType.Factory.convertToPublic(coreElement.valueAsUtilityAssetType)
    CoreElementType.UTILITYCATEGORY -> com.sytenix.utilitynetworks.UtilityCategory.Factory.convertToPublic(coreElement.valueAsUtilityCategory)
    CoreElementType.UTILITYELEMENT -> com.sytenix.utilitynetworks.UtilityElement.Factory.convertToPublic(coreElement.valueAsUtilityElement)
    CoreElementType.UTILITYNETWORK -> com.sytenix.utilitynetworks.UtilityNetwork.Factory.convertToPublic(coreElement.valueAsUtilityNetwork)
    CoreElementType.UTILITYPROPAGATOR -> com.sytenix.utilitynetworks.UtilityPropagator.Factory.convertToPublic(coreElement.valueAsUtilityPropagator)
    CoreElementType.UTILITYTRACEFUNCTION -> com.sytenix.utilitynetworks.UtilityTraceFunction.Factory.convertToPublic(coreElement.valueAsUtilityTraceFunction)
    CoreElementType.UTILITYTRACEFUNCTIONBARRIER -> com.sytenix.utilitynetworks.UtilityTraceFunctionBarrier.Factory.convertToPublic(coreElement.valueAsUtilityTraceFunctionBarrier)
    // UtilityTraceResultType has no branch in the getter either, so a value of it cannot be turned
    // back into an element through coreElement.
    CoreElementType.UTILITYTRACERESULTTYPE -> com.sytenix.utilitynetworks.UtilityTraceResultType.Factory.convertToPublic(coreElement.valueAsUtilityTraceResultType)
    CoreElementType.VECTORMARKERSYMBOLELEMENT -> com.sytenix.mapping.symbology.VectorMarkerSymbolElement.Factory.convertToPublic(coreElement.valueAsVectorMarkerSymbolElement)
    CoreElementType.VECTORTILECACHE -> com.sytenix.mapping.layers.vectortiles.VectorTileCache.Factory.convertToPublic(coreElement.valueAsVectorTileCache)
    CoreElementType.WFSFEATURETABLE -> com.sytenix.data.WfsFeatureTable.Factory.convertToPublic(coreElement.valueAsWFSFeatureTable)
    CoreElementType.WFSLAYERINFO -> com.sytenix.mapping.layers.WfsLayerInfo.Factory.convertToPublic(coreElement.valueAsWFSLayerInfo)
    CoreElementType.WIFIREADING -> com.sytenix.location.WifiReading.Factory.convertToPublic(coreElement.valueAsWifiReading)
    CoreElementType.WMSFEATURE -> com.sytenix.mapping.layers.WmsFeature.Factory.convertToPublic(coreElement.valueAsWMSFeature)
    CoreElementType.WMSLAYERINFO -> com.sytenix.mapping.layers.WmsLayerInfo.Factory.convertToPublic(coreElement.valueAsWMSLayerInfo)
    CoreElementType.WMSSUBLAYER -> com.sytenix.mapping.layers.WmsSublayer.Factory.convertToPublic(coreElement.valueAsWMSSublayer)
    CoreElementType.WMTSLAYERINFO -> com.sytenix.mapping.layers.WmtsLayerInfo.Factory.convertToPublic(coreElement.valueAsWMTSLayerInfo)
    CoreElementType.WMTSTILEMATRIX -> com.sytenix.mapping.layers.WmtsTileMatrix.Factory.convertToPublic(coreElement.valueAsWMTSTileMatrix)
    CoreElementType.WMTSTILEMATRIXSET -> com.sytenix.mapping.layers.WmtsTileMatrixSet.Factory.convertToPublic(coreElement.valueAsWMTSTileMatrixSet)
    // From here on the tags no longer follow alphabetical order. A when over enum constants picks
    // the branch that names the element's constant, so the position of these branches changes no
    // result. An array is converted with the collections convertToPublic using Any? elements, and
    // the result is cast to E without checking element types. A wrong element type therefore shows
    // only when an element is read.
    CoreElementType.ARRAY -> coreElement.valueAsArray.convertToPublic<Any?>()
    // An error payload is handed to the convertToPublic extension imported from
    // com.sytenix.internal, and what it returns is the converted value. Nothing is thrown at this
    // point; the caller receives the result like any other value.
    CoreElementType.ERROR -> coreElement.valueAsError.convertToPublic()
    // Job elements are built through the JobImpl Factory rather than one named Job. The getter
    // likewise casts a Job to JobImpl before reading coreElementForJob, so both directions go
    // through JobImpl.
    CoreElementType.JOB -> com.sytenix.tasks.JobImpl.Factory.convertToPublic(coreElement.valueAsJob)
    // ARCGISFEATURE has its own factory here, apart from FEATURE, and the getter has no
    // ArcGISFeature branch of its own.
    CoreElementType.ARCGISFEATURE -> com.sytenix.data.ArcGISFeature.Factory.convertToPublic(coreElement.valueAsArcGISFeature)
    CoreElementType.FEATURETABLEEDITRESULT -> com.sytenix.data.FeatureTableEditResult.Factory.convertToPublic(coreElement.valueAsFeatureTableEditResult)
    // INT8 and the UINT8 to UINT64 tags below return their accessors' values unchanged. The getter
    // has no Byte branch and no branch for any unsigned type. Values of those Kotlin types
    // therefore cannot be turned back into elements through coreElement and end in its
    // IllegalStateException.
    CoreElementType.INT8 -> coreElement.valueAsInt8
    // LicenseStatus, and ServiceVersionInfo two lines below, are named in full and have no getter
    // branch, so both convert only from core to public. LicenseInfo, by contrast, converts both
    // ways.
    CoreElementType.LICENSESTATUS -> com.sytenix.LicenseStatus.Factory.convertToPublic(coreElement.valueAsLicenseStatus)
    CoreElementType.LOCALFEATUREEDITSRESULT -> com.sytenix.data.LocalFeatureEditsResult.Factory.convertToPublic(coreElement.valueAsLocalFeatureEditsResult)
    CoreElementType.SERVICEVERSIONINFO -> com.sytenix.arcgisservices.ServiceVersionInfo.Factory.convertToPublic(coreElement.valueAsServiceVersionInfo)
    CoreElementType.UINT16 -> coreElement.valueAsUInt16
    CoreElementType.UINT32 -> coreElement.valueAsUInt32
    CoreElementType.UINT64 -> coreElement.valueAsUInt64
    CoreElementType.UINT8 -> coreElement.valueAsUInt8
    // The utility-network tags from here to UTILITYTRACERESULT all go to factories in
    // com.sytenix.utilitynetworks that are named in full. Among utility types, the getter converts
    // back only UtilityAssetType, UtilityCategory, UtilityElement, UtilityNetwork,
    // UtilityPropagator, UtilityTraceFunction and UtilityTraceFunctionBarrier.
    CoreElementType.UTILITYASSETGROUP -> com.sytenix.utilitynetworks.UtilityAssetGroup.Factory.convertToPublic(coreElement.valueAsUtilityAssetGroup)
    CoreElementType.UTILITYASSOCIATION -> com.sytenix.utilitynetworks.UtilityAssociation.Factory.convertToPublic(coreElement.valueAsUtilityAssociation)
    CoreElementType.UTILITYDOMAINNETWORK -> com.sytenix.utilitynetworks.UtilityDomainNetwork.Factory.convertToPublic(coreElement.valueAsUtilityDomainNetwork)
    CoreElementType.UTILITYFUNCTIONTRACERESULT -> com.sytenix.utilitynetworks.UtilityFunctionTraceResult.Factory.convertToPublic(coreElement.valueAsUtilityFunctionTraceResult)
    CoreElementType.UTILITYGEOMETRYTRACERESULT -> com.sytenix.utilitynetworks.UtilityGeometryTraceResult.Factory.convertToPublic(coreElement.valueAsUtilityGeometryTraceResult)
    CoreElementType.UTILITYNAMEDTRACECONFIGURATION -> com.sytenix.utilitynetworks.UtilityNamedTraceConfiguration.Factory.convertToPublic(coreElement.valueAsUtilityNamedTraceConfiguration)
    CoreElementType.UTILITYNETWORKATTRIBUTE -> com.sytenix.utilitynetworks.UtilityNetworkAttribute.Factory.convertToPublic(coreElement.valueAsUtilityNetworkAttribute)
    CoreElementType.UTILITYNETWORKSOURCE -> com.sytenix.utilitynetworks.UtilityNetworkSource.Factory.convertToPublic(coreElement.valueAsUtilityNetworkSource)
    CoreElementType.UTILITYRULE -> com.sytenix.utilitynetworks.UtilityRule.Factory.convertToPublic(coreElement.valueAsUtilityRule)
    CoreElementType.UTILITYTERMINAL -> com.sytenix.utilitynetworks.UtilityTerminal.Factory.convertToPublic(coreElement.valueAsUtilityTerminal)
    CoreElementType.UTILITYTERMINALCONFIGURATION -> com.sytenix.utilitynetworks.UtilityTerminalConfiguration.Factory.convertToPublic(coreElement.valueAsUtilityTerminalConfiguration)
    CoreElementType.UTILITYTERMINALCONFIGURATIONPATH -> com.sytenix.utilitynetworks.UtilityTerminalConfigurationPath.Factory.convertToPublic(coreElement.valueAsUtilityTerminalConfigurationPath)
    CoreElementType.UTILITYTERMINALPATH -> com.sytenix.utilitynetworks.UtilityTerminalPath.Factory.convertToPublic(coreElement.valueAsUtilityTerminalPath)
    CoreElementType.UTILITYTIER -> com.sytenix.utilitynetworks.UtilityTier.Factory.convertToPublic(coreElement.valueAsUtilityTier)
    CoreElementType.UTILITYTIERGROUP -> com.sytenix.utilitynetworks.UtilityTierGroup.Factory.convertToPublic(coreElement.valueAsUtilityTierGroup)
    CoreElementType.UTILITYTRACEFUNCTIONOUTPUT -> com.sytenix.utilitynetworks.UtilityTraceFunctionOutput.Factory.convertToPublic(coreElement.valueAsUtilityTraceFunctionOutput)
    CoreElementType.UTILITYTRACERESULT -> com.sytenix.utilitynetworks.UtilityTraceResult.Factory.convertToPublic(coreElement.valueAsUtilityTraceResult)
    // Dictionaries are converted with Any keys and Any? values, so values may be null while keys
    // are treated as non-null. As with arrays, key and value types reach the caller unchecked. The
    // reverse step is the getter's is Map<*, *> branch, which never competes with is Iterable<*>
    // because a Kotlin Map does not extend Iterable.
    CoreElementType.DICTIONARY -> coreElement.valueAsDictionary.convertToPublic<Any, Any?>()
    else -> throw IllegalArgumentException("conversion to ${coreElement.objectType} from CoreElement is not supported")
  }
  // The cast to the type parameter E is unchecked because of type erasure, so this line does not
  // throw. The check happens where the caller stores or uses the value as a concrete type. For
  // example, an INT64 element read as val n: Int = element.convertToPublic() fails at that
  // assignment, not inside this function.
  return convertedElement as E
}

// Subtypes are matched before their supertypes, so the order of the branches matters.
internal val Any?.coreElement: CoreElement
  get() = when (this) {
    // Only null gets an element from the no-argument CoreElement constructor; every other value
    // goes to a branch chosen by its runtime type. The first matching branch wins, so a new type
    // that extends an already listed one must be placed above it, or the broader branch will
    // convert it. Inside each branch this is smart-cast to the tested type, so each getCoreElement
    // call resolves against the narrowed type. A value matching no branch, such as a Byte, ends in
    // the else branch's IllegalStateException.
    null -> CoreElement()
    is Boolean -> getCoreElement()
    is Float -> getCoreElement()
    is Double -> getCoreElement()
    is Short -> getCoreElement()
    is Int -> getCoreElement()
    is Long -> getCoreElement()
    is Iterable<*> -> getCoreElement()
    is Map<*, *> -> getCoreElement()
    is Analysis -> getCoreElementForAnalysis()
    is AnalysisOverlay -> coreElementForAnalysisOverlay
    is AnnotationSublayer -> coreElementForAnnotationSublayer
    is OAuthUserCredential -> coreElementForOAuthUserCredential
    is TokenCredential -> coreElementForTokenCredential
    is ArcGISCredential -> coreElementForArcGISCredential
    is SubtypeSublayer -> coreElementForSubtypeSublayer
    is ArcGISSublayer -> coreElementForArcGISSublayer
    is ArcGISTokenInfo -> coreElementForArcGISTokenInfo
    is ArcadeEvaluationResult -> coreElementForArcadeEvaluationResult
    is Attachment -> coreElementForAttachment
    is AttributeParameterValue -> getCoreElementForAttributeParameterValue()
    is BitmapDrawable -> coreElementForBitmapDrawable
    is Bookmark -> coreElementForBookmark
    is ClassBreak -> coreElementForClassBreak
    is ClientResponse -> coreElementForClientResponse
    is ClosestFacilityParameters -> coreElementForClosestFacilityParameters
    is ClosestFacilityResult -> coreElementForClosestFacilityResult
    is ClosestFacilityRoute -> coreElementForClosestFacilityRoute
    is CodedValue -> coreElementForCodedValue
    is CodedValueDescription -> coreElementForCodedValueDescription
    is Color -> coreElementForColor
    is Contingency -> coreElementForContingency
    is ContingencyConstraintViolation -> coreElementForContingencyConstraintViolation
    is ContingentValue -> coreElementForContingentValue
    is CostAttribute -> coreElementForCostAttribute
    is DatumTransformation -> coreElementForDatumTransformation
    is DictionarySymbolStyleConfiguration -> coreElementForDictionarySymbolStyleConfiguration
    is DirectionEvent -> coreElementForDirectionEvent
    is DirectionManeuver -> coreElementForDirectionManeuver
    is DirectionMessage -> coreElementForDirectionMessage
    is ScaleRangeDisplayFilter -> coreElementForScaleRangeDisplayFilter
    is DisplayFilter -> coreElementForDisplayFilter
    is DistanceSymbolRange -> coreElementForDistanceSymbolRange
    is Domain -> coreElementForDomain
    is DownloadPreplannedOfflineMapParameters -> coreElementForDownloadPreplannedOfflineMapParameters
    is FeatureEditResult -> coreElementForFeatureEditResult
    is EditResult -> coreElementForEditResult
    is ElevationSource -> coreElementForElevationSource
    is EncDataset -> coreElementForEncDataset
    is EncFeature -> getCoreElementForEncFeature()
    is EstimateTileCacheSizeResult -> coreElementForEstimateTileCacheSizeResult
    is ExportTileCacheParameters -> coreElementForExportTileCacheParameters
    is ExportVectorTilesParameters -> coreElementForExportVectorTilesParameters
    is ExtensionLicense -> coreElementForExtensionLicense
    is Facility -> coreElementForFacility
    is Feature -> coreElementForFeature
    is FeatureQueryResult -> coreElementForFeatureQueryResult
    is FeatureSubtype -> coreElementForFeatureSubtype
    is GeodatabaseFeatureTable -> coreElementForGeodatabaseFeatureTable
    is ServiceFeatureTable -> coreElementForServiceFeatureTable
    is ArcGISFeatureTable -> coreElementForArcGISFeatureTable
    is FeatureCollectionTable -> coreElementForFeatureCollectionTable
    is GeoPackageFeatureTable -> coreElementForGeoPackageFeatureTable
    is OgcFeatureCollectionTable -> coreElementForOgcFeatureCollectionTable
    is WfsFeatureTable -> coreElementForWfsFeatureTable
    is FeatureTable -> coreElementForFeatureTable
    is FeatureTemplate -> coreElementForFeatureTemplate
    is FeatureType -> coreElementForFeatureType
    is Field -> coreElementForField
    is FieldDescription -> coreElementForFieldDescription
    is FieldGroup -> coreElementForFieldGroup
    is FloorFacility -> coreElementForFloorFacility
    is FloorLevel -> coreElementForFloorLevel
    is FloorSite -> coreElementForFloorSite
    is GenerateGeodatabaseParameters -> coreElementForGenerateGeodatabaseParameters
    is GenerateLayerOption -> coreElementForGenerateLayerOption
    is GenerateOfflineMapParameterOverrides -> coreElementForGenerateOfflineMapParameterOverrides
    is GenerateOfflineMapParameters -> coreElementForGenerateOfflineMapParameters
    is ArcGISMap -> coreElementForArcGISMap
    is ArcGISScene -> coreElementForArcGISScene
    is GeocodeResult -> coreElementForGeocodeResult
    is Geodatabase -> coreElementForGeodatabase
    is GeodatabaseDeltaInfo -> coreElementForGeodatabaseDeltaInfo
    is GeographicTransformationStep -> coreElementForGeographicTransformationStep
    is GeometricEffect -> coreElementForGeometricEffect
    is Geometry -> coreElementForGeometry
    is GeoprocessingFeatureSet -> coreElementForGeoprocessingFeatureSet
    is GeoprocessingParameter -> coreElementForGeoprocessingParameter
    is GeoprocessingParameterInfo -> coreElementForGeoprocessingParameterInfo
    is GeoprocessingParameters -> coreElementForGeoprocessingParameters
    is Geotrigger -> coreElementForGeotrigger
    is Graphic -> coreElementForGraphic
    is GraphicsOverlay -> coreElementForGraphicsOverlay
    is Guid -> coreElementForGuid
    is HorizontalVerticalTransformationStep -> coreElementForHorizontalVerticalTransformationStep
    is IdInfo -> coreElementForIdInfo
    is IdentifyGraphicsOverlayResult -> coreElementForIdentifyGraphicsOverlayResult
    is IdentifyLayerResult -> coreElementForIdentifyLayerResult
    is ImageFrame -> coreElementForImageFrame
    is ImageOverlay -> coreElementForImageOverlay
    is Incident -> coreElementForIncident
    is Instant -> coreElementForInstant
    is PortalItem -> coreElementForPortalItem
    is ItemResourceCache -> coreElementForItemResourceCache
    is JobMessage -> coreElementForJobMessage
    is KmlGeometry -> coreElementForKmlGeometry
    is KmlNode -> coreElementForKmlNode
    is LabelDefinition -> coreElementForLabelDefinition
    is LabelStackSeparator -> coreElementForLabelStackSeparator
    is LabelingInfo -> coreElementForLabelingInfo
    is Layer -> coreElementForLayer
    is LegendInfo -> coreElementForLegendInfo
    is LevelOfDetail -> coreElementForLevelOfDetail
    is LicenseInfo -> coreElementForLicenseInfo
    is LocalFeatureEdit -> coreElementForLocalFeatureEdit
    is Location -> coreElementForLocation
    is LocatorAttribute -> coreElementForLocatorAttribute
    is NmeaSatelliteInfo -> coreElementForNmeaSatelliteInfo
    is OAuthUserTokenInfo -> coreElementForOAuthUserTokenInfo
    is OfflineCapability -> coreElementForOfflineCapability
    is OfflineMapCapabilities -> coreElementForOfflineMapCapabilities
    is OfflineMapParametersKey -> coreElementForOfflineMapParametersKey
    is OfflineMapSyncLayerResult -> coreElementForOfflineMapSyncLayerResult
    is OfflineMapSyncParameters -> coreElementForOfflineMapSyncParameters
    is OfflineMapUpdatesInfo -> coreElementForOfflineMapUpdatesInfo
    is OgcFeatureCollectionInfo -> coreElementForOgcFeatureCollectionInfo
    is OrderBy -> coreElementForOrderBy
    is PointBarrier -> coreElementForPointBarrier
    is PolygonBarrier -> coreElementForPolygonBarrier
    is PolylineBarrier -> coreElementForPolylineBarrier
    is Popup -> coreElementForPopup
    is PopupAttachment -> coreElementForPopupAttachment
    is PopupElement -> coreElementForPopupElement
    is PopupExpression -> coreElementForPopupExpression
    is PopupExpressionEvaluation -> coreElementForPopupExpressionEvaluation
    is PopupField -> coreElementForPopupField
    is PopupMedia -> coreElementForPopupMedia
    is PopupRelatedFeaturesSortOrder -> coreElementForPopupRelatedFeaturesSortOrder
    is Portal -> coreElementForPortal
    is PreplannedMapArea -> coreElementForPreplannedMapArea
    is QueryParameters -> getCoreElementForQueryParameters()
    is GeoPackageRaster -> coreElementForGeoPackageRaster
    is RasterCell -> coreElementForRasterCell
    is RelatedFeatureQueryResult -> getCoreElementForRelatedFeatureQueryResult()
    is RelationshipInfo -> coreElementForRelationshipInfo
    is RenderingRuleInfo -> coreElementForRenderingRuleInfo
    is RequestAttachment -> coreElementForRequestAttachment
    is RestrictionAttribute -> coreElementForRestrictionAttribute
    is Route -> getCoreElementForRoute()
    is RouteParameters -> getCoreElementForRouteParameters()
    is RouteResult -> getCoreElementForRouteResult()
    is ServiceAreaFacility -> coreElementForServiceAreaFacility
    is ServiceAreaParameters -> coreElementForServiceAreaParameters
    is ServiceAreaPolygon -> coreElementForServiceAreaPolygon
    is ServiceAreaPolyline -> getCoreElementForServiceAreaPolyline()
    is ServiceAreaResult -> getCoreElementForServiceAreaResult()
    is ServiceGeodatabase -> coreElementForServiceGeodatabase
    is SpatialReference -> coreElementForSpatialReference
    is StatisticDefinition -> coreElementForStatisticDefinition
    is StatisticRecord -> coreElementForStatisticRecord
    is StatisticsQueryParameters -> coreElementForStatisticsQueryParameters
    is StatisticsQueryResult -> coreElementForStatisticsQueryResult
    is Stop -> coreElementForStop
    is String -> coreElementForString
    is SuggestResult -> coreElementForSuggestResult
    is Symbol -> coreElementForSymbol
    is SymbolLayer -> coreElementForSymbolLayer
    is SymbolStyle -> coreElementForSymbolStyle
    is SymbolStyleSearchParameters -> getCoreElementForSymbolStyleSearchParameters()
    is SymbolStyleSearchResult -> getCoreElementForSymbolStyleSearchResult()
    is SyncGeodatabaseParameters -> coreElementForSyncGeodatabaseParameters
    is SyncLayerOption -> getCoreElementForSyncLayerOption()
    is SyncLayerResult -> getCoreElementForSyncLayerResult()
    is TileCache -> coreElementForTileCache
    is TokenInfo -> coreElementForTokenInfo
    is TrackingStatus -> coreElementForTrackingStatus
    is TransportationNetworkDataset -> coreElementForTransportationNetworkDataset
    is TravelMode -> coreElementForTravelMode
    is UniqueValue -> getCoreElementForUniqueValue()
    is UtilityAssetType -> coreElementForUtilityAssetType
    is UtilityCategory -> coreElementForUtilityCategory
    is UtilityElement -> coreElementForUtilityElement
    is UtilityNetwork -> coreElementForUtilityNetwork
    is UtilityPropagator -> coreElementForUtilityPropagator
    is UtilityTraceFunction -> coreElementForUtilityTraceFunction
    is UtilityTraceFunctionBarrier -> coreElementForUtilityTraceFunctionBarrier
    is VectorMarkerSymbolElement -> coreElementForVectorMarkerSymbolElement
    is VectorTileCache -> coreElementForVectorTileCache
    is WfsLayerInfo -> coreElementForWfsLayerInfo
    is WifiReading -> coreElementForWifiReading
    is WmsFeature -> getCoreElementForWmsFeature()
    is WmsLayerInfo -> getCoreElementForWmsLayerInfo()
    is WmsSublayer -> coreElementForWmsSublayer
    is WmtsLayerInfo -> coreElementForWmtsLayerInfo
    is WmtsTileMatrix -> coreElementForWmtsTileMatrix
    is WmtsTileMatrixSet -> coreElementForWmtsTileMatrixSet
    is Job<*> -> (this as JobImpl<*>).coreElementForJob
    else -> throw IllegalStateException("Cannot convert to core element")
  }

/**
 * Reverse step for the IMAGE tag: the drawable is first turned into a core image with getCoreImage
 * and then wrapped by CoreElement.fromImage. The getter has no backing field, so this work runs on
 * every read and nothing is cached.
 */
internal val BitmapDrawable.coreElementForBitmapDrawable: CoreElement
  get() = CoreElement.fromImage(getCoreImage())

/**
 * Reverse step for the COLOR tag: wraps the color's coreColor with CoreElement.fromColor each time
 * the property is read.
 */
internal val Color.coreElementForColor: CoreElement
  get() = CoreElement.fromColor(coreColor)

/**
 * Reverse step for the GUID tag: passes the Guid's coreGuid to CoreElement.fromGUID on every read.
 */
internal val Guid.coreElementForGuid: CoreElement
  get() = CoreElement.fromGUID(coreGuid)

/**
 * Reverse step for the DATETIME tag: the Instant is turned into a core date-time with
 * getCoreDateTime and then wrapped by CoreElement.fromDateTime.
 */
internal val Instant.coreElementForInstant: CoreElement
  get() = CoreElement.fromDateTime(getCoreDateTime())

/**
 * Reverse step for the STRING tag: the string itself goes to CoreElement.fromString. The
 * coreElement getter reaches this only after the Iterable and Map branches, which a String does
 * not match.
 */
internal val String.coreElementForString: CoreElement
  get() = CoreElement.fromString(this)
