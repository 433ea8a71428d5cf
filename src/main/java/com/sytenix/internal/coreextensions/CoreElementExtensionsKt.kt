/*
 * Builds per-type conversion lambdas between Kotlin values and CoreElement wrappers, so a caller
 * picks the conversion once from a type and then applies it to many values of that type.
 * toElementLambda goes inward: from a CoreElementType it returns a lambda that casts its argument
 * to the matching primitive, String or Core* class and passes it to the matching CoreElement
 * factory. toPublicLambda goes outward: from the objectType of a sample CoreElement it returns a
 * lambda that either calls a primitive getter or calls convertToPublic with a fixed public class
 * on the element it is given. Neither function keeps state; the only link between a lambda and its
 * inputs is the type chosen when it was built, so callers must keep passing values of that type.
 * The two tables cover different sets of types, and an unsupported type fails at different
 * moments: inward only when the lambda is called, outward as soon as the lambda is requested.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.*
import com.sytenix.data.Attachment
import com.sytenix.data.CodedValue
import com.sytenix.data.Feature
import com.sytenix.data.FeatureCollection
import com.sytenix.data.FeatureCollectionTable
import com.sytenix.data.FeatureQueryResult
import com.sytenix.data.FeatureTable
import com.sytenix.data.FeatureTableEditResult
import com.sytenix.data.Geodatabase
import com.sytenix.data.GeodatabaseFeatureTable
import com.sytenix.geometry.SpatialReference
import com.sytenix.geotriggers.Geotrigger
import com.sytenix.location.Location
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.Basemap
import com.sytenix.mapping.PortalItem
import com.sytenix.mapping.labeling.LabelDefinition
import com.sytenix.mapping.layers.vectortiles.VectorTileCache
import com.sytenix.mapping.symbology.PictureMarkerSymbol
import com.sytenix.mapping.symbology.Symbol
import com.sytenix.mapping.view.Graphic
import com.sytenix.mapping.view.GraphicsOverlay
import com.sytenix.mapping.view.IdentifyLayerResult
import com.sytenix.navigation.RouteTracker
import com.sytenix.raster.Raster
import com.sytenix.tasks.geocode.GeocodeResult
import com.sytenix.tasks.networkanalysis.RouteTask

/**
 * Returns a lambda that wraps a value of this element type in a [CoreElement].
 */
