package com.sytenix.internal.coreextensions

import android.graphics.drawable.BitmapDrawable

import com.sytenix.Color
import com.sytenix.ExtensionLicense
import com.sytenix.coreElementForExtensionLicense
import com.sytenix.Guid
import com.sytenix.LicenseInfo
import com.sytenix.coreElementForLicenseInfo
import com.sytenix.analysis.Analysis
import com.sytenix.analysis.coreElementForAnalysis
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
import com.sytenix.data.coreElementForQueryParameters
import com.sytenix.data.RelatedFeatureQueryResult
import com.sytenix.data.coreElementForRelatedFeatureQueryResult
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
import com.sytenix.hydrography.coreElementForEncFeature
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.platformextensions.coreElement
import com.sytenix.internal.platformextensions.coreImage
import com.sytenix.internal.platformextensions.coreDateTime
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
import com.sytenix.mapping.layers.coreElementForWmsFeature
import com.sytenix.mapping.layers.WmsLayerInfo
import com.sytenix.mapping.layers.coreElementForWmsLayerInfo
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
import com.sytenix.mapping.symbology.coreElementForSymbolStyleSearchParameters
import com.sytenix.mapping.symbology.SymbolStyleSearchResult
import com.sytenix.mapping.symbology.coreElementForSymbolStyleSearchResult
import com.sytenix.mapping.symbology.UniqueValue
import com.sytenix.mapping.symbology.coreElementForUniqueValue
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
import com.sytenix.tasks.geodatabase.coreElementForSyncLayerOption
import com.sytenix.tasks.geodatabase.SyncLayerResult
import com.sytenix.tasks.geodatabase.coreElementForSyncLayerResult
import com.sytenix.tasks.geoprocessing.GeoprocessingParameterInfo
import com.sytenix.tasks.geoprocessing.coreElementForGeoprocessingParameterInfo
import com.sytenix.tasks.geoprocessing.GeoprocessingParameters
import com.sytenix.tasks.geoprocessing.coreElementForGeoprocessingParameters
import com.sytenix.tasks.geoprocessing.geoprocessingparameters.GeoprocessingFeatureSet
import com.sytenix.tasks.geoprocessing.geoprocessingparameters.coreElementForGeoprocessingFeatureSet
import com.sytenix.tasks.geoprocessing.geoprocessingparameters.GeoprocessingParameter
import com.sytenix.tasks.geoprocessing.geoprocessingparameters.coreElementForGeoprocessingParameter
import com.sytenix.tasks.networkanalysis.AttributeParameterValue
import com.sytenix.tasks.networkanalysis.coreElementForAttributeParameterValue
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
import com.sytenix.tasks.networkanalysis.coreElementForRoute
import com.sytenix.tasks.networkanalysis.RouteParameters
import com.sytenix.tasks.networkanalysis.coreElementForRouteParameters
import com.sytenix.tasks.networkanalysis.RouteResult
import com.sytenix.tasks.networkanalysis.coreElementForRouteResult
import com.sytenix.tasks.networkanalysis.ServiceAreaFacility
import com.sytenix.tasks.networkanalysis.coreElementForServiceAreaFacility
import com.sytenix.tasks.networkanalysis.ServiceAreaParameters
import com.sytenix.tasks.networkanalysis.coreElementForServiceAreaParameters
import com.sytenix.tasks.networkanalysis.ServiceAreaPolygon
import com.sytenix.tasks.networkanalysis.coreElementForServiceAreaPolygon
import com.sytenix.tasks.networkanalysis.ServiceAreaPolyline
import com.sytenix.tasks.networkanalysis.coreElementForServiceAreaPolyline
import com.sytenix.tasks.networkanalysis.ServiceAreaResult
import com.sytenix.tasks.networkanalysis.coreElementForServiceAreaResult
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

