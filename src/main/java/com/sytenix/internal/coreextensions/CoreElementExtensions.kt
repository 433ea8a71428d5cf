package com.sytenix.internal.coreextensions

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType

// Converts a CoreElement into the public value that matches its object type.
@Suppress("UNCHECKED_CAST")
internal fun <E> CoreElement.convertToPublic(): E {
  // The caller picks E, and nothing here compares it with objectType. The result is exactly what
  // the matching branch produced. Numbers, booleans and strings are read straight from their
  // accessors. Date-times and images yield a property of the read value, NONE yields null, and
  // arrays, dictionaries and errors go through conversion helpers. Every other type is wrapped by
  // its public class's Factory.
  val coreElement = this
  // This when is an expression whose branches mix primitives, strings, null and wrapper objects,
  // so its type is Any? and every primitive result is boxed. Because of the else branch the
  // compiler does not require every CoreElementType constant to be listed. A constant with no
  // branch still compiles, then fails at run time with IllegalArgumentException naming the type.
  // Each constant should appear once, since a repeated constant never reaches its second branch.
  // Branch order carries no meaning, so new types can go anywhere in the list.
  val convertedElement = when (coreElement.objectType) {
    CoreElementType.BOOL -> coreElement.valueAsBool
    // FLOAT reads the 32-bit accessor and DOUBLE the 64-bit one, and no widening happens. A FLOAT
    // element requested as Double therefore fails with ClassCastException at the caller instead of
    // converting.
    CoreElementType.FLOAT -> coreElement.valueAsFloat32
    CoreElementType.DOUBLE -> coreElement.valueAsFloat64
    // INT16, INT32 and INT64 each keep their accessor's width. E must name that exact boxed type,
    // because a boxed number of one width is never cast to another.
    CoreElementType.INT16 -> coreElement.valueAsInt16
    CoreElementType.INT32 -> coreElement.valueAsInt32
    CoreElementType.INT64 -> coreElement.valueAsInt64
    CoreElementType.ANALYSIS -> com.sytenix.analysis.Analysis.Factory.convertToPublic(coreElement.valueAsAnalysis)
    CoreElementType.ANALYSIS_OVERLAY -> com.sytenix.mapping.view.AnalysisOverlay.Factory.convertToPublic(coreElement.valueAsAnalysisOverlay)
    CoreElementType.ANNOTATION_SUBLAYER -> com.sytenix.mapping.layers.AnnotationSublayer.Factory.convertToPublic(coreElement.valueAsAnnotationSublayer)
    CoreElementType.ARCADE_EVALUATION_RESULT -> com.sytenix.arcade.ArcadeEvaluationResult.Factory.convertToPublic(coreElement.valueAsArcadeEvaluationResult)
    CoreElementType.ARC_GIS_CREDENTIAL -> com.sytenix.httpcore.authentication.ArcGISCredential.Factory.convertToPublic(coreElement.valueAsArcGISCredential)
    // Related tags such as ARC_GIS_FEATURE_TABLE, FEATURE_TABLE and GEODATABASE_FEATURE_TABLE, or
    // FEATURE and ARC_GIS_FEATURE, each pick a different Factory. The tag carried by the element
    // decides which Factory runs, not the type the caller requests.
    CoreElementType.ARC_GIS_FEATURE_TABLE -> com.sytenix.data.ArcGISFeatureTable.Factory.convertToPublic(coreElement.valueAsArcGISFeatureTable)
    CoreElementType.ARC_GIS_SUBLAYER -> com.sytenix.mapping.layers.ArcGISSublayer.Factory.convertToPublic(coreElement.valueAsArcGISSublayer)
    CoreElementType.ARC_GIS_TOKEN_INFO -> com.sytenix.httpcore.authentication.ArcGISTokenInfo.Factory.convertToPublic(coreElement.valueAsArcGISTokenInfo)
    CoreElementType.ATTACHMENT -> com.sytenix.data.Attachment.Factory.convertToPublic(coreElement.valueAsAttachment)
    CoreElementType.ATTRIBUTE_PARAMETER_VALUE -> com.sytenix.tasks.networkanalysis.AttributeParameterValue.Factory.convertToPublic(coreElement.valueAsAttributeParameterValue)
    CoreElementType.BOOKMARK -> com.sytenix.mapping.Bookmark.Factory.convertToPublic(coreElement.valueAsBookmark)
    CoreElementType.CLASS_BREAK -> com.sytenix.mapping.symbology.ClassBreak.Factory.convertToPublic(coreElement.valueAsClassBreak)
    CoreElementType.CLIENT_RESPONSE -> com.sytenix.mapping.ClientResponse.Factory.convertToPublic(coreElement.valueAsClientResponse)
    CoreElementType.CLOSEST_FACILITY_PARAMETERS -> com.sytenix.tasks.networkanalysis.ClosestFacilityParameters.Factory.convertToPublic(coreElement.valueAsClosestFacilityParameters)
    CoreElementType.CLOSEST_FACILITY_RESULT -> com.sytenix.tasks.networkanalysis.ClosestFacilityResult.Factory.convertToPublic(coreElement.valueAsClosestFacilityResult)
    CoreElementType.CLOSEST_FACILITY_ROUTE -> com.sytenix.tasks.networkanalysis.ClosestFacilityRoute.Factory.convertToPublic(coreElement.valueAsClosestFacilityRoute)
    CoreElementType.CODED_VALUE -> com.sytenix.data.CodedValue.Factory.convertToPublic(coreElement.valueAsCodedValue)
    CoreElementType.CODED_VALUE_DESCRIPTION -> com.sytenix.data.CodedValueDescription.Factory.convertToPublic(coreElement.valueAsCodedValueDescription)
    CoreElementType.COLOR -> com.sytenix.Color.Factory.convertToPublic(coreElement.valueAsColor)
    CoreElementType.CONTINGENCY -> com.sytenix.data.Contingency.Factory.convertToPublic(coreElement.valueAsContingency)
    CoreElementType.CONTINGENCY_CONSTRAINT_VIOLATION -> com.sytenix.data.ContingencyConstraintViolation.Factory.convertToPublic(coreElement.valueAsContingencyConstraintViolation)
    CoreElementType.CONTINGENT_VALUE -> com.sytenix.data.ContingentValue.Factory.convertToPublic(coreElement.valueAsContingentValue)
    CoreElementType.COST_ATTRIBUTE -> com.sytenix.tasks.networkanalysis.CostAttribute.Factory.convertToPublic(coreElement.valueAsCostAttribute)
    // A date-time yields its instant property rather than a wrapper, so E for DATE_TIME must be
    // the type of that property.
    CoreElementType.DATE_TIME -> coreElement.valueAsDateTime.instant
    CoreElementType.DATUM_TRANSFORMATION -> com.sytenix.geometry.DatumTransformation.Factory.convertToPublic(coreElement.valueAsDatumTransformation)
    CoreElementType.DICTIONARY_SYMBOL_STYLE_CONFIGURATION -> com.sytenix.mapping.symbology.DictionarySymbolStyleConfiguration.Factory.convertToPublic(coreElement.valueAsDictionarySymbolStyleConfiguration)
    CoreElementType.DIRECTION_EVENT -> com.sytenix.tasks.networkanalysis.DirectionEvent.Factory.convertToPublic(coreElement.valueAsDirectionEvent)
    CoreElementType.DIRECTION_MANEUVER -> com.sytenix.tasks.networkanalysis.DirectionManeuver.Factory.convertToPublic(coreElement.valueAsDirectionManeuver)
    CoreElementType.DIRECTION_MESSAGE -> com.sytenix.tasks.networkanalysis.DirectionMessage.Factory.convertToPublic(coreElement.valueAsDirectionMessage)
    CoreElementType.DISPLAY_FILTER -> com.sytenix.mapping.layers.DisplayFilter.Factory.convertToPublic(coreElement.valueAsDisplayFilter)
    CoreElementType.DISTANCE_SYMBOL_RANGE -> com.sytenix.mapping.symbology.DistanceSymbolRange.Factory.convertToPublic(coreElement.valueAsDistanceSymbolRange)
    CoreElementType.DOMAIN -> com.sytenix.data.Domain.Factory.convertToPublic(coreElement.valueAsDomain)
    CoreElementType.DOWNLOAD_PREPLANNED_OFFLINE_MAP_PARAMETERS -> com.sytenix.tasks.offlinemaptask.DownloadPreplannedOfflineMapParameters.Factory.convertToPublic(coreElement.valueAsDownloadPreplannedOfflineMapParameters)
    CoreElementType.EDIT_RESULT -> com.sytenix.data.EditResult.Factory.convertToPublic(coreElement.valueAsEditResult)
    CoreElementType.ELEVATION_SOURCE -> com.sytenix.mapping.ElevationSource.Factory.convertToPublic(coreElement.valueAsElevationSource)
    CoreElementType.ENCDATASET -> com.sytenix.hydrography.EncDataset.Factory.convertToPublic(coreElement.valueAsENCDataset)
    CoreElementType.ENCFEATURE -> com.sytenix.hydrography.EncFeature.Factory.convertToPublic(coreElement.valueAsENCFeature)
    CoreElementType.ESTIMATE_TILE_CACHE_SIZE_RESULT -> com.sytenix.tasks.tilecache.EstimateTileCacheSizeResult.Factory.convertToPublic(coreElement.valueAsEstimateTileCacheSizeResult)
    CoreElementType.EXPORT_TILE_CACHE_PARAMETERS -> com.sytenix.tasks.tilecache.ExportTileCacheParameters.Factory.convertToPublic(coreElement.valueAsExportTileCacheParameters)
    CoreElementType.EXPORT_VECTOR_TILES_PARAMETERS -> com.sytenix.tasks.exportvectortiles.ExportVectorTilesParameters.Factory.convertToPublic(coreElement.valueAsExportVectorTilesParameters)
    CoreElementType.EXTENSION_LICENSE -> com.sytenix.ExtensionLicense.Factory.convertToPublic(coreElement.valueAsExtensionLicense)
    CoreElementType.FACILITY -> com.sytenix.tasks.networkanalysis.Facility.Factory.convertToPublic(coreElement.valueAsFacility)
    CoreElementType.FEATURE -> com.sytenix.data.Feature.Factory.convertToPublic(coreElement.valueAsFeature)
    CoreElementType.FEATURE_COLLECTION_TABLE -> com.sytenix.data.FeatureCollectionTable.Factory.convertToPublic(coreElement.valueAsFeatureCollectionTable)
    CoreElementType.FEATURE_EDIT_RESULT -> com.sytenix.data.FeatureEditResult.Factory.convertToPublic(coreElement.valueAsFeatureEditResult)
    CoreElementType.FEATURE_QUERY_RESULT -> com.sytenix.data.FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)
    CoreElementType.FEATURE_SUBTYPE -> com.sytenix.data.FeatureSubtype.Factory.convertToPublic(coreElement.valueAsFeatureSubtype)
    CoreElementType.FEATURE_TABLE -> com.sytenix.data.FeatureTable.Factory.convertToPublic(coreElement.valueAsFeatureTable)
    CoreElementType.FEATURE_TEMPLATE -> com.sytenix.data.FeatureTemplate.Factory.convertToPublic(coreElement.valueAsFeatureTemplate)
    CoreElementType.FEATURE_TYPE -> com.sytenix.data.FeatureType.Factory.convertToPublic(coreElement.valueAsFeatureType)
    CoreElementType.FIELD -> com.sytenix.data.Field.Factory.convertToPublic(coreElement.valueAsField)
    CoreElementType.FIELD_DESCRIPTION -> com.sytenix.data.FieldDescription.Factory.convertToPublic(coreElement.valueAsFieldDescription)
    CoreElementType.FIELD_GROUP -> com.sytenix.data.FieldGroup.Factory.convertToPublic(coreElement.valueAsFieldGroup)
    CoreElementType.FLOOR_FACILITY -> com.sytenix.mapping.floor.FloorFacility.Factory.convertToPublic(coreElement.valueAsFloorFacility)
    CoreElementType.FLOOR_LEVEL -> com.sytenix.mapping.floor.FloorLevel.Factory.convertToPublic(coreElement.valueAsFloorLevel)
    CoreElementType.FLOOR_SITE -> com.sytenix.mapping.floor.FloorSite.Factory.convertToPublic(coreElement.valueAsFloorSite)
    CoreElementType.GENERATE_GEODATABASE_PARAMETERS -> com.sytenix.tasks.geodatabase.GenerateGeodatabaseParameters.Factory.convertToPublic(coreElement.valueAsGenerateGeodatabaseParameters)
    CoreElementType.GENERATE_LAYER_OPTION -> com.sytenix.tasks.geodatabase.GenerateLayerOption.Factory.convertToPublic(coreElement.valueAsGenerateLayerOption)
    CoreElementType.GENERATE_OFFLINE_MAP_PARAMETER_OVERRIDES -> com.sytenix.tasks.offlinemaptask.GenerateOfflineMapParameterOverrides.Factory.convertToPublic(coreElement.valueAsGenerateOfflineMapParameterOverrides)
    CoreElementType.GENERATE_OFFLINE_MAP_PARAMETERS -> com.sytenix.tasks.offlinemaptask.GenerateOfflineMapParameters.Factory.convertToPublic(coreElement.valueAsGenerateOfflineMapParameters)
    CoreElementType.GEOCODE_RESULT -> com.sytenix.tasks.geocode.GeocodeResult.Factory.convertToPublic(coreElement.valueAsGeocodeResult)
    CoreElementType.GEODATABASE -> com.sytenix.data.Geodatabase.Factory.convertToPublic(coreElement.valueAsGeodatabase)
    CoreElementType.GEODATABASE_DELTA_INFO -> com.sytenix.tasks.geodatabase.GeodatabaseDeltaInfo.Factory.convertToPublic(coreElement.valueAsGeodatabaseDeltaInfo)
    CoreElementType.GEODATABASE_FEATURE_TABLE -> com.sytenix.data.GeodatabaseFeatureTable.Factory.convertToPublic(coreElement.valueAsGeodatabaseFeatureTable)
    CoreElementType.GEOGRAPHIC_TRANSFORMATION_STEP -> com.sytenix.geometry.GeographicTransformationStep.Factory.convertToPublic(coreElement.valueAsGeographicTransformationStep)
    CoreElementType.GEOMETRIC_EFFECT -> com.sytenix.mapping.symbology.GeometricEffect.Factory.convertToPublic(coreElement.valueAsGeometricEffect)
    // Base types such as Geometry, Layer, Symbol and FeatureTable go through the base class's
    // Factory. A caller asking for a narrower E depends on the concrete object that Factory
    // returns, since nothing here checks it.
    CoreElementType.GEOMETRY -> com.sytenix.geometry.Geometry.Factory.convertToPublic(coreElement.valueAsGeometry)
    CoreElementType.GEOPACKAGE_FEATURE_TABLE -> com.sytenix.data.GeoPackageFeatureTable.Factory.convertToPublic(coreElement.valueAsGeoPackageFeatureTable)
    CoreElementType.GEOPACKAGE_RASTER -> com.sytenix.raster.GeoPackageRaster.Factory.convertToPublic(coreElement.valueAsGeoPackageRaster)
    CoreElementType.GEOPROCESSING_FEATURE_SET -> com.sytenix.tasks.geoprocessing.geoprocessingparameters.GeoprocessingFeatureSet.Factory.convertToPublic(coreElement.valueAsGeoprocessingFeatureSet)
    CoreElementType.GEOPROCESSING_PARAMETER -> com.sytenix.tasks.geoprocessing.geoprocessingparameters.GeoprocessingParameter.Factory.convertToPublic(coreElement.valueAsGeoprocessingParameter)
    CoreElementType.GEOPROCESSING_PARAMETER_INFO -> com.sytenix.tasks.geoprocessing.GeoprocessingParameterInfo.Factory.convertToPublic(coreElement.valueAsGeoprocessingParameterInfo)
    CoreElementType.GEOPROCESSING_PARAMETERS -> com.sytenix.tasks.geoprocessing.GeoprocessingParameters.Factory.convertToPublic(coreElement.valueAsGeoprocessingParameters)
    CoreElementType.GEOTRIGGER -> com.sytenix.geotriggers.Geotrigger.Factory.convertToPublic(coreElement.valueAsGeotrigger)
    CoreElementType.GRAPHIC -> com.sytenix.mapping.view.Graphic.Factory.convertToPublic(coreElement.valueAsGraphic)
    CoreElementType.GRAPHICS_OVERLAY -> com.sytenix.mapping.view.GraphicsOverlay.Factory.convertToPublic(coreElement.valueAsGraphicsOverlay)
    CoreElementType.GUID -> com.sytenix.Guid.Factory.convertToPublic(coreElement.valueAsGUID)
    CoreElementType.HORIZONTAL_VERTICAL_TRANSFORMATION_STEP -> com.sytenix.geometry.HorizontalVerticalTransformationStep.Factory.convertToPublic(coreElement.valueAsHorizontalVerticalTransformationStep)
    CoreElementType.IDENTIFY_GRAPHICS_OVERLAY_RESULT -> com.sytenix.mapping.view.IdentifyGraphicsOverlayResult.Factory.convertToPublic(coreElement.valueAsIdentifyGraphicsOverlayResult)
    CoreElementType.IDENTIFY_LAYER_RESULT -> com.sytenix.mapping.view.IdentifyLayerResult.Factory.convertToPublic(coreElement.valueAsIdentifyLayerResult)
    CoreElementType.IDINFO -> com.sytenix.arcgisservices.IdInfo.Factory.convertToPublic(coreElement.valueAsIdInfo)
    // An image yields its bitmapDrawable property rather than a wrapper, so E for IMAGE must be
    // that drawable type.
    CoreElementType.IMAGE -> coreElement.valueAsImage.bitmapDrawable
    CoreElementType.IMAGE_FRAME -> com.sytenix.mapping.view.ImageFrame.Factory.convertToPublic(coreElement.valueAsImageFrame)
    CoreElementType.IMAGE_OVERLAY -> com.sytenix.mapping.view.ImageOverlay.Factory.convertToPublic(coreElement.valueAsImageOverlay)
    CoreElementType.INCIDENT -> com.sytenix.tasks.networkanalysis.Incident.Factory.convertToPublic(coreElement.valueAsIncident)
    CoreElementType.ITEM_RESOURCE_CACHE -> com.sytenix.tasks.exportvectortiles.ItemResourceCache.Factory.convertToPublic(coreElement.valueAsItemResourceCache)
    CoreElementType.JOB_MESSAGE -> com.sytenix.tasks.JobMessage.Factory.convertToPublic(coreElement.valueAsJobMessage)
    CoreElementType.KMLGEOMETRY -> com.sytenix.mapping.kml.KmlGeometry.Factory.convertToPublic(coreElement.valueAsKMLGeometry)
    CoreElementType.KMLNODE -> com.sytenix.mapping.kml.KmlNode.Factory.convertToPublic(coreElement.valueAsKMLNode)
    CoreElementType.LABEL_DEFINITION -> com.sytenix.mapping.labeling.LabelDefinition.Factory.convertToPublic(coreElement.valueAsLabelDefinition)
    CoreElementType.LABELING_INFO -> com.sytenix.mapping.labeling.LabelingInfo.Factory.convertToPublic(coreElement.valueAsLabelingInfo)
    CoreElementType.LABEL_STACK_SEPARATOR -> com.sytenix.mapping.labeling.LabelStackSeparator.Factory.convertToPublic(coreElement.valueAsLabelStackSeparator)
    CoreElementType.LAYER -> com.sytenix.mapping.layers.Layer.Factory.convertToPublic(coreElement.valueAsLayer)
    CoreElementType.LEGEND_INFO -> com.sytenix.mapping.layers.LegendInfo.Factory.convertToPublic(coreElement.valueAsLegendInfo)
    CoreElementType.LEVEL_OF_DETAIL -> com.sytenix.arcgisservices.LevelOfDetail.Factory.convertToPublic(coreElement.valueAsLevelOfDetail)
    CoreElementType.LICENSE_INFO -> com.sytenix.LicenseInfo.Factory.convertToPublic(coreElement.valueAsLicenseInfo)
    CoreElementType.LOCAL_FEATURE_EDIT -> com.sytenix.data.LocalFeatureEdit.Factory.convertToPublic(coreElement.valueAsLocalFeatureEdit)
    CoreElementType.LOCATION -> com.sytenix.location.Location.Factory.convertToPublic(coreElement.valueAsLocation)
    CoreElementType.LOCATOR_ATTRIBUTE -> com.sytenix.tasks.geocode.LocatorAttribute.Factory.convertToPublic(coreElement.valueAsLocatorAttribute)
    CoreElementType.MAP -> com.sytenix.mapping.ArcGISMap.Factory.convertToPublic(coreElement.valueAsMap)
    CoreElementType.MAP_SERVICE_IMAGE_FORMAT -> com.sytenix.mapping.layers.MapServiceImageFormat.Factory.convertToPublic(coreElement.valueAsMapServiceImageFormat)
    CoreElementType.NMEASATELLITE_INFO -> com.sytenix.location.NmeaSatelliteInfo.Factory.convertToPublic(coreElement.valueAsNMEASatelliteInfo)
    // NONE yields null directly, without reading any value accessor.
    CoreElementType.NONE -> null
    CoreElementType.OAUTH_USER_CREDENTIAL -> com.sytenix.httpcore.authentication.OAuthUserCredential.Factory.convertToPublic(coreElement.valueAsOAuthUserCredential)
    CoreElementType.OAUTH_USER_TOKEN_INFO -> com.sytenix.httpcore.authentication.OAuthUserTokenInfo.Factory.convertToPublic(coreElement.valueAsOAuthUserTokenInfo)
    CoreElementType.OFFLINE_CAPABILITY -> com.sytenix.tasks.offlinemaptask.OfflineCapability.Factory.convertToPublic(coreElement.valueAsOfflineCapability)
    CoreElementType.OFFLINE_MAP_CAPABILITIES -> com.sytenix.tasks.offlinemaptask.OfflineMapCapabilities.Factory.convertToPublic(coreElement.valueAsOfflineMapCapabilities)
    CoreElementType.OFFLINE_MAP_PARAMETERS_KEY -> com.sytenix.tasks.offlinemaptask.OfflineMapParametersKey.Factory.convertToPublic(coreElement.valueAsOfflineMapParametersKey)
    CoreElementType.OFFLINE_MAP_SYNC_LAYER_RESULT -> com.sytenix.tasks.offlinemaptask.OfflineMapSyncLayerResult.Factory.convertToPublic(coreElement.valueAsOfflineMapSyncLayerResult)
    CoreElementType.OFFLINE_MAP_SYNC_PARAMETERS -> com.sytenix.tasks.offlinemaptask.OfflineMapSyncParameters.Factory.convertToPublic(coreElement.valueAsOfflineMapSyncParameters)
    CoreElementType.OFFLINE_MAP_UPDATES_INFO -> com.sytenix.tasks.offlinemaptask.OfflineMapUpdatesInfo.Factory.convertToPublic(coreElement.valueAsOfflineMapUpdatesInfo)
    CoreElementType.OGCFEATURE_COLLECTION_INFO -> com.sytenix.mapping.layers.OgcFeatureCollectionInfo.Factory.convertToPublic(coreElement.valueAsOGCFeatureCollectionInfo)
    CoreElementType.OGCFEATURE_COLLECTION_TABLE -> com.sytenix.data.OgcFeatureCollectionTable.Factory.convertToPublic(coreElement.valueAsOGCFeatureCollectionTable)
    CoreElementType.ORDER_BY -> com.sytenix.data.OrderBy.Factory.convertToPublic(coreElement.valueAsOrderBy)
    CoreElementType.POINT_BARRIER -> com.sytenix.tasks.networkanalysis.PointBarrier.Factory.convertToPublic(coreElement.valueAsPointBarrier)
    CoreElementType.POLYGON_BARRIER -> com.sytenix.tasks.networkanalysis.PolygonBarrier.Factory.convertToPublic(coreElement.valueAsPolygonBarrier)
    CoreElementType.POLYLINE_BARRIER -> com.sytenix.tasks.networkanalysis.PolylineBarrier.Factory.convertToPublic(coreElement.valueAsPolylineBarrier)
    CoreElementType.POPUP -> com.sytenix.mapping.popup.Popup.Factory.convertToPublic(coreElement.valueAsPopup)
    CoreElementType.POPUP_ATTACHMENT -> com.sytenix.mapping.popup.PopupAttachment.Factory.convertToPublic(coreElement.valueAsPopupAttachment)
    CoreElementType.POPUP_ELEMENT -> com.sytenix.mapping.popup.PopupElement.Factory.convertToPublic(coreElement.valueAsPopupElement)
    CoreElementType.POPUP_EXPRESSION -> com.sytenix.mapping.popup.PopupExpression.Factory.convertToPublic(coreElement.valueAsPopupExpression)
    CoreElementType.POPUP_EXPRESSION_EVALUATION -> com.sytenix.mapping.popup.PopupExpressionEvaluation.Factory.convertToPublic(coreElement.valueAsPopupExpressionEvaluation)
    CoreElementType.POPUP_FIELD -> com.sytenix.mapping.popup.PopupField.Factory.convertToPublic(coreElement.valueAsPopupField)
    CoreElementType.POPUP_MEDIA -> com.sytenix.mapping.popup.PopupMedia.Factory.convertToPublic(coreElement.valueAsPopupMedia)
    CoreElementType.POPUP_RELATED_FEATURES_SORT_ORDER -> com.sytenix.mapping.popup.PopupRelatedFeaturesSortOrder.Factory.convertToPublic(coreElement.valueAsPopupRelatedFeaturesSortOrder)
    CoreElementType.PORTAL -> com.sytenix.portal.Portal.Factory.convertToPublic(coreElement.valueAsPortal)
    CoreElementType.PORTAL_ITEM -> com.sytenix.mapping.PortalItem.Factory.convertToPublic(coreElement.valueAsPortalItem)
    CoreElementType.PREPLANNED_MAP_AREA -> com.sytenix.tasks.offlinemaptask.PreplannedMapArea.Factory.convertToPublic(coreElement.valueAsPreplannedMapArea)
    CoreElementType.QUERY_PARAMETERS -> com.sytenix.data.QueryParameters.Factory.convertToPublic(coreElement.valueAsQueryParameters)
    CoreElementType.RASTER_CELL -> com.sytenix.mapping.layers.RasterCell.Factory.convertToPublic(coreElement.valueAsRasterCell)
    CoreElementType.RELATED_FEATURE_QUERY_RESULT -> com.sytenix.data.RelatedFeatureQueryResult.Factory.convertToPublic(coreElement.valueAsRelatedFeatureQueryResult)
    CoreElementType.RELATIONSHIP_CONSTRAINT_VIOLATION -> com.sytenix.data.RelationshipConstraintViolation.Factory.convertToPublic(coreElement.valueAsRelationshipConstraintViolation)
    CoreElementType.RELATIONSHIP_INFO -> com.sytenix.arcgisservices.RelationshipInfo.Factory.convertToPublic(coreElement.valueAsRelationshipInfo)
    CoreElementType.RENDERING_RULE_INFO -> com.sytenix.arcgisservices.RenderingRuleInfo.Factory.convertToPublic(coreElement.valueAsRenderingRuleInfo)
    CoreElementType.REQUEST_ATTACHMENT -> com.sytenix.mapping.RequestAttachment.Factory.convertToPublic(coreElement.valueAsRequestAttachment)
    CoreElementType.RESTRICTION_ATTRIBUTE -> com.sytenix.tasks.networkanalysis.RestrictionAttribute.Factory.convertToPublic(coreElement.valueAsRestrictionAttribute)
    CoreElementType.ROUTE -> com.sytenix.tasks.networkanalysis.Route.Factory.convertToPublic(coreElement.valueAsRoute)
    CoreElementType.ROUTE_PARAMETERS -> com.sytenix.tasks.networkanalysis.RouteParameters.Factory.convertToPublic(coreElement.valueAsRouteParameters)
    CoreElementType.ROUTE_RESULT -> com.sytenix.tasks.networkanalysis.RouteResult.Factory.convertToPublic(coreElement.valueAsRouteResult)
    CoreElementType.SCALE_RANGE_DISPLAY_FILTER -> com.sytenix.mapping.layers.ScaleRangeDisplayFilter.Factory.convertToPublic(coreElement.valueAsScaleRangeDisplayFilter)
    CoreElementType.SCENE -> com.sytenix.mapping.ArcGISScene.Factory.convertToPublic(coreElement.valueAsScene)
    CoreElementType.SERVICE_AREA_FACILITY -> com.sytenix.tasks.networkanalysis.ServiceAreaFacility.Factory.convertToPublic(coreElement.valueAsServiceAreaFacility)
    CoreElementType.SERVICE_AREA_PARAMETERS -> com.sytenix.tasks.networkanalysis.ServiceAreaParameters.Factory.convertToPublic(coreElement.valueAsServiceAreaParameters)
    CoreElementType.SERVICE_AREA_POLYGON -> com.sytenix.tasks.networkanalysis.ServiceAreaPolygon.Factory.convertToPublic(coreElement.valueAsServiceAreaPolygon)
    CoreElementType.SERVICE_AREA_POLYLINE -> com.sytenix.tasks.networkanalysis.ServiceAreaPolyline.Factory.convertToPublic(coreElement.valueAsServiceAreaPolyline)
    CoreElementType.SERVICE_AREA_RESULT -> com.sytenix.tasks.networkanalysis.ServiceAreaResult.Factory.convertToPublic(coreElement.valueAsServiceAreaResult)
    CoreElementType.SERVICE_FEATURE_TABLE -> com.sytenix.data.ServiceFeatureTable.Factory.convertToPublic(coreElement.valueAsServiceFeatureTable)
    CoreElementType.SPATIAL_REFERENCE -> com.sytenix.geometry.SpatialReference.Factory.convertToPublic(coreElement.valueAsSpatialReference)
    CoreElementType.STATISTIC_DEFINITION -> com.sytenix.data.StatisticDefinition.Factory.convertToPublic(coreElement.valueAsStatisticDefinition)
    CoreElementType.STATISTIC_RECORD -> com.sytenix.data.StatisticRecord.Factory.convertToPublic(coreElement.valueAsStatisticRecord)
    CoreElementType.STATISTICS_QUERY_PARAMETERS -> com.sytenix.data.StatisticsQueryParameters.Factory.convertToPublic(coreElement.valueAsStatisticsQueryParameters)
    CoreElementType.STATISTICS_QUERY_RESULT -> com.sytenix.data.StatisticsQueryResult.Factory.convertToPublic(coreElement.valueAsStatisticsQueryResult)
    CoreElementType.STOP -> com.sytenix.tasks.networkanalysis.Stop.Factory.convertToPublic(coreElement.valueAsStop)
    CoreElementType.STRING -> coreElement.valueAsString
    CoreElementType.SUBTYPE_SUBLAYER -> com.sytenix.mapping.layers.SubtypeSublayer.Factory.convertToPublic(coreElement.valueAsSubtypeSublayer)
    CoreElementType.SUGGEST_RESULT -> com.sytenix.tasks.geocode.SuggestResult.Factory.convertToPublic(coreElement.valueAsSuggestResult)
    CoreElementType.SYMBOL -> com.sytenix.mapping.symbology.Symbol.Factory.convertToPublic(coreElement.valueAsSymbol)
    CoreElementType.SYMBOL_LAYER -> com.sytenix.mapping.symbology.SymbolLayer.Factory.convertToPublic(coreElement.valueAsSymbolLayer)
    CoreElementType.SYMBOL_STYLE -> com.sytenix.mapping.symbology.SymbolStyle.Factory.convertToPublic(coreElement.valueAsSymbolStyle)
    CoreElementType.SYMBOL_STYLE_SEARCH_PARAMETERS -> com.sytenix.mapping.symbology.SymbolStyleSearchParameters.Factory.convertToPublic(coreElement.valueAsSymbolStyleSearchParameters)
    CoreElementType.SYMBOL_STYLE_SEARCH_RESULT -> com.sytenix.mapping.symbology.SymbolStyleSearchResult.Factory.convertToPublic(coreElement.valueAsSymbolStyleSearchResult)
    CoreElementType.SYNC_GEODATABASE_PARAMETERS -> com.sytenix.tasks.geodatabase.SyncGeodatabaseParameters.Factory.convertToPublic(coreElement.valueAsSyncGeodatabaseParameters)
    CoreElementType.SYNC_LAYER_OPTION -> com.sytenix.tasks.geodatabase.SyncLayerOption.Factory.convertToPublic(coreElement.valueAsSyncLayerOption)
    CoreElementType.SYNC_LAYER_RESULT -> com.sytenix.tasks.geodatabase.SyncLayerResult.Factory.convertToPublic(coreElement.valueAsSyncLayerResult)
    CoreElementType.TILE_CACHE -> com.sytenix.mapping.layers.TileCache.Factory.convertToPublic(coreElement.valueAsTileCache)
    CoreElementType.TILE_IMAGE_FORMAT -> com.sytenix.mapping.layers.TileImageFormat.Factory.convertToPublic(coreElement.valueAsTileImageFormat)
    CoreElementType.TOKEN_CREDENTIAL -> com.sytenix.httpcore.authentication.TokenCredential.Factory.convertToPublic(coreElement.valueAsTokenCredential)
    CoreElementType.TOKEN_INFO -> com.sytenix.httpcore.authentication.TokenInfo.Factory.convertToPublic(coreElement.valueAsTokenInfo)
    CoreElementType.TRACKING_STATUS -> com.sytenix.navigation.TrackingStatus.Factory.convertToPublic(coreElement.valueAsTrackingStatus)
    CoreElementType.TRANSPORTATION_NETWORK_DATASET -> com.sytenix.data.TransportationNetworkDataset.Factory.convertToPublic(coreElement.valueAsTransportationNetworkDataset)
    CoreElementType.TRAVEL_MODE -> com.sytenix.tasks.networkanalysis.TravelMode.Factory.convertToPublic(coreElement.valueAsTravelMode)
    CoreElementType.UNIQUE_VALUE -> com.sytenix.mapping.symbology.UniqueValue.Factory.convertToPublic(coreElement.valueAsUniqueValue)
    CoreElementType.UTILITY_ASSET_TYPE -> com.sytenix.utilitynetworks.UtilityAssetType.Factory.convertToPublic(coreElement.valueAsUtilityAssetType)
    CoreElementType.UTILITY_CATEGORY -> com.sytenix.utilitynetworks.UtilityCategory.Factory.convertToPublic(coreElement.valueAsUtilityCategory)
    CoreElementType.UTILITY_ELEMENT -> com.sytenix.utilitynetworks.UtilityElement.Factory.convertToPublic(coreElement.valueAsUtilityElement)
    CoreElementType.UTILITY_NETWORK -> com.sytenix.utilitynetworks.UtilityNetwork.Factory.convertToPublic(coreElement.valueAsUtilityNetwork)
    CoreElementType.UTILITY_PROPAGATOR -> com.sytenix.utilitynetworks.UtilityPropagator.Factory.convertToPublic(coreElement.valueAsUtilityPropagator)
    CoreElementType.UTILITY_TRACE_FUNCTION -> com.sytenix.utilitynetworks.UtilityTraceFunction.Factory.convertToPublic(coreElement.valueAsUtilityTraceFunction)
    CoreElementType.UTILITY_TRACE_FUNCTION_BARRIER -> com.sytenix.utilitynetworks.UtilityTraceFunctionBarrier.Factory.convertToPublic(coreElement.valueAsUtilityTraceFunctionBarrier)
    CoreElementType.UTILITY_TRACE_RESULT_TYPE -> com.sytenix.utilitynetworks.UtilityTraceResultType.Factory.convertToPublic(coreElement.valueAsUtilityTraceResultType)
    CoreElementType.VECTOR_MARKER_SYMBOL_ELEMENT -> com.sytenix.mapping.symbology.VectorMarkerSymbolElement.Factory.convertToPublic(coreElement.valueAsVectorMarkerSymbolElement)
    CoreElementType.VECTOR_TILE_CACHE -> com.sytenix.mapping.layers.vectortiles.VectorTileCache.Factory.convertToPublic(coreElement.valueAsVectorTileCache)
    CoreElementType.WFSFEATURE_TABLE -> com.sytenix.data.WfsFeatureTable.Factory.convertToPublic(coreElement.valueAsWFSFeatureTable)
    CoreElementType.WFSLAYER_INFO -> com.sytenix.mapping.layers.WfsLayerInfo.Factory.convertToPublic(coreElement.valueAsWFSLayerInfo)
    CoreElementType.WIFI_READING -> com.sytenix.location.WifiReading.Factory.convertToPublic(coreElement.valueAsWifiReading)
    CoreElementType.WMSFEATURE -> com.sytenix.mapping.layers.WmsFeature.Factory.convertToPublic(coreElement.valueAsWMSFeature)
    CoreElementType.WMSLAYER_INFO -> com.sytenix.mapping.layers.WmsLayerInfo.Factory.convertToPublic(coreElement.valueAsWMSLayerInfo)
    CoreElementType.WMSSUBLAYER -> com.sytenix.mapping.layers.WmsSublayer.Factory.convertToPublic(coreElement.valueAsWMSSublayer)
    CoreElementType.WMTSLAYER_INFO -> com.sytenix.mapping.layers.WmtsLayerInfo.Factory.convertToPublic(coreElement.valueAsWMTSLayerInfo)
    CoreElementType.WMTSTILE_MATRIX -> com.sytenix.mapping.layers.WmtsTileMatrix.Factory.convertToPublic(coreElement.valueAsWMTSTileMatrix)
    CoreElementType.WMTSTILE_MATRIX_SET -> com.sytenix.mapping.layers.WmtsTileMatrixSet.Factory.convertToPublic(coreElement.valueAsWMTSTileMatrixSet)
    // Arrays convert recursively through the collection helper. The element type is not known at
    // this point, so Any? is passed. The caller's E fixes the result's static type only through
    // the unchecked cast below, so the elements are not checked against it here.
    CoreElementType.ARRAY -> coreElement.valueAsArray.convertToPublic<Any?>()
    // An error element becomes the returned value here, not a thrown exception. A caller that can
    // receive ERROR gets it as the result and has to test for it itself.
    CoreElementType.ERROR -> coreElement.valueAsError.convertToPublic()
    // Jobs are built through JobImpl's Factory, so E for JOB must be a type that JobImpl's result
    // satisfies.
    CoreElementType.JOB -> com.sytenix.tasks.JobImpl.Factory.convertToPublic(coreElement.valueAsJob)
    CoreElementType.ARC_GIS_FEATURE -> com.sytenix.data.ArcGISFeature.Factory.convertToPublic(coreElement.valueAsArcGISFeature)
    CoreElementType.FEATURE_TABLE_EDIT_RESULT -> com.sytenix.data.FeatureTableEditResult.Factory.convertToPublic(coreElement.valueAsFeatureTableEditResult)
    // INT8 and the UINT8 to UINT64 branches below return their accessor's value unchanged. Nothing
    // here checks range or converts sign, so E must match the accessor's own type.
    CoreElementType.INT8 -> coreElement.valueAsInt8
    CoreElementType.LICENSE_STATUS -> com.sytenix.LicenseStatus.Factory.convertToPublic(coreElement.valueAsLicenseStatus)
    CoreElementType.LOCAL_FEATURE_EDITS_RESULT -> com.sytenix.data.LocalFeatureEditsResult.Factory.convertToPublic(coreElement.valueAsLocalFeatureEditsResult)
    CoreElementType.SERVICE_VERSION_INFO -> com.sytenix.arcgisservices.ServiceVersionInfo.Factory.convertToPublic(coreElement.valueAsServiceVersionInfo)
    CoreElementType.UINT16 -> coreElement.valueAsUInt16
    CoreElementType.UINT32 -> coreElement.valueAsUInt32
    CoreElementType.UINT64 -> coreElement.valueAsUInt64
    CoreElementType.UINT8 -> coreElement.valueAsUInt8
    CoreElementType.UTILITY_ASSET_GROUP -> com.sytenix.utilitynetworks.UtilityAssetGroup.Factory.convertToPublic(coreElement.valueAsUtilityAssetGroup)
    CoreElementType.UTILITY_ASSOCIATION -> com.sytenix.utilitynetworks.UtilityAssociation.Factory.convertToPublic(coreElement.valueAsUtilityAssociation)
    CoreElementType.UTILITY_DOMAIN_NETWORK -> com.sytenix.utilitynetworks.UtilityDomainNetwork.Factory.convertToPublic(coreElement.valueAsUtilityDomainNetwork)
    CoreElementType.UTILITY_FUNCTION_TRACE_RESULT -> com.sytenix.utilitynetworks.UtilityFunctionTraceResult.Factory.convertToPublic(coreElement.valueAsUtilityFunctionTraceResult)
    CoreElementType.UTILITY_GEOMETRY_TRACE_RESULT -> com.sytenix.utilitynetworks.UtilityGeometryTraceResult.Factory.convertToPublic(coreElement.valueAsUtilityGeometryTraceResult)
    CoreElementType.UTILITY_NAMED_TRACE_CONFIGURATION -> com.sytenix.utilitynetworks.UtilityNamedTraceConfiguration.Factory.convertToPublic(coreElement.valueAsUtilityNamedTraceConfiguration)
    CoreElementType.UTILITY_NETWORK_ATTRIBUTE -> com.sytenix.utilitynetworks.UtilityNetworkAttribute.Factory.convertToPublic(coreElement.valueAsUtilityNetworkAttribute)
    CoreElementType.UTILITY_NETWORK_SOURCE -> com.sytenix.utilitynetworks.UtilityNetworkSource.Factory.convertToPublic(coreElement.valueAsUtilityNetworkSource)
    CoreElementType.UTILITY_RULE -> com.sytenix.utilitynetworks.UtilityRule.Factory.convertToPublic(coreElement.valueAsUtilityRule)
    CoreElementType.UTILITY_TERMINAL -> com.sytenix.utilitynetworks.UtilityTerminal.Factory.convertToPublic(coreElement.valueAsUtilityTerminal)
    CoreElementType.UTILITY_TERMINAL_CONFIGURATION -> com.sytenix.utilitynetworks.UtilityTerminalConfiguration.Factory.convertToPublic(coreElement.valueAsUtilityTerminalConfiguration)
    CoreElementType.UTILITY_TERMINAL_CONFIGURATION_PATH -> com.sytenix.utilitynetworks.UtilityTerminalConfigurationPath.Factory.convertToPublic(coreElement.valueAsUtilityTerminalConfigurationPath)
    CoreElementType.UTILITY_TERMINAL_PATH -> com.sytenix.utilitynetworks.UtilityTerminalPath.Factory.convertToPublic(coreElement.valueAsUtilityTerminalPath)
    CoreElementType.UTILITY_TIER -> com.sytenix.utilitynetworks.UtilityTier.Factory.convertToPublic(coreElement.valueAsUtilityTier)
    CoreElementType.UTILITY_TIER_GROUP -> com.sytenix.utilitynetworks.UtilityTierGroup.Factory.convertToPublic(coreElement.valueAsUtilityTierGroup)
    CoreElementType.UTILITY_TRACE_FUNCTION_OUTPUT -> com.sytenix.utilitynetworks.UtilityTraceFunctionOutput.Factory.convertToPublic(coreElement.valueAsUtilityTraceFunctionOutput)
    CoreElementType.UTILITY_TRACE_RESULT -> com.sytenix.utilitynetworks.UtilityTraceResult.Factory.convertToPublic(coreElement.valueAsUtilityTraceResult)
    // Dictionaries also convert recursively. As with arrays, E decides the key and value types
    // only through the unchecked cast below.
    CoreElementType.DICTIONARY -> coreElement.valueAsDictionary.convertToPublic()
    else -> throw IllegalArgumentException("conversion to ${coreElement.objectType} from CoreElement is not supported")
  }
  // The cast is unchecked. E is erased at run time, so no check happens here, and a wrong E only
  // fails with ClassCastException where the caller first uses the value as that type. For NONE the
  // value is null, and null passes this cast for any E, so a caller that can receive NONE must
  // declare E nullable.
  return convertedElement as E
}