fun <E> CoreElementType.toElementLambda(): (E) -> CoreElement {
// The when picks a branch from the receiver once, and every branch only builds a lambda, so no
// cast or factory call runs until the lambda is invoked. Each cast checks against the concrete
// class named in its branch, so a value of the wrong class, or null, throws at call time, not when
// the lambda is created.
return when (this) {
    // Boolean values arrive boxed through the generic parameter and the cast unboxes them, so true
    // passed as Any is accepted, while a String such as "true" is rejected rather than parsed.
    CoreElementType.BOOL -> { element -> CoreElement.fromBool(element as Boolean) }
    // as never converts between Float and Double: 1.5f passes this FLOAT32 cast, but 1.5 is a
    // Double and throws ClassCastException.
    CoreElementType.FLOAT32 -> { element -> CoreElement.fromFloat32(element as Float) }
    CoreElementType.FLOAT64 -> { element -> CoreElement.fromFloat64(element as Double) }
    // A boxed Int is not a Short, so passing the literal 5 here throws ClassCastException, and the
    // caller must pass 5.toShort() instead.
    CoreElementType.INT16 -> { element -> CoreElement.fromInt16(element as Short) }
    // Plain Kotlin integer literals such as 5 are Int, so this is the only integer branch that
    // accepts them without an explicit conversion.
    CoreElementType.INT32 -> { element -> CoreElement.fromInt32(element as Int) }
    // The same rule applies to 64-bit values: 5 fails this cast, while 5L reaches fromInt64.
    CoreElementType.INT64 -> { element -> CoreElement.fromInt64(element as Long) }
    // From here on, branches expect the Core* classes from the jni package rather than the public
    // classes imported above. The public types are used only by toPublicLambda.
    CoreElementType.ANALYSIS -> { element -> CoreElement.fromAnalysis(element as CoreAnalysis) }
    CoreElementType.ANALYSISOVERLAY -> { element -> CoreElement.fromAnalysisOverlay(element as CoreAnalysisOverlay) }
    CoreElementType.ANNOTATIONSUBLAYER -> { element -> CoreElement.fromAnnotationSublayer(element as CoreAnnotationSublayer) }
    CoreElementType.ARCADEEVALUATIONRESULT -> { element -> CoreElement.fromArcadeEvaluationResult(element as CoreArcadeEvaluationResult) }
    CoreElementType.ARCGISCREDENTIAL -> { element -> CoreElement.fromArcGISCredential(element as CoreArcGISCredential) }
    CoreElementType.ARCGISFEATURETABLE -> { element -> CoreElement.fromArcGISFeatureTable(element as CoreArcGISFeatureTable) }
    CoreElementType.ARCGISSUBLAYER -> { element -> CoreElement.fromArcGISSublayer(element as CoreArcGISSublayer) }
    CoreElementType.ARCGISTOKENINFO -> { element -> CoreElement.fromArcGISTokenInfo(element as CoreArcGISTokenInfo) }
    // ATTACHMENT is handled by both tables, but the classes differ: this branch takes a
    // CoreAttachment in, while toPublicLambda's ATTACHMENT branch returns the result of
    // convertToPublic<Attachment>.
    CoreElementType.ATTACHMENT -> { element -> CoreElement.fromAttachment(element as CoreAttachment) }
    CoreElementType.ATTRIBUTEPARAMETERVALUE -> { element -> CoreElement.fromAttributeParameterValue(element as CoreAttributeParameterValue) }
    CoreElementType.BOOKMARK -> { element -> CoreElement.fromBookmark(element as CoreBookmark) }
    CoreElementType.CLASSBREAK -> { element -> CoreElement.fromClassBreak(element as CoreClassBreak) }
    CoreElementType.CLIENTRESPONSE -> { element -> CoreElement.fromClientResponse(element as CoreClientResponse) }
    CoreElementType.CLOSESTFACILITYPARAMETERS -> { element -> CoreElement.fromClosestFacilityParameters(element as CoreClosestFacilityParameters) }
    CoreElementType.CLOSESTFACILITYRESULT -> { element -> CoreElement.fromClosestFacilityResult(element as CoreClosestFacilityResult) }
    CoreElementType.CLOSESTFACILITYROUTE -> { element -> CoreElement.fromClosestFacilityRoute(element as CoreClosestFacilityRoute) }
    CoreElementType.CODEDVALUE -> { element -> CoreElement.fromCodedValue(element as CoreCodedValue) }
    CoreElementType.CODEDVALUEDESCRIPTION -> { element -> CoreElement.fromCodedValueDescription(element as CoreCodedValueDescription) }
    CoreElementType.COLOR -> { element -> CoreElement.fromColor(element as CoreColor) }
    CoreElementType.CONTINGENCY -> { element -> CoreElement.fromContingency(element as CoreContingency) }
    CoreElementType.CONTINGENCYCONSTRAINTVIOLATION -> { element -> CoreElement.fromContingencyConstraintViolation(element as CoreContingencyConstraintViolation) }
    CoreElementType.CONTINGENTVALUE -> { element -> CoreElement.fromContingentValue(element as CoreContingentValue) }
    CoreElementType.COSTATTRIBUTE -> { element -> CoreElement.fromCostAttribute(element as CoreCostAttribute) }
    // Date-time values must already be CoreDateTime objects; the cast accepts no standard Java or
    // Kotlin time type.
    CoreElementType.DATETIME -> { element -> CoreElement.fromDateTime(element as CoreDateTime) }
    CoreElementType.DATUMTRANSFORMATION -> { element -> CoreElement.fromDatumTransformation(element as CoreDatumTransformation) }
    CoreElementType.DICTIONARYSYMBOLSTYLECONFIGURATION -> { element -> CoreElement.fromDictionarySymbolStyleConfiguration(element as CoreDictionarySymbolStyleConfiguration) }
    CoreElementType.DIRECTIONEVENT -> { element -> CoreElement.fromDirectionEvent(element as CoreDirectionEvent) }
    CoreElementType.DIRECTIONMANEUVER -> { element -> CoreElement.fromDirectionManeuver(element as CoreDirectionManeuver) }
    CoreElementType.DIRECTIONMESSAGE -> { element -> CoreElement.fromDirectionMessage(element as CoreDirectionMessage) }
    CoreElementType.DISPLAYFILTER -> { element -> CoreElement.fromDisplayFilter(element as CoreDisplayFilter) }
    CoreElementType.DISTANCESYMBOLRANGE -> { element -> CoreElement.fromDistanceSymbolRange(element as CoreDistanceSymbolRange) }
    CoreElementType.DOMAIN -> { element -> CoreElement.fromDomain(element as CoreDomain) }
    CoreElementType.DOWNLOADPREPLANNEDOFFLINEMAPPARAMETERS -> { element -> CoreElement.fromDownloadPreplannedOfflineMapParameters(element as CoreDownloadPreplannedOfflineMapParameters) }
    CoreElementType.EDITRESULT -> { element -> CoreElement.fromEditResult(element as CoreEditResult) }
    CoreElementType.ELEVATIONSOURCE -> { element -> CoreElement.fromElevationSource(element as CoreElevationSource) }
    CoreElementType.ENCDATASET -> { element -> CoreElement.fromENCDataset(element as CoreENCDataset) }
    CoreElementType.ENCFEATURE -> { element -> CoreElement.fromENCFeature(element as CoreENCFeature) }
    CoreElementType.ESTIMATETILECACHESIZERESULT -> { element -> CoreElement.fromEstimateTileCacheSizeResult(element as CoreEstimateTileCacheSizeResult) }
    CoreElementType.EXPORTTILECACHEPARAMETERS -> { element -> CoreElement.fromExportTileCacheParameters(element as CoreExportTileCacheParameters) }
    CoreElementType.EXPORTVECTORTILESPARAMETERS -> { element -> CoreElement.fromExportVectorTilesParameters(element as CoreExportVectorTilesParameters) }
    CoreElementType.EXTENSIONLICENSE -> { element -> CoreElement.fromExtensionLicense(element as CoreExtensionLicense) }
    CoreElementType.FACILITY -> { element -> CoreElement.fromFacility(element as CoreFacility) }
    CoreElementType.FEATURE -> { element -> CoreElement.fromFeature(element as CoreFeature) }
    CoreElementType.FEATURECOLLECTIONTABLE -> { element -> CoreElement.fromFeatureCollectionTable(element as CoreFeatureCollectionTable) }
    CoreElementType.FEATUREEDITRESULT -> { element -> CoreElement.fromFeatureEditResult(element as CoreFeatureEditResult) }
    CoreElementType.FEATUREQUERYRESULT -> { element -> CoreElement.fromFeatureQueryResult(element as CoreFeatureQueryResult) }
    CoreElementType.FEATURESUBTYPE -> { element -> CoreElement.fromFeatureSubtype(element as CoreFeatureSubtype) }
    // The branch is chosen by the CoreElementType, not by the runtime class of the element. A
    // table reaches fromFeatureTable under FEATURETABLE only if it passes the CoreFeatureTable
    // cast, while GEODATABASEFEATURETABLE, SERVICEFEATURETABLE and the other table types have
    // branches of their own.
    CoreElementType.FEATURETABLE -> { element -> CoreElement.fromFeatureTable(element as CoreFeatureTable) }
    CoreElementType.FEATURETEMPLATE -> { element -> CoreElement.fromFeatureTemplate(element as CoreFeatureTemplate) }
    CoreElementType.FEATURETYPE -> { element -> CoreElement.fromFeatureType(element as CoreFeatureType) }
    CoreElementType.FIELD -> { element -> CoreElement.fromField(element as CoreField) }
    CoreElementType.FIELDDESCRIPTION -> { element -> CoreElement.fromFieldDescription(element as CoreFieldDescription) }
    CoreElementType.FIELDGROUP -> { element -> CoreElement.fromFieldGroup(element as CoreFieldGroup) }
    CoreElementType.FLOORFACILITY -> { element -> CoreElement.fromFloorFacility(element as CoreFloorFacility) }
    CoreElementType.FLOORLEVEL -> { element -> CoreElement.fromFloorLevel(element as CoreFloorLevel) }
    CoreElementType.FLOORSITE -> { element -> CoreElement.fromFloorSite(element as CoreFloorSite) }
    CoreElementType.GENERATEGEODATABASEPARAMETERS -> { element -> CoreElement.fromGenerateGeodatabaseParameters(element as CoreGenerateGeodatabaseParameters) }
    CoreElementType.GENERATELAYEROPTION -> { element -> CoreElement.fromGenerateLayerOption(element as CoreGenerateLayerOption) }
    CoreElementType.GENERATEOFFLINEMAPPARAMETEROVERRIDES -> { element -> CoreElement.fromGenerateOfflineMapParameterOverrides(element as CoreGenerateOfflineMapParameterOverrides) }
    CoreElementType.GENERATEOFFLINEMAPPARAMETERS -> { element -> CoreElement.fromGenerateOfflineMapParameters(element as CoreGenerateOfflineMapParameters) }
    CoreElementType.GEOCODERESULT -> { element -> CoreElement.fromGeocodeResult(element as CoreGeocodeResult) }
    CoreElementType.GEODATABASE -> { element -> CoreElement.fromGeodatabase(element as CoreGeodatabase) }
    CoreElementType.GEODATABASEDELTAINFO -> { element -> CoreElement.fromGeodatabaseDeltaInfo(element as CoreGeodatabaseDeltaInfo) }
    CoreElementType.GEODATABASEFEATURETABLE -> { element -> CoreElement.fromGeodatabaseFeatureTable(element as CoreGeodatabaseFeatureTable) }
    CoreElementType.GEOGRAPHICTRANSFORMATIONSTEP -> { element -> CoreElement.fromGeographicTransformationStep(element as CoreGeographicTransformationStep) }
    CoreElementType.GEOMETRICEFFECT -> { element -> CoreElement.fromGeometricEffect(element as CoreGeometricEffect) }
    // Every geometry kind shares this one GEOMETRY branch, which checks only that the element is a
    // CoreGeometry.
    CoreElementType.GEOMETRY -> { element -> CoreElement.fromGeometry(element as CoreGeometry) }
    CoreElementType.GEOPACKAGEFEATURETABLE -> { element -> CoreElement.fromGeoPackageFeatureTable(element as CoreGeoPackageFeatureTable) }
    CoreElementType.GEOPACKAGERASTER -> { element -> CoreElement.fromGeoPackageRaster(element as CoreGeoPackageRaster) }
    CoreElementType.GEOPROCESSINGFEATURESET -> { element -> CoreElement.fromGeoprocessingFeatureSet(element as CoreGeoprocessingFeatureSet) }
    CoreElementType.GEOPROCESSINGPARAMETER -> { element -> CoreElement.fromGeoprocessingParameter(element as CoreGeoprocessingParameter) }
    CoreElementType.GEOPROCESSINGPARAMETERINFO -> { element -> CoreElement.fromGeoprocessingParameterInfo(element as CoreGeoprocessingParameterInfo) }
    CoreElementType.GEOPROCESSINGPARAMETERS -> { element -> CoreElement.fromGeoprocessingParameters(element as CoreGeoprocessingParameters) }
    // GEOTRIGGER also has an outward branch in toPublicLambda, but this cast accepts only
    // CoreGeotrigger instances. A value obtained as a public Geotrigger therefore cannot be
    // assumed to pass here.
    CoreElementType.GEOTRIGGER -> { element -> CoreElement.fromGeotrigger(element as CoreGeotrigger) }
    CoreElementType.GRAPHIC -> { element -> CoreElement.fromGraphic(element as CoreGraphic) }
    CoreElementType.GRAPHICSOVERLAY -> { element -> CoreElement.fromGraphicsOverlay(element as CoreGraphicsOverlay) }
    // GUIDs go in as CoreGUID objects; a String holding a GUID fails this cast instead of being
    // routed to fromString.
    CoreElementType.GUID -> { element -> CoreElement.fromGUID(element as CoreGUID) }
    CoreElementType.HORIZONTALVERTICALTRANSFORMATIONSTEP -> { element -> CoreElement.fromHorizontalVerticalTransformationStep(element as CoreHorizontalVerticalTransformationStep) }
    CoreElementType.IDENTIFYGRAPHICSOVERLAYRESULT -> { element -> CoreElement.fromIdentifyGraphicsOverlayResult(element as CoreIdentifyGraphicsOverlayResult) }
    CoreElementType.IDENTIFYLAYERRESULT -> { element -> CoreElement.fromIdentifyLayerResult(element as CoreIdentifyLayerResult) }
    CoreElementType.IDINFO -> { element -> CoreElement.fromIdInfo(element as CoreIdInfo) }
    CoreElementType.IMAGE -> { element -> CoreElement.fromImage(element as CoreImage) }
    CoreElementType.IMAGEFRAME -> { element -> CoreElement.fromImageFrame(element as CoreImageFrame) }
    CoreElementType.IMAGEOVERLAY -> { element -> CoreElement.fromImageOverlay(element as CoreImageOverlay) }
    CoreElementType.INCIDENT -> { element -> CoreElement.fromIncident(element as CoreIncident) }
    CoreElementType.ITEMRESOURCECACHE -> { element -> CoreElement.fromItemResourceCache(element as CoreItemResourceCache) }
    CoreElementType.JOBMESSAGE -> { element -> CoreElement.fromJobMessage(element as CoreJobMessage) }
    CoreElementType.KMLGEOMETRY -> { element -> CoreElement.fromKMLGeometry(element as CoreKMLGeometry) }
    CoreElementType.KMLNODE -> { element -> CoreElement.fromKMLNode(element as CoreKMLNode) }
    CoreElementType.LABELDEFINITION -> { element -> CoreElement.fromLabelDefinition(element as CoreLabelDefinition) }
    CoreElementType.LABELINGINFO -> { element -> CoreElement.fromLabelingInfo(element as CoreLabelingInfo) }
    CoreElementType.LABELSTACKSEPARATOR -> { element -> CoreElement.fromLabelStackSeparator(element as CoreLabelStackSeparator) }
    CoreElementType.LAYER -> { element -> CoreElement.fromLayer(element as CoreLayer) }
    CoreElementType.LEGENDINFO -> { element -> CoreElement.fromLegendInfo(element as CoreLegendInfo) }
    CoreElementType.LEVELOFDETAIL -> { element -> CoreElement.fromLevelOfDetail(element as CoreLevelOfDetail) }
    CoreElementType.LICENSEINFO -> { element -> CoreElement.fromLicenseInfo(element as CoreLicenseInfo) }
    CoreElementType.LOCALFEATUREEDIT -> { element -> CoreElement.fromLocalFeatureEdit(element as CoreLocalFeatureEdit) }
    CoreElementType.LOCATION -> { element -> CoreElement.fromLocation(element as CoreLocation) }
    CoreElementType.LOCATORATTRIBUTE -> { element -> CoreElement.fromLocatorAttribute(element as CoreLocatorAttribute) }
    CoreElementType.MAP -> { element -> CoreElement.fromMap(element as CoreMap) }
    CoreElementType.MAPSERVICEIMAGEFORMAT -> { element -> CoreElement.fromMapServiceImageFormat(element as CoreMapServiceImageFormat) }
    CoreElementType.NMEASATELLITEINFO -> { element -> CoreElement.fromNMEASatelliteInfo(element as CoreNMEASatelliteInfo) }
    CoreElementType.OAUTHUSERCREDENTIAL -> { element -> CoreElement.fromOAuthUserCredential(element as CoreOAuthUserCredential) }
    CoreElementType.OAUTHUSERTOKENINFO -> { element -> CoreElement.fromOAuthUserTokenInfo(element as CoreOAuthUserTokenInfo) }
    CoreElementType.OFFLINECAPABILITY -> { element -> CoreElement.fromOfflineCapability(element as CoreOfflineCapability) }
    CoreElementType.OFFLINEMAPCAPABILITIES -> { element -> CoreElement.fromOfflineMapCapabilities(element as CoreOfflineMapCapabilities) }
    CoreElementType.OFFLINEMAPPARAMETERSKEY -> { element -> CoreElement.fromOfflineMapParametersKey(element as CoreOfflineMapParametersKey) }
    CoreElementType.OFFLINEMAPSYNCLAYERRESULT -> { element -> CoreElement.fromOfflineMapSyncLayerResult(element as CoreOfflineMapSyncLayerResult) }
    CoreElementType.OFFLINEMAPSYNCPARAMETERS -> { element -> CoreElement.fromOfflineMapSyncParameters(element as CoreOfflineMapSyncParameters) }
    CoreElementType.OFFLINEMAPUPDATESINFO -> { element -> CoreElement.fromOfflineMapUpdatesInfo(element as CoreOfflineMapUpdatesInfo) }
    CoreElementType.OGCFEATURECOLLECTIONINFO -> { element -> CoreElement.fromOGCFeatureCollectionInfo(element as CoreOGCFeatureCollectionInfo) }
    CoreElementType.OGCFEATURECOLLECTIONTABLE -> { element -> CoreElement.fromOGCFeatureCollectionTable(element as CoreOGCFeatureCollectionTable) }
    CoreElementType.ORDERBY -> { element -> CoreElement.fromOrderBy(element as CoreOrderBy) }
    CoreElementType.POINTBARRIER -> { element -> CoreElement.fromPointBarrier(element as CorePointBarrier) }
    CoreElementType.POLYGONBARRIER -> { element -> CoreElement.fromPolygonBarrier(element as CorePolygonBarrier) }
    CoreElementType.POLYLINEBARRIER -> { element -> CoreElement.fromPolylineBarrier(element as CorePolylineBarrier) }
    CoreElementType.POPUP -> { element -> CoreElement.fromPopup(element as CorePopup) }
    CoreElementType.POPUPATTACHMENT -> { element -> CoreElement.fromPopupAttachment(element as CorePopupAttachment) }
    CoreElementType.POPUPELEMENT -> { element -> CoreElement.fromPopupElement(element as CorePopupElement) }
    CoreElementType.POPUPEXPRESSION -> { element -> CoreElement.fromPopupExpression(element as CorePopupExpression) }
    CoreElementType.POPUPEXPRESSIONEVALUATION -> { element -> CoreElement.fromPopupExpressionEvaluation(element as CorePopupExpressionEvaluation) }
    CoreElementType.POPUPFIELD -> { element -> CoreElement.fromPopupField(element as CorePopupField) }
    CoreElementType.POPUPMEDIA -> { element -> CoreElement.fromPopupMedia(element as CorePopupMedia) }
    CoreElementType.POPUPRELATEDFEATURESSORTORDER -> { element -> CoreElement.fromPopupRelatedFeaturesSortOrder(element as CorePopupRelatedFeaturesSortOrder) }
    CoreElementType.PORTAL -> { element -> CoreElement.fromPortal(element as CorePortal) }
    CoreElementType.PORTALITEM -> { element -> CoreElement.fromPortalItem(element as CorePortalItem) }
    CoreElementType.PREPLANNEDMAPAREA -> { element -> CoreElement.fromPreplannedMapArea(element as CorePreplannedMapArea) }
    CoreElementType.QUERYPARAMETERS -> { element -> CoreElement.fromQueryParameters(element as CoreQueryParameters) }
    CoreElementType.RASTERCELL -> { element -> CoreElement.fromRasterCell(element as CoreRasterCell) }
    CoreElementType.RELATEDFEATUREQUERYRESULT -> { element -> CoreElement.fromRelatedFeatureQueryResult(element as CoreRelatedFeatureQueryResult) }
    CoreElementType.RELATIONSHIPCONSTRAINTVIOLATION -> { element -> CoreElement.fromRelationshipConstraintViolation(element as CoreRelationshipConstraintViolationType) }
    CoreElementType.RELATIONSHIPINFO -> { element -> CoreElement.fromRelationshipInfo(element as CoreRelationshipInfo) }
    CoreElementType.RENDERINGRULEINFO -> { element -> CoreElement.fromRenderingRuleInfo(element as CoreRenderingRuleInfo) }
    CoreElementType.REQUESTATTACHMENT -> { element -> CoreElement.fromRequestAttachment(element as CoreRequestAttachment) }
    CoreElementType.RESTRICTIONATTRIBUTE -> { element -> CoreElement.fromRestrictionAttribute(element as CoreRestrictionAttribute) }
    CoreElementType.ROUTE -> { element -> CoreElement.fromRoute(element as CoreRoute) }
    CoreElementType.ROUTEPARAMETERS -> { element -> CoreElement.fromRouteParameters(element as CoreRouteParameters) }
    CoreElementType.ROUTERESULT -> { element -> CoreElement.fromRouteResult(element as CoreRouteResult) }
    CoreElementType.SCALERANGEDISPLAYFILTER -> { element -> CoreElement.fromScaleRangeDisplayFilter(element as CoreScaleRangeDisplayFilter) }
    CoreElementType.SCENE -> { element -> CoreElement.fromScene(element as CoreScene) }
    CoreElementType.SERVICEAREAFACILITY -> { element -> CoreElement.fromServiceAreaFacility(element as CoreServiceAreaFacility) }
    CoreElementType.SERVICEAREAPARAMETERS -> { element -> CoreElement.fromServiceAreaParameters(element as CoreServiceAreaParameters) }
    CoreElementType.SERVICEAREAPOLYGON -> { element -> CoreElement.fromServiceAreaPolygon(element as CoreServiceAreaPolygon) }
    CoreElementType.SERVICEAREAPOLYLINE -> { element -> CoreElement.fromServiceAreaPolyline(element as CoreServiceAreaPolyline) }
    CoreElementType.SERVICEAREARESULT -> { element -> CoreElement.fromServiceAreaResult(element as CoreServiceAreaResult) }
    CoreElementType.SERVICEFEATURETABLE -> { element -> CoreElement.fromServiceFeatureTable(element as CoreServiceFeatureTable) }
    CoreElementType.SERVICEGEODATABASE -> { element -> CoreElement.fromServiceGeodatabase(element as CoreServiceGeodatabase) }
    CoreElementType.SPATIALREFERENCE -> { element -> CoreElement.fromSpatialReference(element as CoreSpatialReference) }
    CoreElementType.STATISTICDEFINITION -> { element -> CoreElement.fromStatisticDefinition(element as CoreStatisticDefinition) }
    CoreElementType.STATISTICRECORD -> { element -> CoreElement.fromStatisticRecord(element as CoreStatisticRecord) }
    CoreElementType.STATISTICSQUERYPARAMETERS -> { element -> CoreElement.fromStatisticsQueryParameters(element as CoreStatisticsQueryParameters) }
    CoreElementType.STATISTICSQUERYRESULT -> { element -> CoreElement.fromStatisticsQueryResult(element as CoreStatisticsQueryResult) }
    CoreElementType.STOP -> { element -> CoreElement.fromStop(element as CoreStop) }
    // String is the only Kotlin standard class accepted besides the primitives. Any other
    // CharSequence, such as a StringBuilder, fails the cast.
    CoreElementType.STRING -> { element -> CoreElement.fromString(element as String) }
    CoreElementType.SUBTYPESUBLAYER -> { element -> CoreElement.fromSubtypeSublayer(element as CoreSubtypeSublayer) }
    CoreElementType.SUGGESTRESULT -> { element -> CoreElement.fromSuggestResult(element as CoreSuggestResult) }
    CoreElementType.SYMBOL -> { element -> CoreElement.fromSymbol(element as CoreSymbol) }
    CoreElementType.SYMBOLLAYER -> { element -> CoreElement.fromSymbolLayer(element as CoreSymbolLayer) }
    CoreElementType.SYMBOLSTYLE -> { element -> CoreElement.fromSymbolStyle(element as CoreSymbolStyle) }
    CoreElementType.SYMBOLSTYLESEARCHPARAMETERS -> { element -> CoreElement.fromSymbolStyleSearchParameters(element as CoreSymbolStyleSearchParameters) }
    CoreElementType.SYMBOLSTYLESEARCHRESULT -> { element -> CoreElement.fromSymbolStyleSearchResult(element as CoreSymbolStyleSearchResult) }
    CoreElementType.SYNCGEODATABASEPARAMETERS -> { element -> CoreElement.fromSyncGeodatabaseParameters(element as CoreSyncGeodatabaseParameters) }
    CoreElementType.SYNCLAYEROPTION -> { element -> CoreElement.fromSyncLayerOption(element as CoreSyncLayerOption) }
    CoreElementType.SYNCLAYERRESULT -> { element -> CoreElement.fromSyncLayerResult(element as CoreSyncLayerResult) }
    CoreElementType.TILECACHE -> { element -> CoreElement.fromTileCache(element as CoreTileCache) }
    CoreElementType.TILEIMAGEFORMAT -> { element -> CoreElement.fromTileImageFormat(element as CoreTileImageFormat) }
    CoreElementType.TOKENCREDENTIAL -> { element -> CoreElement.fromTokenCredential(element as CoreTokenCredential) }
    CoreElementType.TOKENINFO -> { element -> CoreElement.fromTokenInfo(element as CoreTokenInfo) }
    CoreElementType.TRACKINGSTATUS -> { element -> CoreElement.fromTrackingStatus(element as CoreTrackingStatus) }
    CoreElementType.TRANSPORTATIONNETWORKDATASET -> { element -> CoreElement.fromTransportationNetworkDataset(element as CoreTransportationNetworkDataset) }
    CoreElementType.TRAVELMODE -> { element -> CoreElement.fromTravelMode(element as CoreTravelMode) }
    CoreElementType.UNIQUEVALUE -> { element -> CoreElement.fromUniqueValue(element as CoreUniqueValue) }
    CoreElementType.UTILITYASSETTYPE -> { element -> CoreElement.fromUtilityAssetType(element as CoreUtilityAssetType) }
    CoreElementType.UTILITYCATEGORY -> { element -> CoreElement.fromUtilityCategory(element as CoreUtilityCategory) }
    CoreElementType.UTILITYELEMENT -> { element -> CoreElement.fromUtilityElement(element as CoreUtilityElement) }
    CoreElementType.UTILITYNETWORK -> { element -> CoreElement.fromUtilityNetwork(element as CoreUtilityNetwork) }
    CoreElementType.UTILITYPROPAGATOR -> { element -> CoreElement.fromUtilityPropagator(element as CoreUtilityPropagator) }
    CoreElementType.UTILITYTRACEFUNCTION -> { element -> CoreElement.fromUtilityTraceFunction(element as CoreUtilityTraceFunction) }
    CoreElementType.UTILITYTRACEFUNCTIONBARRIER -> { element -> CoreElement.fromUtilityTraceFunctionBarrier(element as CoreUtilityTraceFunctionBarrier) }
    CoreElementType.UTILITYTRACERESULTTYPE -> { element -> CoreElement.fromUtilityTraceResultType(element as CoreUtilityTraceResultType) }
    CoreElementType.VECTORMARKERSYMBOLELEMENT -> { element -> CoreElement.fromVectorMarkerSymbolElement(element as CoreVectorMarkerSymbolElement) }
    CoreElementType.VECTORTILECACHE -> { element -> CoreElement.fromVectorTileCache(element as CoreVectorTileCache) }
    CoreElementType.WFSFEATURETABLE -> { element -> CoreElement.fromWFSFeatureTable(element as CoreWFSFeatureTable) }
    CoreElementType.WFSLAYERINFO -> { element -> CoreElement.fromWFSLayerInfo(element as CoreWFSLayerInfo) }
    CoreElementType.WIFIREADING -> { element -> CoreElement.fromWiFiReading(element as CoreWiFiReading) }
    CoreElementType.WMSFEATURE -> { element -> CoreElement.fromWMSFeature(element as CoreWMSFeature) }
    CoreElementType.WMSLAYERINFO -> { element -> CoreElement.fromWMSLayerInfo(element as CoreWMSLayerInfo) }
    CoreElementType.WMSSUBLAYER -> { element -> CoreElement.fromWMSSublayer(element as CoreWMSSublayer) }
    CoreElementType.WMTSLAYERINFO -> { element -> CoreElement.fromWMTSLayerInfo(element as CoreWMTSLayerInfo) }
    CoreElementType.WMTSTILEMATRIX -> { element -> CoreElement.fromWMTSTileMatrix(element as CoreWMTSTileMatrix) }
    CoreElementType.WMTSTILEMATRIXSET -> { element -> CoreElement.fromWMTSTileMatrixSet(element as CoreWMTSTileMatrixSet) }
    // An ARRAY element must already be a CoreArray; a Kotlin List or Array is not converted here,
    // so nested collections have to be built as CoreArray first.
    CoreElementType.ARRAY -> { element -> CoreElement.fromArray(element as CoreArray) }
    // Errors are wrapped like any other object: the element must already be a CoreError, so a
    // Kotlin Throwable is rejected by the cast.
    CoreElementType.ERROR -> { element -> CoreElement.fromError(element as CoreError) }
    CoreElementType.JOB -> { element -> CoreElement.fromJob(element as CoreJob) }
    // VARIANT is the last supported type. Any other CoreElementType reaches the else branch,
    // including INT8, UINT8, UINT16, UINT32 and UINT64, which toPublicLambda reads. The else
    // lambda throws IllegalArgumentException only when called, so requesting the lambda for such a
    // type never fails by itself.
    CoreElementType.VARIANT -> { element -> CoreElement.fromVariant(element as CoreVariant) }
    else -> { _ -> throw IllegalArgumentException() }
}
}