// Subtypes are matched before their supertypes, so the order of the branches matters.
internal val Any?.coreElement: CoreElement
  get() = when (this) {
    null -> CoreElement()
    is Boolean -> coreElement
    is Float -> coreElement
    is Double -> coreElement
    is Short -> coreElement
    is Int -> coreElement
    is Long -> coreElement
    is Iterable<*> -> coreElement
    is Map<*, *> -> coreElement
    is Analysis -> coreElementForAnalysis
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
    is AttributeParameterValue -> coreElementForAttributeParameterValue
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
    is EncFeature -> coreElementForEncFeature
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
    is QueryParameters -> coreElementForQueryParameters
    is GeoPackageRaster -> coreElementForGeoPackageRaster
    is RasterCell -> coreElementForRasterCell
    is RelatedFeatureQueryResult -> coreElementForRelatedFeatureQueryResult
    is RelationshipInfo -> coreElementForRelationshipInfo
    is RenderingRuleInfo -> coreElementForRenderingRuleInfo
    is RequestAttachment -> coreElementForRequestAttachment
    is RestrictionAttribute -> coreElementForRestrictionAttribute
    is Route -> coreElementForRoute
    is RouteParameters -> coreElementForRouteParameters
    is RouteResult -> coreElementForRouteResult
    is ServiceAreaFacility -> coreElementForServiceAreaFacility
    is ServiceAreaParameters -> coreElementForServiceAreaParameters
    is ServiceAreaPolygon -> coreElementForServiceAreaPolygon
    is ServiceAreaPolyline -> coreElementForServiceAreaPolyline
    is ServiceAreaResult -> coreElementForServiceAreaResult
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
    is SymbolStyleSearchParameters -> coreElementForSymbolStyleSearchParameters
    is SymbolStyleSearchResult -> coreElementForSymbolStyleSearchResult
    is SyncGeodatabaseParameters -> coreElementForSyncGeodatabaseParameters
    is SyncLayerOption -> coreElementForSyncLayerOption
    is SyncLayerResult -> coreElementForSyncLayerResult
    is TileCache -> coreElementForTileCache
    is TokenInfo -> coreElementForTokenInfo
    is TrackingStatus -> coreElementForTrackingStatus
    is TransportationNetworkDataset -> coreElementForTransportationNetworkDataset
    is TravelMode -> coreElementForTravelMode
    is UniqueValue -> coreElementForUniqueValue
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
    is WmsFeature -> coreElementForWmsFeature
    is WmsLayerInfo -> coreElementForWmsLayerInfo
    is WmsSublayer -> coreElementForWmsSublayer
    is WmtsLayerInfo -> coreElementForWmtsLayerInfo
    is WmtsTileMatrix -> coreElementForWmtsTileMatrix
    is WmtsTileMatrixSet -> coreElementForWmtsTileMatrixSet
    is Job -> (this as JobImpl).coreElementForJob
    else -> throw IllegalStateException("Cannot convert to core element")
  }

/**
 * The drawable is first turned into a core image, and only that image is handed to
 * CoreElement.fromImage. This is what the BitmapDrawable branch of coreElement calls.
 */
internal val BitmapDrawable.coreElementForBitmapDrawable: CoreElement
  get() = CoreElement.fromImage(coreImage)

/**
 * Colors go through their core color form and become a color element, not a numeric one. This is
 * what the Color branch of coreElement calls.
 */
internal val Color.coreElementForColor: CoreElement
  get() = CoreElement.fromColor(coreColor)

/**
 * A Guid is passed as a core GUID, so it arrives in core as a GUID element rather than a string.
 * This is what the Guid branch of coreElement calls.
 */
internal val Guid.coreElementForGuid: CoreElement
  get() = CoreElement.fromGUID(coreGuid)

/**
 * An Instant is passed as a core date-time, so it arrives in core as a date element, not as a
 * number or text. This is what the Instant branch of coreElement calls.
 */
internal val Instant.coreElementForInstant: CoreElement
  get() = CoreElement.fromDateTime(coreDateTime)

/**
 * Strings need no intermediate core type and are passed to CoreElement.fromString directly. Only a
 * null reference reaches the empty-element branch; every String value comes here.
 */
internal val String.coreElementForString: CoreElement
  get() = CoreElement.fromString(this)