/**
 * Returns a lambda that converts the value held by this [CoreElement] to the public type matching
 * its [CoreElementType].
 *
 * Example:
 * - CoreElementType.BOOL -> Boolean
 * - CoreElementType.INT32 -> Int
 *
 * @throws IllegalArgumentException if the object type of this [CoreElement] is not supported
 */
internal fun <E> CoreElement.toPublicLambda(): (element: CoreElement) -> E {
    // The branch is fixed by the receiver's objectType, which is read once here. The returned
    // lambda never checks its argument's type, so a lambda built from an INT32 element and then
    // given a STRING element still calls getValueAsInt32 on it. Because E is erased, as E checks
    // nothing at run time. For example, asking for E = String from a BOOL element returns a
    // Boolean typed as String, and the ClassCastException appears later, where the caller first
    // uses it as a String.
    return when (objectType) {
        // Primitive values are read from the lambda argument.
        CoreElementType.BOOL -> { element -> element.getValueAsBool() as E }
        // INT8 and the unsigned types below can be read here, but toElementLambda has no branch
        // for them, so these values can be unwrapped but not wrapped by its lambdas.
        CoreElementType.INT8 -> { element -> element.getValueAsInt8() as E }
        // The getter chosen for each type fixes the Kotlin class of the result. The caller's E
        // must match whatever getValueAsUInt8 returns, because the erased cast does not enforce
        // it.
        CoreElementType.UINT8 -> { element -> element.getValueAsUInt8() as E }
        CoreElementType.INT16 -> { element -> element.getValueAsInt16() as E }
        CoreElementType.UINT16 -> { element -> element.getValueAsUInt16() as E }
        // Example: for an element whose objectType is INT32, toPublicLambda<Int>() returns a
        // lambda that, given an element holding 42, calls getValueAsInt32 and yields 42. The same
        // lambda can then be applied to every other INT32 element.
        CoreElementType.INT32 -> { element -> element.getValueAsInt32() as E }
        CoreElementType.UINT32 -> { element -> element.getValueAsUInt32() as E }
        // A caller converting INT64 must choose E = Long. Choosing Int still compiles and returns
        // from this lambda, then fails with ClassCastException when the value is used as an Int.
        CoreElementType.INT64 -> { element -> element.getValueAsInt64() as E }
        CoreElementType.UINT64 -> { element -> element.getValueAsUInt64() as E }
        // FLOAT32 and FLOAT64 stay separate: a FLOAT32 element must be read with E = Float, never
        // Double, for the same erasure reason.
        CoreElementType.FLOAT32 -> { element -> element.getValueAsFloat32() as E }
        CoreElementType.FLOAT64 -> { element -> element.getValueAsFloat64() as E }
        // These branches also convert the lambda argument rather than this element. One
        // lambda built from a sample element can be reused for other elements of the same core
        // type, each converted to the target type fixed here.
        CoreElementType.STRING -> { element -> element.convertToPublic<String>() as E }
        // Each object branch passes its own target class to convertToPublic, so the public class
        // is decided by the core type. SPATIALREFERENCE yields whatever
        // convertToPublic<SpatialReference> returns, whatever E the caller names.
        CoreElementType.SPATIALREFERENCE -> { element -> element.convertToPublic<SpatialReference>() as E }
        CoreElementType.MAP -> { element -> element.convertToPublic<ArcGISMap>() as E }
        // BASEMAP, ROUTETASK, ROUTETRACKER, FEATURECOLLECTION, FEATURETABLEEDITRESULT,
        // PICTUREMARKERSYMBOL and RASTER appear only in this table. Elements of these types can be
        // turned into public objects, but toElementLambda has no branch for wrapping them.
        CoreElementType.BASEMAP -> { element -> element.convertToPublic<Basemap>() as E }
        CoreElementType.LOCATION -> { element -> element.convertToPublic<Location>() as E }
        CoreElementType.ROUTETASK -> { element -> element.convertToPublic<RouteTask>() as E }
        CoreElementType.ATTACHMENT -> { element -> element.convertToPublic<Attachment>() as E }
        CoreElementType.GEOTRIGGER -> { element -> element.convertToPublic<Geotrigger>() as E }
        CoreElementType.ROUTETRACKER -> { element -> element.convertToPublic<RouteTracker>() as E }
        CoreElementType.GEOCODERESULT -> { element -> element.convertToPublic<GeocodeResult>() as E }
        CoreElementType.GRAPHICSOVERLAY -> { element -> element.convertToPublic<GraphicsOverlay>() as E }
        // SYMBOL and PICTUREMARKERSYMBOL are separate core types with separate branches, one
        // targeting Symbol and the other PictureMarkerSymbol. Which public class a symbol becomes
        // depends on the objectType the element reports, not on E.
        CoreElementType.SYMBOL -> { element -> element.convertToPublic<Symbol>() as E }
        CoreElementType.GRAPHIC -> { element -> element.convertToPublic<Graphic>() as E }
        CoreElementType.CODEDVALUE -> { element -> element.convertToPublic<CodedValue>() as E }
        // FEATURETABLE, FEATURECOLLECTIONTABLE and GEODATABASEFEATURETABLE each name their own
        // class. A core type with no branch here, such as SERVICEFEATURETABLE (which
        // toElementLambda accepts), reaches the else and throws.
        CoreElementType.FEATURETABLE -> { element -> element.convertToPublic<FeatureTable>() as E }
        CoreElementType.FEATURECOLLECTIONTABLE -> { element -> element.convertToPublic<FeatureCollectionTable>() as E }
        CoreElementType.FEATURECOLLECTION -> { element -> element.convertToPublic<FeatureCollection>() as E }
        CoreElementType.FEATURE -> { element -> element.convertToPublic<Feature>() as E }
        // GEODATABASE and GEODATABASEFEATURETABLE are distinct entries: an element whose
        // objectType is GEODATABASE always goes to convertToPublic<Geodatabase>, even when the
        // caller expects a table.
        CoreElementType.GEODATABASE -> { element -> element.convertToPublic<Geodatabase>() as E }
        CoreElementType.GEODATABASEFEATURETABLE -> { element -> element.convertToPublic<GeodatabaseFeatureTable>() as E }
        CoreElementType.FEATUREQUERYRESULT -> { element -> element.convertToPublic<FeatureQueryResult>() as E }
        CoreElementType.FEATURETABLEEDITRESULT -> { element -> element.convertToPublic<FeatureTableEditResult>() as E }
        CoreElementType.PICTUREMARKERSYMBOL -> { element -> element.convertToPublic<PictureMarkerSymbol>() as E }
        CoreElementType.VECTORTILECACHE -> { element -> element.convertToPublic<VectorTileCache>() as E }
        CoreElementType.PORTALITEM -> { element -> element.convertToPublic<PortalItem>() as E }
        CoreElementType.RASTER -> { element -> element.convertToPublic<Raster>() as E }
        CoreElementType.LABELDEFINITION -> { element -> element.convertToPublic<LabelDefinition>() as E }
        // IDENTIFYLAYERRESULT is the last supported type. Any other objectType reaches the else
        // below and throws IllegalArgumentException naming the unsupported type, including several
        // that toElementLambda wraps, such as GEOMETRY, DATETIME and ARRAY.
        CoreElementType.IDENTIFYLAYERRESULT -> { element -> element.convertToPublic<IdentifyLayerResult>() as E }

        else -> throw IllegalArgumentException("conversion to $objectType from CoreElement is not supported")
    }
}
