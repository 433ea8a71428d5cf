package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native element handle; 0 means no native object.
 */
public class CoreElement implements Closeable {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native long nativeConvertToPublic(long handle);
    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native void nativeDispose(long handle);
    private static native long nativeFromAnalysis(long analysis);
    private static native long nativeFromAnalysisOverlay(long analysisOverlay);
    private static native long nativeFromAnnotationSublayer(long annotationSublayer);
    private static native long nativeFromArcGISCredential(long arcGISCredential);
    private static native long nativeFromArcGISFeatureTable(long arcGISFeatureTable);
    private static native long nativeFromArcGISSublayer(long arcGISSublayer);
    private static native long nativeFromArcGISTokenInfo(long arcGISTokenInfo);
    private static native long nativeFromArcadeEvaluationResult(long arcadeEvaluationResult);
    private static native long nativeFromArray(long array);
    private static native long nativeFromAttachment(long attachment);
    private static native long nativeFromAttributeParameterValue(long attributeParameterValue);
    private static native long nativeFromBookmark(long bookmark);
    private static native long nativeFromBool(boolean value);
    private static native long nativeFromClassBreak(long classBreak);
    private static native long nativeFromClientResponse(long clientResponse);
    private static native long nativeFromClosestFacilityParameters(long closestFacilityParameters);
    private static native long nativeFromClosestFacilityResult(long closestFacilityResult);
    private static native long nativeFromClosestFacilityRoute(long closestFacilityRoute);
    private static native long nativeFromCodedValue(long codedValue);
    private static native long nativeFromCodedValueDescription(long codedValueDescription);
    private static native long nativeFromColor(long color);
    private static native long nativeFromContingency(long contingency);
    private static native long nativeFromContingencyConstraintViolation(long contingencyConstraintViolation);
    private static native long nativeFromContingentValue(long contingentValue);
    private static native long nativeFromCostAttribute(long costAttribute);
    private static native long nativeFromDateTime(long dateTime);
    private static native long nativeFromDatumTransformation(long datumTransformation);
    private static native long nativeFromDictionary(long dictionary);
    private static native long nativeFromDictionarySymbolStyleConfiguration(long dictionarySymbolStyleConfiguration);
    private static native long nativeFromDirectionEvent(long directionEvent);
    private static native long nativeFromDirectionManeuver(long directionManeuver);
    private static native long nativeFromDirectionMessage(long directionMessage);
    private static native long nativeFromDisplayFilter(long displayFilter);
    private static native long nativeFromDistanceSymbolRange(long distanceSymbolRange);
    private static native long nativeFromDomain(long domain);
    private static native long nativeFromDownloadPreplannedOfflineMapParameters(long downloadPreplannedOfflineMapParameters);
    private static native long nativeFromENCDataset(long eNCDataset);
    private static native long nativeFromENCFeature(long eNCFeature);
    private static native long nativeFromEditResult(long editResult);
    private static native long nativeFromElevationSource(long elevationSource);
    private static native long nativeFromError(long error);
    private static native long nativeFromEstimateTileCacheSizeResult(long estimateTileCacheSizeResult);
    private static native long nativeFromExportTileCacheParameters(long exportTileCacheParameters);
    private static native long nativeFromExportVectorTilesParameters(long exportVectorTilesParameters);
    private static native long nativeFromExtensionLicense(long extensionLicense);
    private static native long nativeFromFacility(long facility);
    private static native long nativeFromFeature(long feature);
    private static native long nativeFromFeatureCollectionTable(long featureCollectionTable);
    private static native long nativeFromFeatureEditResult(long featureEditResult);
    private static native long nativeFromFeatureQueryResult(long featureQueryResult);
    private static native long nativeFromFeatureSubtype(long featureSubtype);
    private static native long nativeFromFeatureTable(long featureTable);
    private static native long nativeFromFeatureTemplate(long featureTemplate);
    private static native long nativeFromFeatureType(long featureType);
    private static native long nativeFromField(long field);
    private static native long nativeFromFieldDescription(long fieldDescription);
    private static native long nativeFromFieldGroup(long fieldGroup);
    private static native long nativeFromFloat32(float value);
    private static native long nativeFromFloat64(double value);
    private static native long nativeFromFloorFacility(long floorFacility);
    private static native long nativeFromFloorLevel(long floorLevel);
    private static native long nativeFromFloorSite(long floorSite);
    private static native long nativeFromGUID(long gUID);
    private static native long nativeFromGenerateGeodatabaseParameters(long generateGeodatabaseParameters);
    private static native long nativeFromGenerateLayerOption(long generateLayerOption);
    private static native long nativeFromGenerateOfflineMapParameterOverrides(long generateOfflineMapParameterOverrides);
    private static native long nativeFromGenerateOfflineMapParameters(long generateOfflineMapParameters);
    private static native long nativeFromGeoPackageFeatureTable(long geoPackageFeatureTable);
    private static native long nativeFromGeoPackageRaster(long geoPackageRaster);
    private static native long nativeFromGeocodeResult(long geocodeResult);
    private static native long nativeFromGeodatabase(long geodatabase);
    private static native long nativeFromGeodatabaseDeltaInfo(long geodatabaseDeltaInfo);
    private static native long nativeFromGeodatabaseFeatureTable(long geodatabaseFeatureTable);
    private static native long nativeFromGeographicTransformationStep(long geographicTransformationStep);
    private static native long nativeFromGeometricEffect(long geometricEffect);
    private static native long nativeFromGeometry(long geometry);
    private static native long nativeFromGeoprocessingFeatureSet(long geoprocessingFeatureSet);
    private static native long nativeFromGeoprocessingParameter(long geoprocessingParameter);
    private static native long nativeFromGeoprocessingParameterInfo(long geoprocessingParameterInfo);
    private static native long nativeFromGeoprocessingParameters(long geoprocessingParameters);
    private static native long nativeFromGeotrigger(long geotrigger);
    private static native long nativeFromGraphic(long graphic);
    private static native long nativeFromGraphicsOverlay(long graphicsOverlay);
    private static native long nativeFromHorizontalVerticalTransformationStep(long horizontalVerticalTransformationStep);
    private static native long nativeFromIdInfo(long idInfo);
    private static native long nativeFromIdentifyGraphicsOverlayResult(long identifyGraphicsOverlayResult);
    private static native long nativeFromIdentifyLayerResult(long identifyLayerResult);
    private static native long nativeFromImage(long image);
    private static native long nativeFromImageFrame(long imageFrame);
    private static native long nativeFromImageOverlay(long imageOverlay);
    private static native long nativeFromIncident(long incident);
    private static native long nativeFromInt16(short value);
    private static native long nativeFromInt32(int value);
    private static native long nativeFromInt64(long value);
    private static native long nativeFromItemResourceCache(long itemResourceCache);
    private static native long nativeFromJob(long job);
    private static native long nativeFromJobMessage(long jobMessage);
    private static native long nativeFromKMLGeometry(long kMLGeometry);
    private static native long nativeFromKMLNode(long kMLNode);
    private static native long nativeFromLabelDefinition(long labelDefinition);
    private static native long nativeFromLabelStackSeparator(long labelStackSeparator);
    private static native long nativeFromLabelingInfo(long labelingInfo);
    private static native long nativeFromLayer(long layer);
    private static native long nativeFromLegendInfo(long legendInfo);
    private static native long nativeFromLevelOfDetail(long levelOfDetail);
    private static native long nativeFromLicenseInfo(long licenseInfo);
    private static native long nativeFromLocalFeatureEdit(long localFeatureEdit);
    private static native long nativeFromLocation(long location);
    private static native long nativeFromLocatorAttribute(long locatorAttribute);
    private static native long nativeFromMap(long map);
    private static native long nativeFromMapServiceImageFormat(int mapServiceImageFormat);
    private static native long nativeFromNMEASatelliteInfo(long nMEASatelliteInfo);
    private static native long nativeFromOAuthUserCredential(long oAuthUserCredential);
    private static native long nativeFromOAuthUserTokenInfo(long oAuthUserTokenInfo);
    private static native long nativeFromOGCFeatureCollectionInfo(long oGCFeatureCollectionInfo);
    private static native long nativeFromOGCFeatureCollectionTable(long oGCFeatureCollectionTable);
    private static native long nativeFromOfflineCapability(long offlineCapability);
    private static native long nativeFromOfflineMapCapabilities(long offlineMapCapabilities);
    private static native long nativeFromOfflineMapParametersKey(long offlineMapParametersKey);
    private static native long nativeFromOfflineMapSyncLayerResult(long offlineMapSyncLayerResult);
    private static native long nativeFromOfflineMapSyncParameters(long offlineMapSyncParameters);
    private static native long nativeFromOfflineMapUpdatesInfo(long offlineMapUpdatesInfo);
    private static native long nativeFromOrderBy(long orderBy);
    private static native long nativeFromPointBarrier(long pointBarrier);
    private static native long nativeFromPolygonBarrier(long polygonBarrier);
    private static native long nativeFromPolylineBarrier(long polylineBarrier);
    private static native long nativeFromPopup(long popup);
    private static native long nativeFromPopupAttachment(long popupAttachment);
    private static native long nativeFromPopupElement(long popupElement);
    private static native long nativeFromPopupExpression(long popupExpression);
    private static native long nativeFromPopupExpressionEvaluation(long popupExpressionEvaluation);
    private static native long nativeFromPopupField(long popupField);
    private static native long nativeFromPopupMedia(long popupMedia);
    private static native long nativeFromPopupRelatedFeaturesSortOrder(long popupRelatedFeaturesSortOrder);
    private static native long nativeFromPortal(long portal);
    private static native long nativeFromPortalItem(long portalItem);
    private static native long nativeFromPreplannedMapArea(long preplannedMapArea);
    private static native long nativeFromQueryParameters(long queryParameters);
    private static native long nativeFromRasterCell(long rasterCell);
    private static native long nativeFromRelatedFeatureQueryResult(long relatedFeatureQueryResult);
    private static native long nativeFromRelationshipConstraintViolation(int relationshipConstraintViolationType);
    private static native long nativeFromRelationshipInfo(long relationshipInfo);
    private static native long nativeFromRenderingRuleInfo(long renderingRuleInfo);
    private static native long nativeFromRequestAttachment(long requestAttachment);
    private static native long nativeFromRestrictionAttribute(long restrictionAttribute);
    private static native long nativeFromRoute(long route);
    private static native long nativeFromRouteParameters(long routeParameters);
    private static native long nativeFromRouteResult(long routeResult);
    private static native long nativeFromScaleRangeDisplayFilter(long scaleRangeDisplayFilter);
    private static native long nativeFromScene(long scene);
    private static native long nativeFromServiceAreaFacility(long serviceAreaFacility);
    private static native long nativeFromServiceAreaParameters(long serviceAreaParameters);
    private static native long nativeFromServiceAreaPolygon(long serviceAreaPolygon);
    private static native long nativeFromServiceAreaPolyline(long serviceAreaPolyline);
    private static native long nativeFromServiceAreaResult(long serviceAreaResult);
    private static native long nativeFromServiceFeatureTable(long serviceFeatureTable);
    private static native long nativeFromServiceGeodatabase(long serviceGeodatabase);
    private static native long nativeFromSpatialReference(long spatialReference);
    private static native long nativeFromStatisticDefinition(long statisticDefinition);
    private static native long nativeFromStatisticRecord(long statisticRecord);
    private static native long nativeFromStatisticsQueryParameters(long statisticsQueryParameters);
    private static native long nativeFromStatisticsQueryResult(long statisticsQueryResult);
    private static native long nativeFromStop(long stop);
    private static native long nativeFromString(String text);
    private static native long nativeFromSubtypeSublayer(long subtypeSublayer);
    private static native long nativeFromSuggestResult(long suggestResult);
    private static native long nativeFromSymbol(long symbol);
    private static native long nativeFromSymbolLayer(long symbolLayer);
    private static native long nativeFromSymbolStyle(long symbolStyle);
    private static native long nativeFromSymbolStyleSearchParameters(long symbolStyleSearchParameters);
    private static native long nativeFromSymbolStyleSearchResult(long symbolStyleSearchResult);
    private static native long nativeFromSyncGeodatabaseParameters(long syncGeodatabaseParameters);
    private static native long nativeFromSyncLayerOption(long syncLayerOption);
    private static native long nativeFromSyncLayerResult(long syncLayerResult);
    private static native long nativeFromTileCache(long tileCache);
    private static native long nativeFromTileImageFormat(int tileImageFormat);
    private static native long nativeFromTokenCredential(long tokenCredential);
    private static native long nativeFromTokenInfo(long tokenInfo);
    private static native long nativeFromTrackingStatus(long trackingStatus);
    private static native long nativeFromTransportationNetworkDataset(long transportationNetworkDataset);
    private static native long nativeFromTravelMode(long travelMode);
    private static native long nativeFromUniqueValue(long uniqueValue);
    private static native long nativeFromUtilityAssetType(long utilityAssetType);
    private static native long nativeFromUtilityCategory(long utilityCategory);
    private static native long nativeFromUtilityElement(long utilityElement);
    private static native long nativeFromUtilityNetwork(long utilityNetwork);
    private static native long nativeFromUtilityPropagator(long utilityPropagator);
    private static native long nativeFromUtilityTraceFunction(long utilityTraceFunction);
    private static native long nativeFromUtilityTraceFunctionBarrier(long utilityTraceFunctionBarrier);
    private static native long nativeFromUtilityTraceResultType(int utilityTraceResultType);
    private static native long nativeFromVariant(long variant);
    private static native long nativeFromVector(long vector);
    private static native long nativeFromVectorMarkerSymbolElement(long vectorMarkerSymbolElement);
    private static native long nativeFromVectorTileCache(long vectorTileCache);
    private static native long nativeFromWFSFeatureTable(long wFSFeatureTable);
    private static native long nativeFromWFSLayerInfo(long wFSLayerInfo);
    private static native long nativeFromWMSFeature(long wMSFeature);
    private static native long nativeFromWMSLayerInfo(long wMSLayerInfo);
    private static native long nativeFromWMSSublayer(long wMSSublayer);
    private static native long nativeFromWMTSLayerInfo(long wMTSLayerInfo);
    private static native long nativeFromWMTSTileMatrix(long wMTSTileMatrix);
    private static native long nativeFromWMTSTileMatrixSet(long wMTSTileMatrixSet);
    private static native long nativeFromWiFiReading(long wiFiReading);
    private static native long nativeFromWifiReading(long wifiReading);
    private static native int nativeGetObjectType(long handle);
    private static native long nativeGetValueAsAnalysis(long handle);
    private static native long nativeGetValueAsAnalysisOverlay(long handle);
    private static native long nativeGetValueAsAnnotationSublayer(long handle);
    private static native long nativeGetValueAsArcGISCredential(long handle);
    private static native long nativeGetValueAsArcGISFeature(long handle);
    private static native long nativeGetValueAsArcGISFeatureTable(long handle);
    private static native long nativeGetValueAsArcGISSublayer(long handle);
    private static native long nativeGetValueAsArcGISTokenInfo(long handle);
    private static native long nativeGetValueAsArcadeEvaluationResult(long handle);
    private static native long nativeGetValueAsArray(long handle);
    private static native long nativeGetValueAsAttachment(long handle);
    private static native long nativeGetValueAsAttachments(long handle);
    private static native long nativeGetValueAsAttributeParameterValue(long handle);
    private static native long nativeGetValueAsBookmark(long handle);
    private static native boolean nativeGetValueAsBool(long handle);
    private static native byte[] nativeGetValueAsBuffer(long handle);
    private static native long nativeGetValueAsClassBreak(long handle);
    private static native long nativeGetValueAsClientResponse(long handle);
    private static native long nativeGetValueAsClosestFacilityParameters(long handle);
    private static native long nativeGetValueAsClosestFacilityResult(long handle);
    private static native long nativeGetValueAsClosestFacilityRoute(long handle);
    private static native long nativeGetValueAsCodedValue(long handle);
    private static native long nativeGetValueAsCodedValueDescription(long handle);
    private static native long nativeGetValueAsColor(long handle);
    private static native long nativeGetValueAsContingency(long handle);
    private static native long nativeGetValueAsContingencyConstraintViolation(long handle);
    private static native long nativeGetValueAsContingentValue(long handle);
    private static native long nativeGetValueAsCostAttribute(long handle);
    private static native long nativeGetValueAsDateTime(long handle);
    private static native long nativeGetValueAsDatumTransformation(long handle);
    private static native long nativeGetValueAsDictionary(long handle);
    private static native long nativeGetValueAsDictionarySymbolStyleConfiguration(long handle);
    private static native long nativeGetValueAsDirectionEvent(long handle);
    private static native long nativeGetValueAsDirectionManeuver(long handle);
    private static native long nativeGetValueAsDirectionMessage(long handle);
    private static native long nativeGetValueAsDisplayFilter(long handle);
    private static native long nativeGetValueAsDistanceSymbolRange(long handle);
    private static native long nativeGetValueAsDomain(long handle);
    private static native long nativeGetValueAsDownloadPreplannedOfflineMapParameters(long handle);
    private static native long nativeGetValueAsENCDataset(long handle);
    private static native long nativeGetValueAsENCFeature(long handle);
    private static native long nativeGetValueAsEditResult(long handle);
    private static native long nativeGetValueAsElevationSource(long handle);
    private static native long nativeGetValueAsError(long handle);
    private static native long nativeGetValueAsEstimateTileCacheSizeResult(long handle);
    private static native long nativeGetValueAsExportTileCacheParameters(long handle);
    private static native long nativeGetValueAsExportVectorTilesParameters(long handle);
    private static native long nativeGetValueAsExtensionLicense(long handle);
    private static native long nativeGetValueAsFacility(long handle);
    private static native long nativeGetValueAsFeature(long handle);
    private static native long nativeGetValueAsFeatureCollectionTable(long handle);
    private static native long nativeGetValueAsFeatureEditResult(long handle);
    private static native long nativeGetValueAsFeatureQueryResult(long handle);
    private static native long nativeGetValueAsFeatureSubtype(long handle);
    private static native long nativeGetValueAsFeatureTable(long handle);
    private static native long nativeGetValueAsFeatureTableEditResult(long handle);
    private static native long nativeGetValueAsFeatureTemplate(long handle);
    private static native long nativeGetValueAsFeatureType(long handle);
    private static native long nativeGetValueAsField(long handle);
    private static native long nativeGetValueAsFieldDescription(long handle);
    private static native long nativeGetValueAsFieldGroup(long handle);
    private static native float nativeGetValueAsFloat32(long handle);
    private static native double nativeGetValueAsFloat64(long handle);
    private static native long nativeGetValueAsFloorFacility(long handle);
    private static native long nativeGetValueAsFloorLevel(long handle);
    private static native long nativeGetValueAsFloorSite(long handle);
    private static native long nativeGetValueAsGUID(long handle);
    private static native long nativeGetValueAsGenerateGeodatabaseParameters(long handle);
    private static native long nativeGetValueAsGenerateLayerOption(long handle);
    private static native long nativeGetValueAsGenerateOfflineMapParameterOverrides(long handle);
    private static native long nativeGetValueAsGenerateOfflineMapParameters(long handle);
    private static native long nativeGetValueAsGeoPackageFeatureTable(long handle);
    private static native long nativeGetValueAsGeoPackageRaster(long handle);
    private static native long nativeGetValueAsGeocodeResult(long handle);
    private static native long nativeGetValueAsGeodatabase(long handle);
    private static native long nativeGetValueAsGeodatabaseDeltaInfo(long handle);
    private static native long nativeGetValueAsGeodatabaseFeatureTable(long handle);
    private static native long nativeGetValueAsGeographicTransformationStep(long handle);
    private static native long nativeGetValueAsGeometricEffect(long handle);
    private static native long nativeGetValueAsGeometry(long handle);
    private static native long nativeGetValueAsGeoprocessingFeatureSet(long handle);
    private static native long nativeGetValueAsGeoprocessingParameter(long handle);
    private static native long nativeGetValueAsGeoprocessingParameterInfo(long handle);
    private static native long nativeGetValueAsGeoprocessingParameters(long handle);
    private static native long nativeGetValueAsGeotrigger(long handle);
    private static native long nativeGetValueAsGraphic(long handle);
    private static native long nativeGetValueAsGraphicsOverlay(long handle);
    private static native long nativeGetValueAsHorizontalVerticalTransformationStep(long handle);
    private static native long nativeGetValueAsIdInfo(long handle);
    private static native long nativeGetValueAsIdentifyGraphicsOverlayResult(long handle);
    private static native long nativeGetValueAsIdentifyLayerResult(long handle);
    private static native long nativeGetValueAsImage(long handle);
    private static native long nativeGetValueAsImageFrame(long handle);
    private static native long nativeGetValueAsImageOverlay(long handle);
    private static native long nativeGetValueAsIncident(long handle);
    private static native short nativeGetValueAsInt16(long handle);
    private static native int nativeGetValueAsInt32(long handle);
    private static native long nativeGetValueAsInt64(long handle);
    private static native byte nativeGetValueAsInt8(long handle);
    private static native long nativeGetValueAsItemResourceCache(long handle);
    private static native long nativeGetValueAsJob(long handle);
    private static native long nativeGetValueAsJobMessage(long handle);
    private static native long nativeGetValueAsKMLGeometry(long handle);
    private static native long nativeGetValueAsKMLNode(long handle);
    private static native long nativeGetValueAsLabelDefinition(long handle);
    private static native long nativeGetValueAsLabelStackSeparator(long handle);
    private static native long nativeGetValueAsLabelingInfo(long handle);
    private static native long nativeGetValueAsLayer(long handle);
    private static native long nativeGetValueAsLegendInfo(long handle);
    private static native long nativeGetValueAsLevelOfDetail(long handle);
    private static native long nativeGetValueAsLicenseInfo(long handle);
    private static native int nativeGetValueAsLicenseStatus(long handle);
    private static native long nativeGetValueAsLocalFeatureEdit(long handle);
    private static native long nativeGetValueAsLocalFeatureEditsResult(long handle);
    private static native long nativeGetValueAsLocation(long handle);
    private static native long nativeGetValueAsLocatorAttribute(long handle);
    private static native long nativeGetValueAsMap(long handle);
    private static native int nativeGetValueAsMapServiceImageFormat(long handle);
    private static native long nativeGetValueAsNMEASatelliteInfo(long handle);
    private static native long nativeGetValueAsOAuthUserCredential(long handle);
    private static native long nativeGetValueAsOAuthUserTokenInfo(long handle);
    private static native long nativeGetValueAsOGCFeatureCollectionInfo(long handle);
    private static native long nativeGetValueAsOGCFeatureCollectionTable(long handle);
    private static native long nativeGetValueAsOfflineCapability(long handle);
    private static native long nativeGetValueAsOfflineMapCapabilities(long handle);
    private static native long nativeGetValueAsOfflineMapParametersKey(long handle);
    private static native long nativeGetValueAsOfflineMapSyncLayerResult(long handle);
    private static native long nativeGetValueAsOfflineMapSyncParameters(long handle);
    private static native long nativeGetValueAsOfflineMapUpdatesInfo(long handle);
    private static native long nativeGetValueAsOrderBy(long handle);
    private static native long nativeGetValueAsPointBarrier(long handle);
    private static native long nativeGetValueAsPolygonBarrier(long handle);
    private static native long nativeGetValueAsPolylineBarrier(long handle);
    private static native long nativeGetValueAsPopup(long handle);
    private static native long nativeGetValueAsPopupAttachment(long handle);
    private static native long nativeGetValueAsPopupElement(long handle);
    private static native long nativeGetValueAsPopupExpression(long handle);
    private static native long nativeGetValueAsPopupExpressionEvaluation(long handle);
    private static native long nativeGetValueAsPopupField(long handle);
    private static native long nativeGetValueAsPopupMedia(long handle);
    private static native long nativeGetValueAsPopupRelatedFeaturesSortOrder(long handle);
    private static native long nativeGetValueAsPortal(long handle);
    private static native long nativeGetValueAsPortalItem(long handle);
    private static native long nativeGetValueAsPreplannedMapArea(long handle);
    private static native long nativeGetValueAsQueryParameters(long handle);
    private static native long nativeGetValueAsRasterCell(long handle);
    private static native long nativeGetValueAsRelatedFeatureQueryResult(long handle);
    private static native int nativeGetValueAsRelationshipConstraintViolation(long handle);
    private static native long nativeGetValueAsRelationshipInfo(long handle);
    private static native long nativeGetValueAsRenderingRuleInfo(long handle);
    private static native long nativeGetValueAsRequestAttachment(long handle);
    private static native long nativeGetValueAsRestrictionAttribute(long handle);
    private static native long nativeGetValueAsRoute(long handle);
    private static native long nativeGetValueAsRouteParameters(long handle);
    private static native long nativeGetValueAsRouteResult(long handle);
    private static native long nativeGetValueAsScaleRangeDisplayFilter(long handle);
    private static native long nativeGetValueAsScene(long handle);
    private static native long nativeGetValueAsServiceAreaFacility(long handle);
    private static native long nativeGetValueAsServiceAreaParameters(long handle);
    private static native long nativeGetValueAsServiceAreaPolygon(long handle);
    private static native long nativeGetValueAsServiceAreaPolyline(long handle);
    private static native long nativeGetValueAsServiceAreaResult(long handle);
    private static native long nativeGetValueAsServiceFeatureTable(long handle);
    private static native long nativeGetValueAsServiceVersionInfo(long handle);
    private static native long nativeGetValueAsSpatialReference(long handle);
    private static native long nativeGetValueAsStatisticDefinition(long handle);
    private static native long nativeGetValueAsStatisticRecord(long handle);
    private static native long nativeGetValueAsStatisticsQueryParameters(long handle);
    private static native long nativeGetValueAsStatisticsQueryResult(long handle);
    private static native long nativeGetValueAsStop(long handle);
    private static native byte[] nativeGetValueAsString(long handle);
    private static native long nativeGetValueAsSubtypeSublayer(long handle);
    private static native long nativeGetValueAsSuggestResult(long handle);
    private static native long nativeGetValueAsSymbol(long handle);
    private static native long nativeGetValueAsSymbolLayer(long handle);
    private static native long nativeGetValueAsSymbolStyle(long handle);
    private static native long nativeGetValueAsSymbolStyleSearchParameters(long handle);
    private static native long nativeGetValueAsSymbolStyleSearchResult(long handle);
    private static native long nativeGetValueAsSyncGeodatabaseParameters(long handle);
    private static native long nativeGetValueAsSyncLayerOption(long handle);
    private static native long nativeGetValueAsSyncLayerResult(long handle);
    private static native long nativeGetValueAsTileCache(long handle);
    private static native int nativeGetValueAsTileImageFormat(long handle);
    private static native long nativeGetValueAsTokenCredential(long handle);
    private static native long nativeGetValueAsTokenInfo(long handle);
    private static native long nativeGetValueAsTrackingStatus(long handle);
    private static native long nativeGetValueAsTransportationNetworkDataset(long handle);
    private static native long nativeGetValueAsTravelMode(long handle);
    private static native int nativeGetValueAsUInt16(long handle);
    private static native long nativeGetValueAsUInt32(long handle);
    private static native long nativeGetValueAsUInt64(long handle);
    private static native short nativeGetValueAsUInt8(long handle);
    private static native long nativeGetValueAsUniqueValue(long handle);
    private static native long nativeGetValueAsUtilityAssetGroup(long handle);
    private static native long nativeGetValueAsUtilityAssetType(long handle);
    private static native long nativeGetValueAsUtilityAssociation(long handle);
    private static native long nativeGetValueAsUtilityCategory(long handle);
    private static native long nativeGetValueAsUtilityDomainNetwork(long handle);
    private static native long nativeGetValueAsUtilityElement(long handle);
    private static native long nativeGetValueAsUtilityFunctionTraceResult(long handle);
    private static native long nativeGetValueAsUtilityGeometryTraceResult(long handle);
    private static native long nativeGetValueAsUtilityNamedTraceConfiguration(long handle);
    private static native long nativeGetValueAsUtilityNetwork(long handle);
    private static native long nativeGetValueAsUtilityNetworkAttribute(long handle);
    private static native long nativeGetValueAsUtilityNetworkSource(long handle);
    private static native long nativeGetValueAsUtilityPropagator(long handle);
    private static native long nativeGetValueAsUtilityRule(long handle);
    private static native long nativeGetValueAsUtilityTerminal(long handle);
    private static native long nativeGetValueAsUtilityTerminalConfiguration(long handle);
    private static native long nativeGetValueAsUtilityTerminalConfigurationPath(long handle);
    private static native long nativeGetValueAsUtilityTerminalPath(long handle);
    private static native long nativeGetValueAsUtilityTier(long handle);
    private static native long nativeGetValueAsUtilityTierGroup(long handle);
    private static native long nativeGetValueAsUtilityTraceFunction(long handle);
    private static native long nativeGetValueAsUtilityTraceFunctionBarrier(long handle);
    private static native long nativeGetValueAsUtilityTraceFunctionOutput(long handle);
    private static native long nativeGetValueAsUtilityTraceResult(long handle);
    private static native int nativeGetValueAsUtilityTraceResultType(long handle);
    private static native long nativeGetValueAsVectorMarkerSymbolElement(long handle);
    private static native long nativeGetValueAsVectorTileCache(long handle);
    private static native long nativeGetValueAsWFSFeatureTable(long handle);
    private static native long nativeGetValueAsWFSLayerInfo(long handle);
    private static native long nativeGetValueAsWMSFeature(long handle);
    private static native long nativeGetValueAsWMSLayerInfo(long handle);
    private static native long nativeGetValueAsWMSSublayer(long handle);
    private static native long nativeGetValueAsWMTSLayerInfo(long handle);
    private static native long nativeGetValueAsWMTSTileMatrix(long handle);
    private static native long nativeGetValueAsWMTSTileMatrixSet(long handle);
    private static native long nativeGetValueAsWifiReading(long handle);

    static {
        ArcGISEnvironment.initialize();
    }

    public CoreElement() {
        mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreElement createCoreElementFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreElement wrapper = new CoreElement();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public static CoreElement fromExtensionLicense(CoreExtensionLicense extensionLicense) {
        return CoreElement.createCoreElementFromHandle(nativeFromExtensionLicense(extensionLicense != null ? extensionLicense.getHandle() : 0L));
    }

    public static CoreElement fromString(String text) {
        return CoreElement.createCoreElementFromHandle(nativeFromString(text));
    }

    public static CoreElement fromLicenseInfo(CoreLicenseInfo licenseInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromLicenseInfo(licenseInfo != null ? licenseInfo.getHandle() : 0L));
    }

    public static CoreElement fromTrackingStatus(CoreTrackingStatus trackingStatus) {
        return CoreElement.createCoreElementFromHandle(nativeFromTrackingStatus(trackingStatus != null ? trackingStatus.getHandle() : 0L));
    }

    public static CoreElement fromBool(boolean value) {
        return CoreElement.createCoreElementFromHandle(nativeFromBool(value));
    }

    public static CoreElement fromJob(CoreJob job) {
        return CoreElement.createCoreElementFromHandle(nativeFromJob(job != null ? job.getHandle() : 0L));
    }

    public static CoreElement fromJobMessage(CoreJobMessage jobMessage) {
        return CoreElement.createCoreElementFromHandle(nativeFromJobMessage(jobMessage != null ? jobMessage.getHandle() : 0L));
    }

    public boolean getValueAsBool() {
        return nativeGetValueAsBool(getHandle());
    }

    public CoreExportTileCacheParameters getValueAsExportTileCacheParameters() {
        return CoreExportTileCacheParameters.createCoreExportTileCacheParametersFromHandle(nativeGetValueAsExportTileCacheParameters(getHandle()));
    }

    public static CoreElement fromEstimateTileCacheSizeResult(CoreEstimateTileCacheSizeResult estimateTileCacheSizeResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromEstimateTileCacheSizeResult(estimateTileCacheSizeResult != null ? estimateTileCacheSizeResult.getHandle() : 0L));
    }

    public static CoreElement fromExportTileCacheParameters(CoreExportTileCacheParameters exportTileCacheParameters) {
        return CoreElement.createCoreElementFromHandle(nativeFromExportTileCacheParameters(exportTileCacheParameters != null ? exportTileCacheParameters.getHandle() : 0L));
    }

    public static CoreElement fromOfflineMapSyncLayerResult(CoreOfflineMapSyncLayerResult offlineMapSyncLayerResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromOfflineMapSyncLayerResult(offlineMapSyncLayerResult != null ? offlineMapSyncLayerResult.getHandle() : 0L));
    }

    public CoreDownloadPreplannedOfflineMapParameters getValueAsDownloadPreplannedOfflineMapParameters() {
        return CoreDownloadPreplannedOfflineMapParameters.createCoreDownloadPreplannedOfflineMapParametersFromHandle(nativeGetValueAsDownloadPreplannedOfflineMapParameters(getHandle()));
    }

    public CoreGenerateOfflineMapParameters getValueAsGenerateOfflineMapParameters() {
        return CoreGenerateOfflineMapParameters.createCoreGenerateOfflineMapParametersFromHandle(nativeGetValueAsGenerateOfflineMapParameters(getHandle()));
    }

    public CoreGenerateOfflineMapParameterOverrides getValueAsGenerateOfflineMapParameterOverrides() {
        return CoreGenerateOfflineMapParameterOverrides.createCoreGenerateOfflineMapParameterOverridesFromHandle(nativeGetValueAsGenerateOfflineMapParameterOverrides(getHandle()));
    }

    public CoreOfflineMapCapabilities getValueAsOfflineMapCapabilities() {
        return CoreOfflineMapCapabilities.createCoreOfflineMapCapabilitiesFromHandle(nativeGetValueAsOfflineMapCapabilities(getHandle()));
    }

    public CoreArray getValueAsArray() {
        return CoreArray.createFromHandle(nativeGetValueAsArray(getHandle()));
    }

    public CoreOfflineMapUpdatesInfo getValueAsOfflineMapUpdatesInfo() {
        return CoreOfflineMapUpdatesInfo.createCoreOfflineMapUpdatesInfoFromHandle(nativeGetValueAsOfflineMapUpdatesInfo(getHandle()));
    }

    public CoreOfflineMapSyncParameters getValueAsOfflineMapSyncParameters() {
        return CoreOfflineMapSyncParameters.createCoreOfflineMapSyncParametersFromHandle(nativeGetValueAsOfflineMapSyncParameters(getHandle()));
    }

    public static CoreElement fromGenerateOfflineMapParameters(CoreGenerateOfflineMapParameters generateOfflineMapParameters) {
        return CoreElement.createCoreElementFromHandle(nativeFromGenerateOfflineMapParameters(generateOfflineMapParameters != null ? generateOfflineMapParameters.getHandle() : 0L));
    }

    public static CoreElement fromPreplannedMapArea(CorePreplannedMapArea preplannedMapArea) {
        return CoreElement.createCoreElementFromHandle(nativeFromPreplannedMapArea(preplannedMapArea != null ? preplannedMapArea.getHandle() : 0L));
    }

    public static CoreElement fromDownloadPreplannedOfflineMapParameters(CoreDownloadPreplannedOfflineMapParameters downloadPreplannedOfflineMapParameters) {
        return CoreElement.createCoreElementFromHandle(nativeFromDownloadPreplannedOfflineMapParameters(downloadPreplannedOfflineMapParameters != null ? downloadPreplannedOfflineMapParameters.getHandle() : 0L));
    }

    public static CoreElement fromOfflineCapability(CoreOfflineCapability offlineCapability) {
        return CoreElement.createCoreElementFromHandle(nativeFromOfflineCapability(offlineCapability != null ? offlineCapability.getHandle() : 0L));
    }

    public static CoreElement fromOfflineMapUpdatesInfo(CoreOfflineMapUpdatesInfo offlineMapUpdatesInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromOfflineMapUpdatesInfo(offlineMapUpdatesInfo != null ? offlineMapUpdatesInfo.getHandle() : 0L));
    }

    public static CoreElement fromOfflineMapParametersKey(CoreOfflineMapParametersKey offlineMapParametersKey) {
        return CoreElement.createCoreElementFromHandle(nativeFromOfflineMapParametersKey(offlineMapParametersKey != null ? offlineMapParametersKey.getHandle() : 0L));
    }

    public static CoreElement fromGenerateOfflineMapParameterOverrides(CoreGenerateOfflineMapParameterOverrides generateOfflineMapParameterOverrides) {
        return CoreElement.createCoreElementFromHandle(nativeFromGenerateOfflineMapParameterOverrides(generateOfflineMapParameterOverrides != null ? generateOfflineMapParameterOverrides.getHandle() : 0L));
    }

    public static CoreElement fromOfflineMapSyncParameters(CoreOfflineMapSyncParameters offlineMapSyncParameters) {
        return CoreElement.createCoreElementFromHandle(nativeFromOfflineMapSyncParameters(offlineMapSyncParameters != null ? offlineMapSyncParameters.getHandle() : 0L));
    }

    public static CoreElement fromOfflineMapCapabilities(CoreOfflineMapCapabilities offlineMapCapabilities) {
        return CoreElement.createCoreElementFromHandle(nativeFromOfflineMapCapabilities(offlineMapCapabilities != null ? offlineMapCapabilities.getHandle() : 0L));
    }

    public static CoreElement fromGeoprocessingParameters(CoreGeoprocessingParameters geoprocessingParameters) {
        return CoreElement.createCoreElementFromHandle(nativeFromGeoprocessingParameters(geoprocessingParameters != null ? geoprocessingParameters.getHandle() : 0L));
    }

    public static CoreElement fromGeoprocessingParameterInfo(CoreGeoprocessingParameterInfo geoprocessingParameterInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromGeoprocessingParameterInfo(geoprocessingParameterInfo != null ? geoprocessingParameterInfo.getHandle() : 0L));
    }

    public CoreGeoprocessingParameters getValueAsGeoprocessingParameters() {
        return CoreGeoprocessingParameters.createCoreGeoprocessingParametersFromHandle(nativeGetValueAsGeoprocessingParameters(getHandle()));
    }

    public static CoreElement fromGeoprocessingParameter(CoreGeoprocessingParameter geoprocessingParameter) {
        return CoreElement.createCoreElementFromHandle(nativeFromGeoprocessingParameter(geoprocessingParameter != null ? geoprocessingParameter.getHandle() : 0L));
    }

    public String getValueAsString() {
        byte[] bytes = nativeGetValueAsString(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public static CoreElement fromGeoprocessingFeatureSet(CoreGeoprocessingFeatureSet geoprocessingFeatureSet) {
        return CoreElement.createCoreElementFromHandle(nativeFromGeoprocessingFeatureSet(geoprocessingFeatureSet != null ? geoprocessingFeatureSet.getHandle() : 0L));
    }

    public static CoreElement fromDirectionMessage(CoreDirectionMessage directionMessage) {
        return CoreElement.createCoreElementFromHandle(nativeFromDirectionMessage(directionMessage != null ? directionMessage.getHandle() : 0L));
    }

    public static CoreElement fromRouteResult(CoreRouteResult routeResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromRouteResult(routeResult != null ? routeResult.getHandle() : 0L));
    }

    public static CoreElement fromFacility(CoreFacility facility) {
        return CoreElement.createCoreElementFromHandle(nativeFromFacility(facility != null ? facility.getHandle() : 0L));
    }

    public static CoreElement fromServiceAreaPolygon(CoreServiceAreaPolygon serviceAreaPolygon) {
        return CoreElement.createCoreElementFromHandle(nativeFromServiceAreaPolygon(serviceAreaPolygon != null ? serviceAreaPolygon.getHandle() : 0L));
    }

    public static CoreElement fromPolylineBarrier(CorePolylineBarrier polylineBarrier) {
        return CoreElement.createCoreElementFromHandle(nativeFromPolylineBarrier(polylineBarrier != null ? polylineBarrier.getHandle() : 0L));
    }

    public static CoreElement fromServiceAreaResult(CoreServiceAreaResult serviceAreaResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromServiceAreaResult(serviceAreaResult != null ? serviceAreaResult.getHandle() : 0L));
    }

    public static CoreElement fromServiceAreaFacility(CoreServiceAreaFacility serviceAreaFacility) {
        return CoreElement.createCoreElementFromHandle(nativeFromServiceAreaFacility(serviceAreaFacility != null ? serviceAreaFacility.getHandle() : 0L));
    }

    public static CoreElement fromDirectionEvent(CoreDirectionEvent directionEvent) {
        return CoreElement.createCoreElementFromHandle(nativeFromDirectionEvent(directionEvent != null ? directionEvent.getHandle() : 0L));
    }

    public static CoreElement fromAttributeParameterValue(CoreAttributeParameterValue attributeParameterValue) {
        return CoreElement.createCoreElementFromHandle(nativeFromAttributeParameterValue(attributeParameterValue != null ? attributeParameterValue.getHandle() : 0L));
    }

    public static CoreElement fromTravelMode(CoreTravelMode travelMode) {
        return CoreElement.createCoreElementFromHandle(nativeFromTravelMode(travelMode != null ? travelMode.getHandle() : 0L));
    }

    public static CoreElement fromServiceAreaParameters(CoreServiceAreaParameters serviceAreaParameters) {
        return CoreElement.createCoreElementFromHandle(nativeFromServiceAreaParameters(serviceAreaParameters != null ? serviceAreaParameters.getHandle() : 0L));
    }

    public static CoreElement fromRoute(CoreRoute route) {
        return CoreElement.createCoreElementFromHandle(nativeFromRoute(route != null ? route.getHandle() : 0L));
    }

    public static CoreElement fromClosestFacilityParameters(CoreClosestFacilityParameters closestFacilityParameters) {
        return CoreElement.createCoreElementFromHandle(nativeFromClosestFacilityParameters(closestFacilityParameters != null ? closestFacilityParameters.getHandle() : 0L));
    }

    public static CoreElement fromCostAttribute(CoreCostAttribute costAttribute) {
        return CoreElement.createCoreElementFromHandle(nativeFromCostAttribute(costAttribute != null ? costAttribute.getHandle() : 0L));
    }

    public static CoreElement fromClosestFacilityRoute(CoreClosestFacilityRoute closestFacilityRoute) {
        return CoreElement.createCoreElementFromHandle(nativeFromClosestFacilityRoute(closestFacilityRoute != null ? closestFacilityRoute.getHandle() : 0L));
    }

    public static CoreElement fromIncident(CoreIncident incident) {
        return CoreElement.createCoreElementFromHandle(nativeFromIncident(incident != null ? incident.getHandle() : 0L));
    }

    public CoreServiceAreaParameters getValueAsServiceAreaParameters() {
        return CoreServiceAreaParameters.createCoreServiceAreaParametersFromHandle(nativeGetValueAsServiceAreaParameters(getHandle()));
    }

    public CoreServiceAreaResult getValueAsServiceAreaResult() {
        return CoreServiceAreaResult.createCoreServiceAreaResultFromHandle(nativeGetValueAsServiceAreaResult(getHandle()));
    }

    public static CoreElement fromDirectionManeuver(CoreDirectionManeuver directionManeuver) {
        return CoreElement.createCoreElementFromHandle(nativeFromDirectionManeuver(directionManeuver != null ? directionManeuver.getHandle() : 0L));
    }

    public static CoreElement fromServiceAreaPolyline(CoreServiceAreaPolyline serviceAreaPolyline) {
        return CoreElement.createCoreElementFromHandle(nativeFromServiceAreaPolyline(serviceAreaPolyline != null ? serviceAreaPolyline.getHandle() : 0L));
    }

    public static CoreElement fromPointBarrier(CorePointBarrier pointBarrier) {
        return CoreElement.createCoreElementFromHandle(nativeFromPointBarrier(pointBarrier != null ? pointBarrier.getHandle() : 0L));
    }

    public static CoreElement fromStop(CoreStop stop) {
        return CoreElement.createCoreElementFromHandle(nativeFromStop(stop != null ? stop.getHandle() : 0L));
    }

    public static CoreElement fromClosestFacilityResult(CoreClosestFacilityResult closestFacilityResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromClosestFacilityResult(closestFacilityResult != null ? closestFacilityResult.getHandle() : 0L));
    }

    public static CoreElement fromPolygonBarrier(CorePolygonBarrier polygonBarrier) {
        return CoreElement.createCoreElementFromHandle(nativeFromPolygonBarrier(polygonBarrier != null ? polygonBarrier.getHandle() : 0L));
    }

    public static CoreElement fromRestrictionAttribute(CoreRestrictionAttribute restrictionAttribute) {
        return CoreElement.createCoreElementFromHandle(nativeFromRestrictionAttribute(restrictionAttribute != null ? restrictionAttribute.getHandle() : 0L));
    }

    public static CoreElement fromRouteParameters(CoreRouteParameters routeParameters) {
        return CoreElement.createCoreElementFromHandle(nativeFromRouteParameters(routeParameters != null ? routeParameters.getHandle() : 0L));
    }

    public CoreClosestFacilityParameters getValueAsClosestFacilityParameters() {
        return CoreClosestFacilityParameters.createCoreClosestFacilityParametersFromHandle(nativeGetValueAsClosestFacilityParameters(getHandle()));
    }

    public CoreClosestFacilityResult getValueAsClosestFacilityResult() {
        return CoreClosestFacilityResult.createCoreClosestFacilityResultFromHandle(nativeGetValueAsClosestFacilityResult(getHandle()));
    }

    public static CoreElement fromSyncLayerResult(CoreSyncLayerResult syncLayerResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromSyncLayerResult(syncLayerResult != null ? syncLayerResult.getHandle() : 0L));
    }

    public static CoreElement fromGeodatabaseDeltaInfo(CoreGeodatabaseDeltaInfo geodatabaseDeltaInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromGeodatabaseDeltaInfo(geodatabaseDeltaInfo != null ? geodatabaseDeltaInfo.getHandle() : 0L));
    }

    public static CoreElement fromGenerateLayerOption(CoreGenerateLayerOption generateLayerOption) {
        return CoreElement.createCoreElementFromHandle(nativeFromGenerateLayerOption(generateLayerOption != null ? generateLayerOption.getHandle() : 0L));
    }

    public static CoreElement fromSyncLayerOption(CoreSyncLayerOption syncLayerOption) {
        return CoreElement.createCoreElementFromHandle(nativeFromSyncLayerOption(syncLayerOption != null ? syncLayerOption.getHandle() : 0L));
    }

    public static CoreElement fromGenerateGeodatabaseParameters(CoreGenerateGeodatabaseParameters generateGeodatabaseParameters) {
        return CoreElement.createCoreElementFromHandle(nativeFromGenerateGeodatabaseParameters(generateGeodatabaseParameters != null ? generateGeodatabaseParameters.getHandle() : 0L));
    }

    public static CoreElement fromSyncGeodatabaseParameters(CoreSyncGeodatabaseParameters syncGeodatabaseParameters) {
        return CoreElement.createCoreElementFromHandle(nativeFromSyncGeodatabaseParameters(syncGeodatabaseParameters != null ? syncGeodatabaseParameters.getHandle() : 0L));
    }

    public CoreGenerateGeodatabaseParameters getValueAsGenerateGeodatabaseParameters() {
        return CoreGenerateGeodatabaseParameters.createCoreGenerateGeodatabaseParametersFromHandle(nativeGetValueAsGenerateGeodatabaseParameters(getHandle()));
    }

    public CoreSyncGeodatabaseParameters getValueAsSyncGeodatabaseParameters() {
        return CoreSyncGeodatabaseParameters.createCoreSyncGeodatabaseParametersFromHandle(nativeGetValueAsSyncGeodatabaseParameters(getHandle()));
    }

    public static CoreElement fromItemResourceCache(CoreItemResourceCache itemResourceCache) {
        return CoreElement.createCoreElementFromHandle(nativeFromItemResourceCache(itemResourceCache != null ? itemResourceCache.getHandle() : 0L));
    }

    public CoreExportVectorTilesParameters getValueAsExportVectorTilesParameters() {
        return CoreExportVectorTilesParameters.createCoreExportVectorTilesParametersFromHandle(nativeGetValueAsExportVectorTilesParameters(getHandle()));
    }

    public static CoreElement fromExportVectorTilesParameters(CoreExportVectorTilesParameters exportVectorTilesParameters) {
        return CoreElement.createCoreElementFromHandle(nativeFromExportVectorTilesParameters(exportVectorTilesParameters != null ? exportVectorTilesParameters.getHandle() : 0L));
    }

    public static CoreElement fromLocatorAttribute(CoreLocatorAttribute locatorAttribute) {
        return CoreElement.createCoreElementFromHandle(nativeFromLocatorAttribute(locatorAttribute != null ? locatorAttribute.getHandle() : 0L));
    }

    public static CoreElement fromGeocodeResult(CoreGeocodeResult geocodeResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromGeocodeResult(geocodeResult != null ? geocodeResult.getHandle() : 0L));
    }

    public static CoreElement fromSuggestResult(CoreSuggestResult suggestResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromSuggestResult(suggestResult != null ? suggestResult.getHandle() : 0L));
    }

    public static CoreElement fromUtilityTraceFunctionBarrier(CoreUtilityTraceFunctionBarrier utilityTraceFunctionBarrier) {
        return CoreElement.createCoreElementFromHandle(nativeFromUtilityTraceFunctionBarrier(utilityTraceFunctionBarrier != null ? utilityTraceFunctionBarrier.getHandle() : 0L));
    }

    public static CoreElement fromUtilityCategory(CoreUtilityCategory utilityCategory) {
        return CoreElement.createCoreElementFromHandle(nativeFromUtilityCategory(utilityCategory != null ? utilityCategory.getHandle() : 0L));
    }

    public static CoreElement fromUtilityElement(CoreUtilityElement utilityElement) {
        return CoreElement.createCoreElementFromHandle(nativeFromUtilityElement(utilityElement != null ? utilityElement.getHandle() : 0L));
    }

    public static CoreElement fromUtilityTraceResultType(CoreUtilityTraceResultType utilityTraceResultType) {
        return CoreElement.createCoreElementFromHandle(nativeFromUtilityTraceResultType(utilityTraceResultType.getValue()));
    }

    public static CoreElement fromUtilityAssetType(CoreUtilityAssetType utilityAssetType) {
        return CoreElement.createCoreElementFromHandle(nativeFromUtilityAssetType(utilityAssetType != null ? utilityAssetType.getHandle() : 0L));
    }

    public static CoreElement fromUtilityNetwork(CoreUtilityNetwork utilityNetwork) {
        return CoreElement.createCoreElementFromHandle(nativeFromUtilityNetwork(utilityNetwork != null ? utilityNetwork.getHandle() : 0L));
    }

    public static CoreElement fromUtilityTraceFunction(CoreUtilityTraceFunction utilityTraceFunction) {
        return CoreElement.createCoreElementFromHandle(nativeFromUtilityTraceFunction(utilityTraceFunction != null ? utilityTraceFunction.getHandle() : 0L));
    }

    public static CoreElement fromUtilityPropagator(CoreUtilityPropagator utilityPropagator) {
        return CoreElement.createCoreElementFromHandle(nativeFromUtilityPropagator(utilityPropagator != null ? utilityPropagator.getHandle() : 0L));
    }

    public static CoreElement fromHorizontalVerticalTransformationStep(CoreHorizontalVerticalTransformationStep horizontalVerticalTransformationStep) {
        return CoreElement.createCoreElementFromHandle(nativeFromHorizontalVerticalTransformationStep(horizontalVerticalTransformationStep != null ? horizontalVerticalTransformationStep.getHandle() : 0L));
    }

    public static CoreElement fromSpatialReference(CoreSpatialReference spatialReference) {
        return CoreElement.createCoreElementFromHandle(nativeFromSpatialReference(spatialReference != null ? spatialReference.getHandle() : 0L));
    }

    public static CoreElement fromDatumTransformation(CoreDatumTransformation datumTransformation) {
        return CoreElement.createCoreElementFromHandle(nativeFromDatumTransformation(datumTransformation != null ? datumTransformation.getHandle() : 0L));
    }

    public static CoreElement fromGeographicTransformationStep(CoreGeographicTransformationStep geographicTransformationStep) {
        return CoreElement.createCoreElementFromHandle(nativeFromGeographicTransformationStep(geographicTransformationStep != null ? geographicTransformationStep.getHandle() : 0L));
    }

    public static CoreElement fromGeometry(CoreGeometry geometry) {
        return CoreElement.createCoreElementFromHandle(nativeFromGeometry(geometry != null ? geometry.getHandle() : 0L));
    }

    public static CoreElement fromWifiReading(CoreWifiReading wifiReading) {
        return CoreElement.createCoreElementFromHandle(nativeFromWifiReading(wifiReading != null ? wifiReading.getHandle() : 0L));
    }

    public static CoreElement fromLocation(CoreLocation location) {
        return CoreElement.createCoreElementFromHandle(nativeFromLocation(location != null ? location.getHandle() : 0L));
    }

    public static CoreElement fromNMEASatelliteInfo(CoreNMEASatelliteInfo nMEASatelliteInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromNMEASatelliteInfo(nMEASatelliteInfo != null ? nMEASatelliteInfo.getHandle() : 0L));
    }

    public static CoreElement fromPortalItem(CorePortalItem portalItem) {
        return CoreElement.createCoreElementFromHandle(nativeFromPortalItem(portalItem != null ? portalItem.getHandle() : 0L));
    }

    public static CoreElement fromRequestAttachment(CoreRequestAttachment requestAttachment) {
        return CoreElement.createCoreElementFromHandle(nativeFromRequestAttachment(requestAttachment != null ? requestAttachment.getHandle() : 0L));
    }

    public static CoreElement fromMap(CoreMap map) {
        return CoreElement.createCoreElementFromHandle(nativeFromMap(map != null ? map.getHandle() : 0L));
    }

    public CoreClientResponse getValueAsClientResponse() {
        return CoreClientResponse.createCoreClientResponseFromHandle(nativeGetValueAsClientResponse(getHandle()));
    }

    public double getValueAsFloat64() {
        return nativeGetValueAsFloat64(getHandle());
    }

    public static CoreElement fromElevationSource(CoreElevationSource elevationSource) {
        return CoreElement.createCoreElementFromHandle(nativeFromElevationSource(elevationSource != null ? elevationSource.getHandle() : 0L));
    }

    public byte[] getValueAsBuffer() {
        return nativeGetValueAsBuffer(getHandle());
    }

    public static CoreElement fromScene(CoreScene scene) {
        return CoreElement.createCoreElementFromHandle(nativeFromScene(scene != null ? scene.getHandle() : 0L));
    }

    public static CoreElement fromBookmark(CoreBookmark bookmark) {
        return CoreElement.createCoreElementFromHandle(nativeFromBookmark(bookmark != null ? bookmark.getHandle() : 0L));
    }

    public static CoreElement fromClientResponse(CoreClientResponse clientResponse) {
        return CoreElement.createCoreElementFromHandle(nativeFromClientResponse(clientResponse != null ? clientResponse.getHandle() : 0L));
    }

    public static CoreElement fromFloorFacility(CoreFloorFacility floorFacility) {
        return CoreElement.createCoreElementFromHandle(nativeFromFloorFacility(floorFacility != null ? floorFacility.getHandle() : 0L));
    }

    public static CoreElement fromFloorLevel(CoreFloorLevel floorLevel) {
        return CoreElement.createCoreElementFromHandle(nativeFromFloorLevel(floorLevel != null ? floorLevel.getHandle() : 0L));
    }

    public static CoreElement fromFloorSite(CoreFloorSite floorSite) {
        return CoreElement.createCoreElementFromHandle(nativeFromFloorSite(floorSite != null ? floorSite.getHandle() : 0L));
    }

    public static CoreElement fromKMLGeometry(CoreKMLGeometry kMLGeometry) {
        return CoreElement.createCoreElementFromHandle(nativeFromKMLGeometry(kMLGeometry != null ? kMLGeometry.getHandle() : 0L));
    }

    public static CoreElement fromKMLNode(CoreKMLNode kMLNode) {
        return CoreElement.createCoreElementFromHandle(nativeFromKMLNode(kMLNode != null ? kMLNode.getHandle() : 0L));
    }

    public CoreFeatureQueryResult getValueAsFeatureQueryResult() {
        return CoreFeatureQueryResult.createCoreFeatureQueryResultFromHandle(nativeGetValueAsFeatureQueryResult(getHandle()));
    }

    public static CoreElement fromSubtypeSublayer(CoreSubtypeSublayer subtypeSublayer) {
        return CoreElement.createCoreElementFromHandle(nativeFromSubtypeSublayer(subtypeSublayer != null ? subtypeSublayer.getHandle() : 0L));
    }

    public static CoreElement fromWMTSTileMatrixSet(CoreWMTSTileMatrixSet wMTSTileMatrixSet) {
        return CoreElement.createCoreElementFromHandle(nativeFromWMTSTileMatrixSet(wMTSTileMatrixSet != null ? wMTSTileMatrixSet.getHandle() : 0L));
    }

    public static CoreElement fromMapServiceImageFormat(CoreMapServiceImageFormat mapServiceImageFormat) {
        return CoreElement.createCoreElementFromHandle(nativeFromMapServiceImageFormat(mapServiceImageFormat.getValue()));
    }

    public static CoreElement fromAnnotationSublayer(CoreAnnotationSublayer annotationSublayer) {
        return CoreElement.createCoreElementFromHandle(nativeFromAnnotationSublayer(annotationSublayer != null ? annotationSublayer.getHandle() : 0L));
    }

    public static CoreElement fromDisplayFilter(CoreDisplayFilter displayFilter) {
        return CoreElement.createCoreElementFromHandle(nativeFromDisplayFilter(displayFilter != null ? displayFilter.getHandle() : 0L));
    }

    public static CoreElement fromWMTSTileMatrix(CoreWMTSTileMatrix wMTSTileMatrix) {
        return CoreElement.createCoreElementFromHandle(nativeFromWMTSTileMatrix(wMTSTileMatrix != null ? wMTSTileMatrix.getHandle() : 0L));
    }

    public static CoreElement fromWMSSublayer(CoreWMSSublayer wMSSublayer) {
        return CoreElement.createCoreElementFromHandle(nativeFromWMSSublayer(wMSSublayer != null ? wMSSublayer.getHandle() : 0L));
    }

    public static CoreElement fromScaleRangeDisplayFilter(CoreScaleRangeDisplayFilter scaleRangeDisplayFilter) {
        return CoreElement.createCoreElementFromHandle(nativeFromScaleRangeDisplayFilter(scaleRangeDisplayFilter != null ? scaleRangeDisplayFilter.getHandle() : 0L));
    }

    public static CoreElement fromWMSFeature(CoreWMSFeature wMSFeature) {
        return CoreElement.createCoreElementFromHandle(nativeFromWMSFeature(wMSFeature != null ? wMSFeature.getHandle() : 0L));
    }

    public static CoreElement fromLayer(CoreLayer layer) {
        return CoreElement.createCoreElementFromHandle(nativeFromLayer(layer != null ? layer.getHandle() : 0L));
    }

    public static CoreElement fromOGCFeatureCollectionInfo(CoreOGCFeatureCollectionInfo oGCFeatureCollectionInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromOGCFeatureCollectionInfo(oGCFeatureCollectionInfo != null ? oGCFeatureCollectionInfo.getHandle() : 0L));
    }

    public static CoreElement fromWFSLayerInfo(CoreWFSLayerInfo wFSLayerInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromWFSLayerInfo(wFSLayerInfo != null ? wFSLayerInfo.getHandle() : 0L));
    }

    public static CoreElement fromWMTSLayerInfo(CoreWMTSLayerInfo wMTSLayerInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromWMTSLayerInfo(wMTSLayerInfo != null ? wMTSLayerInfo.getHandle() : 0L));
    }

    public static CoreElement fromRasterCell(CoreRasterCell rasterCell) {
        return CoreElement.createCoreElementFromHandle(nativeFromRasterCell(rasterCell != null ? rasterCell.getHandle() : 0L));
    }

    public static CoreElement fromTileImageFormat(CoreTileImageFormat tileImageFormat) {
        return CoreElement.createCoreElementFromHandle(nativeFromTileImageFormat(tileImageFormat.getValue()));
    }

    public static CoreElement fromLegendInfo(CoreLegendInfo legendInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromLegendInfo(legendInfo != null ? legendInfo.getHandle() : 0L));
    }

    public static CoreElement fromArcGISSublayer(CoreArcGISSublayer arcGISSublayer) {
        return CoreElement.createCoreElementFromHandle(nativeFromArcGISSublayer(arcGISSublayer != null ? arcGISSublayer.getHandle() : 0L));
    }

    public static CoreElement fromWMSLayerInfo(CoreWMSLayerInfo wMSLayerInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromWMSLayerInfo(wMSLayerInfo != null ? wMSLayerInfo.getHandle() : 0L));
    }

    public static CoreElement fromTileCache(CoreTileCache tileCache) {
        return CoreElement.createCoreElementFromHandle(nativeFromTileCache(tileCache != null ? tileCache.getHandle() : 0L));
    }

    public static CoreElement fromVectorTileCache(CoreVectorTileCache vectorTileCache) {
        return CoreElement.createCoreElementFromHandle(nativeFromVectorTileCache(vectorTileCache != null ? vectorTileCache.getHandle() : 0L));
    }

    public static CoreElement fromPopupElement(CorePopupElement popupElement) {
        return CoreElement.createCoreElementFromHandle(nativeFromPopupElement(popupElement != null ? popupElement.getHandle() : 0L));
    }

    public static CoreElement fromPopupRelatedFeaturesSortOrder(CorePopupRelatedFeaturesSortOrder popupRelatedFeaturesSortOrder) {
        return CoreElement.createCoreElementFromHandle(nativeFromPopupRelatedFeaturesSortOrder(popupRelatedFeaturesSortOrder != null ? popupRelatedFeaturesSortOrder.getHandle() : 0L));
    }

    public static CoreElement fromPopupExpressionEvaluation(CorePopupExpressionEvaluation popupExpressionEvaluation) {
        return CoreElement.createCoreElementFromHandle(nativeFromPopupExpressionEvaluation(popupExpressionEvaluation != null ? popupExpressionEvaluation.getHandle() : 0L));
    }

    public static CoreElement fromPopup(CorePopup popup) {
        return CoreElement.createCoreElementFromHandle(nativeFromPopup(popup != null ? popup.getHandle() : 0L));
    }

    public static CoreElement fromPopupField(CorePopupField popupField) {
        return CoreElement.createCoreElementFromHandle(nativeFromPopupField(popupField != null ? popupField.getHandle() : 0L));
    }

    public static CoreElement fromPopupMedia(CorePopupMedia popupMedia) {
        return CoreElement.createCoreElementFromHandle(nativeFromPopupMedia(popupMedia != null ? popupMedia.getHandle() : 0L));
    }

    public static CoreElement fromPopupAttachment(CorePopupAttachment popupAttachment) {
        return CoreElement.createCoreElementFromHandle(nativeFromPopupAttachment(popupAttachment != null ? popupAttachment.getHandle() : 0L));
    }

    public static CoreElement fromPopupExpression(CorePopupExpression popupExpression) {
        return CoreElement.createCoreElementFromHandle(nativeFromPopupExpression(popupExpression != null ? popupExpression.getHandle() : 0L));
    }

    public static CoreElement fromSymbol(CoreSymbol symbol) {
        return CoreElement.createCoreElementFromHandle(nativeFromSymbol(symbol != null ? symbol.getHandle() : 0L));
    }

    public static CoreElement fromDictionarySymbolStyleConfiguration(CoreDictionarySymbolStyleConfiguration dictionarySymbolStyleConfiguration) {
        return CoreElement.createCoreElementFromHandle(nativeFromDictionarySymbolStyleConfiguration(dictionarySymbolStyleConfiguration != null ? dictionarySymbolStyleConfiguration.getHandle() : 0L));
    }

    public static CoreElement fromGeometricEffect(CoreGeometricEffect geometricEffect) {
        return CoreElement.createCoreElementFromHandle(nativeFromGeometricEffect(geometricEffect != null ? geometricEffect.getHandle() : 0L));
    }

    public static CoreElement fromUniqueValue(CoreUniqueValue uniqueValue) {
        return CoreElement.createCoreElementFromHandle(nativeFromUniqueValue(uniqueValue != null ? uniqueValue.getHandle() : 0L));
    }

    public static CoreElement fromSymbolLayer(CoreSymbolLayer symbolLayer) {
        return CoreElement.createCoreElementFromHandle(nativeFromSymbolLayer(symbolLayer != null ? symbolLayer.getHandle() : 0L));
    }

    public static CoreElement fromClassBreak(CoreClassBreak classBreak) {
        return CoreElement.createCoreElementFromHandle(nativeFromClassBreak(classBreak != null ? classBreak.getHandle() : 0L));
    }

    public static CoreElement fromSymbolStyleSearchParameters(CoreSymbolStyleSearchParameters symbolStyleSearchParameters) {
        return CoreElement.createCoreElementFromHandle(nativeFromSymbolStyleSearchParameters(symbolStyleSearchParameters != null ? symbolStyleSearchParameters.getHandle() : 0L));
    }

    public static CoreElement fromSymbolStyle(CoreSymbolStyle symbolStyle) {
        return CoreElement.createCoreElementFromHandle(nativeFromSymbolStyle(symbolStyle != null ? symbolStyle.getHandle() : 0L));
    }

    public static CoreElement fromDistanceSymbolRange(CoreDistanceSymbolRange distanceSymbolRange) {
        return CoreElement.createCoreElementFromHandle(nativeFromDistanceSymbolRange(distanceSymbolRange != null ? distanceSymbolRange.getHandle() : 0L));
    }

    public static CoreElement fromSymbolStyleSearchResult(CoreSymbolStyleSearchResult symbolStyleSearchResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromSymbolStyleSearchResult(symbolStyleSearchResult != null ? symbolStyleSearchResult.getHandle() : 0L));
    }

    public CoreSymbol getValueAsSymbol() {
        return CoreSymbol.createFromHandle(nativeGetValueAsSymbol(getHandle()));
    }

    public CoreImage getValueAsImage() {
        return CoreImage.createCoreImageFromHandle(nativeGetValueAsImage(getHandle()));
    }

    public static CoreElement fromVectorMarkerSymbolElement(CoreVectorMarkerSymbolElement vectorMarkerSymbolElement) {
        return CoreElement.createCoreElementFromHandle(nativeFromVectorMarkerSymbolElement(vectorMarkerSymbolElement != null ? vectorMarkerSymbolElement.getHandle() : 0L));
    }

    public static CoreElement fromIdentifyGraphicsOverlayResult(CoreIdentifyGraphicsOverlayResult identifyGraphicsOverlayResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromIdentifyGraphicsOverlayResult(identifyGraphicsOverlayResult != null ? identifyGraphicsOverlayResult.getHandle() : 0L));
    }

    public static CoreElement fromGraphic(CoreGraphic graphic) {
        return CoreElement.createCoreElementFromHandle(nativeFromGraphic(graphic != null ? graphic.getHandle() : 0L));
    }

    public CoreIdentifyLayerResult getValueAsIdentifyLayerResult() {
        return CoreIdentifyLayerResult.createCoreIdentifyLayerResultFromHandle(nativeGetValueAsIdentifyLayerResult(getHandle()));
    }

    public static CoreElement fromImageOverlay(CoreImageOverlay imageOverlay) {
        return CoreElement.createCoreElementFromHandle(nativeFromImageOverlay(imageOverlay != null ? imageOverlay.getHandle() : 0L));
    }

    public CoreIdentifyGraphicsOverlayResult getValueAsIdentifyGraphicsOverlayResult() {
        return CoreIdentifyGraphicsOverlayResult.createCoreIdentifyGraphicsOverlayResultFromHandle(nativeGetValueAsIdentifyGraphicsOverlayResult(getHandle()));
    }

    public static CoreElement fromGraphicsOverlay(CoreGraphicsOverlay graphicsOverlay) {
        return CoreElement.createCoreElementFromHandle(nativeFromGraphicsOverlay(graphicsOverlay != null ? graphicsOverlay.getHandle() : 0L));
    }

    public static CoreElement fromImageFrame(CoreImageFrame imageFrame) {
        return CoreElement.createCoreElementFromHandle(nativeFromImageFrame(imageFrame != null ? imageFrame.getHandle() : 0L));
    }

    public static CoreElement fromAnalysisOverlay(CoreAnalysisOverlay analysisOverlay) {
        return CoreElement.createCoreElementFromHandle(nativeFromAnalysisOverlay(analysisOverlay != null ? analysisOverlay.getHandle() : 0L));
    }

    public static CoreElement fromIdentifyLayerResult(CoreIdentifyLayerResult identifyLayerResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromIdentifyLayerResult(identifyLayerResult != null ? identifyLayerResult.getHandle() : 0L));
    }

    public static CoreElement fromLabelDefinition(CoreLabelDefinition labelDefinition) {
        return CoreElement.createCoreElementFromHandle(nativeFromLabelDefinition(labelDefinition != null ? labelDefinition.getHandle() : 0L));
    }

    public static CoreElement fromLabelStackSeparator(CoreLabelStackSeparator labelStackSeparator) {
        return CoreElement.createCoreElementFromHandle(nativeFromLabelStackSeparator(labelStackSeparator != null ? labelStackSeparator.getHandle() : 0L));
    }

    public static CoreElement fromLabelingInfo(CoreLabelingInfo labelingInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromLabelingInfo(labelingInfo != null ? labelingInfo.getHandle() : 0L));
    }

    public static CoreElement fromCodedValueDescription(CoreCodedValueDescription codedValueDescription) {
        return CoreElement.createCoreElementFromHandle(nativeFromCodedValueDescription(codedValueDescription != null ? codedValueDescription.getHandle() : 0L));
    }

    public static CoreElement fromEditResult(CoreEditResult editResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromEditResult(editResult != null ? editResult.getHandle() : 0L));
    }

    public static CoreElement fromStatisticDefinition(CoreStatisticDefinition statisticDefinition) {
        return CoreElement.createCoreElementFromHandle(nativeFromStatisticDefinition(statisticDefinition != null ? statisticDefinition.getHandle() : 0L));
    }

    public static CoreElement fromServiceGeodatabase(CoreServiceGeodatabase serviceGeodatabase) {
        return CoreElement.createCoreElementFromHandle(nativeFromServiceGeodatabase(serviceGeodatabase != null ? serviceGeodatabase.getHandle() : 0L));
    }

    public static CoreElement fromContingency(CoreContingency contingency) {
        return CoreElement.createCoreElementFromHandle(nativeFromContingency(contingency != null ? contingency.getHandle() : 0L));
    }

    public static CoreElement fromWFSFeatureTable(CoreWFSFeatureTable wFSFeatureTable) {
        return CoreElement.createCoreElementFromHandle(nativeFromWFSFeatureTable(wFSFeatureTable != null ? wFSFeatureTable.getHandle() : 0L));
    }

    public static CoreElement fromFeature(CoreFeature feature) {
        return CoreElement.createCoreElementFromHandle(nativeFromFeature(feature != null ? feature.getHandle() : 0L));
    }

    public static CoreElement fromFeatureCollectionTable(CoreFeatureCollectionTable featureCollectionTable) {
        return CoreElement.createCoreElementFromHandle(nativeFromFeatureCollectionTable(featureCollectionTable != null ? featureCollectionTable.getHandle() : 0L));
    }

    public static CoreElement fromFieldDescription(CoreFieldDescription fieldDescription) {
        return CoreElement.createCoreElementFromHandle(nativeFromFieldDescription(fieldDescription != null ? fieldDescription.getHandle() : 0L));
    }

    public static CoreElement fromFeatureTemplate(CoreFeatureTemplate featureTemplate) {
        return CoreElement.createCoreElementFromHandle(nativeFromFeatureTemplate(featureTemplate != null ? featureTemplate.getHandle() : 0L));
    }

    public static CoreElement fromServiceFeatureTable(CoreServiceFeatureTable serviceFeatureTable) {
        return CoreElement.createCoreElementFromHandle(nativeFromServiceFeatureTable(serviceFeatureTable != null ? serviceFeatureTable.getHandle() : 0L));
    }

    public static CoreElement fromGeodatabaseFeatureTable(CoreGeodatabaseFeatureTable geodatabaseFeatureTable) {
        return CoreElement.createCoreElementFromHandle(nativeFromGeodatabaseFeatureTable(geodatabaseFeatureTable != null ? geodatabaseFeatureTable.getHandle() : 0L));
    }

    public static CoreElement fromAttachment(CoreAttachment attachment) {
        return CoreElement.createCoreElementFromHandle(nativeFromAttachment(attachment != null ? attachment.getHandle() : 0L));
    }

    public static CoreElement fromFeatureSubtype(CoreFeatureSubtype featureSubtype) {
        return CoreElement.createCoreElementFromHandle(nativeFromFeatureSubtype(featureSubtype != null ? featureSubtype.getHandle() : 0L));
    }

    public static CoreElement fromGeoPackageFeatureTable(CoreGeoPackageFeatureTable geoPackageFeatureTable) {
        return CoreElement.createCoreElementFromHandle(nativeFromGeoPackageFeatureTable(geoPackageFeatureTable != null ? geoPackageFeatureTable.getHandle() : 0L));
    }

    public static CoreElement fromStatisticRecord(CoreStatisticRecord statisticRecord) {
        return CoreElement.createCoreElementFromHandle(nativeFromStatisticRecord(statisticRecord != null ? statisticRecord.getHandle() : 0L));
    }

    public static CoreElement fromFeatureQueryResult(CoreFeatureQueryResult featureQueryResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromFeatureQueryResult(featureQueryResult != null ? featureQueryResult.getHandle() : 0L));
    }

    public static CoreElement fromCodedValue(CoreCodedValue codedValue) {
        return CoreElement.createCoreElementFromHandle(nativeFromCodedValue(codedValue != null ? codedValue.getHandle() : 0L));
    }

    public static CoreElement fromLocalFeatureEdit(CoreLocalFeatureEdit localFeatureEdit) {
        return CoreElement.createCoreElementFromHandle(nativeFromLocalFeatureEdit(localFeatureEdit != null ? localFeatureEdit.getHandle() : 0L));
    }

    public CoreAttachment getValueAsAttachment() {
        return CoreAttachment.createCoreAttachmentFromHandle(nativeGetValueAsAttachment(getHandle()));
    }

    public CoreVector getValueAsAttachments() {
        return CoreVector.createCoreVectorFromHandle(nativeGetValueAsAttachments(getHandle()));
    }

    public CoreGeometry getValueAsGeometry() {
        return CoreGeometry.createFromHandle(nativeGetValueAsGeometry(getHandle()));
    }

    public long getValueAsUInt64() {
        return nativeGetValueAsUInt64(getHandle());
    }

    public CoreStatisticsQueryResult getValueAsStatisticsQueryResult() {
        return CoreStatisticsQueryResult.createCoreStatisticsQueryResultFromHandle(nativeGetValueAsStatisticsQueryResult(getHandle()));
    }

    public static CoreElement fromRelationshipConstraintViolation(CoreRelationshipConstraintViolationType relationshipConstraintViolationType) {
        return CoreElement.createCoreElementFromHandle(nativeFromRelationshipConstraintViolation(relationshipConstraintViolationType.getValue()));
    }

    public static CoreElement fromDomain(CoreDomain domain) {
        return CoreElement.createCoreElementFromHandle(nativeFromDomain(domain != null ? domain.getHandle() : 0L));
    }

    public static CoreElement fromQueryParameters(CoreQueryParameters queryParameters) {
        return CoreElement.createCoreElementFromHandle(nativeFromQueryParameters(queryParameters != null ? queryParameters.getHandle() : 0L));
    }

    public static CoreElement fromStatisticsQueryParameters(CoreStatisticsQueryParameters statisticsQueryParameters) {
        return CoreElement.createCoreElementFromHandle(nativeFromStatisticsQueryParameters(statisticsQueryParameters != null ? statisticsQueryParameters.getHandle() : 0L));
    }

    public static CoreElement fromFeatureType(CoreFeatureType featureType) {
        return CoreElement.createCoreElementFromHandle(nativeFromFeatureType(featureType != null ? featureType.getHandle() : 0L));
    }

    public long getValueAsInt64() {
        return nativeGetValueAsInt64(getHandle());
    }

    public CoreLocalFeatureEditsResult getValueAsLocalFeatureEditsResult() {
        return CoreLocalFeatureEditsResult.createCoreLocalFeatureEditsResultFromHandle(nativeGetValueAsLocalFeatureEditsResult(getHandle()));
    }

    public CoreRelationshipConstraintViolationType getValueAsRelationshipConstraintViolation() {
        return CoreRelationshipConstraintViolationType.fromValue(nativeGetValueAsRelationshipConstraintViolation(getHandle()));
    }

    public static CoreElement fromField(CoreField field) {
        return CoreElement.createCoreElementFromHandle(nativeFromField(field != null ? field.getHandle() : 0L));
    }

    public static CoreElement fromContingentValue(CoreContingentValue contingentValue) {
        return CoreElement.createCoreElementFromHandle(nativeFromContingentValue(contingentValue != null ? contingentValue.getHandle() : 0L));
    }

    public static CoreElement fromOrderBy(CoreOrderBy orderBy) {
        return CoreElement.createCoreElementFromHandle(nativeFromOrderBy(orderBy != null ? orderBy.getHandle() : 0L));
    }

    public static CoreElement fromOGCFeatureCollectionTable(CoreOGCFeatureCollectionTable oGCFeatureCollectionTable) {
        return CoreElement.createCoreElementFromHandle(nativeFromOGCFeatureCollectionTable(oGCFeatureCollectionTable != null ? oGCFeatureCollectionTable.getHandle() : 0L));
    }

    public static CoreElement fromArcGISFeatureTable(CoreArcGISFeatureTable arcGISFeatureTable) {
        return CoreElement.createCoreElementFromHandle(nativeFromArcGISFeatureTable(arcGISFeatureTable != null ? arcGISFeatureTable.getHandle() : 0L));
    }

    public static CoreElement fromFeatureEditResult(CoreFeatureEditResult featureEditResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromFeatureEditResult(featureEditResult != null ? featureEditResult.getHandle() : 0L));
    }

    public static CoreElement fromFeatureTable(CoreFeatureTable featureTable) {
        return CoreElement.createCoreElementFromHandle(nativeFromFeatureTable(featureTable != null ? featureTable.getHandle() : 0L));
    }

    public static CoreElement fromContingencyConstraintViolation(CoreContingencyConstraintViolation contingencyConstraintViolation) {
        return CoreElement.createCoreElementFromHandle(nativeFromContingencyConstraintViolation(contingencyConstraintViolation != null ? contingencyConstraintViolation.getHandle() : 0L));
    }

    public static CoreElement fromGeodatabase(CoreGeodatabase geodatabase) {
        return CoreElement.createCoreElementFromHandle(nativeFromGeodatabase(geodatabase != null ? geodatabase.getHandle() : 0L));
    }

    public static CoreElement fromFieldGroup(CoreFieldGroup fieldGroup) {
        return CoreElement.createCoreElementFromHandle(nativeFromFieldGroup(fieldGroup != null ? fieldGroup.getHandle() : 0L));
    }

    public static CoreElement fromRelatedFeatureQueryResult(CoreRelatedFeatureQueryResult relatedFeatureQueryResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromRelatedFeatureQueryResult(relatedFeatureQueryResult != null ? relatedFeatureQueryResult.getHandle() : 0L));
    }

    public static CoreElement fromStatisticsQueryResult(CoreStatisticsQueryResult statisticsQueryResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromStatisticsQueryResult(statisticsQueryResult != null ? statisticsQueryResult.getHandle() : 0L));
    }

    public CoreServiceVersionInfo getValueAsServiceVersionInfo() {
        return CoreServiceVersionInfo.createCoreServiceVersionInfoFromHandle(nativeGetValueAsServiceVersionInfo(getHandle()));
    }

    public static CoreElement fromTransportationNetworkDataset(CoreTransportationNetworkDataset transportationNetworkDataset) {
        return CoreElement.createCoreElementFromHandle(nativeFromTransportationNetworkDataset(transportationNetworkDataset != null ? transportationNetworkDataset.getHandle() : 0L));
    }

    public static CoreElement fromENCDataset(CoreENCDataset eNCDataset) {
        return CoreElement.createCoreElementFromHandle(nativeFromENCDataset(eNCDataset != null ? eNCDataset.getHandle() : 0L));
    }

    public static CoreElement fromENCFeature(CoreENCFeature eNCFeature) {
        return CoreElement.createCoreElementFromHandle(nativeFromENCFeature(eNCFeature != null ? eNCFeature.getHandle() : 0L));
    }

    public static CoreElement fromArcadeEvaluationResult(CoreArcadeEvaluationResult arcadeEvaluationResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromArcadeEvaluationResult(arcadeEvaluationResult != null ? arcadeEvaluationResult.getHandle() : 0L));
    }

    public static CoreElement fromAnalysis(CoreAnalysis analysis) {
        return CoreElement.createCoreElementFromHandle(nativeFromAnalysis(analysis != null ? analysis.getHandle() : 0L));
    }

    public static CoreElement fromTokenCredential(CoreTokenCredential tokenCredential) {
        return CoreElement.createCoreElementFromHandle(nativeFromTokenCredential(tokenCredential != null ? tokenCredential.getHandle() : 0L));
    }

    public CoreTokenCredential getValueAsTokenCredential() {
        return CoreTokenCredential.createCoreTokenCredentialFromHandle(nativeGetValueAsTokenCredential(getHandle()));
    }

    public CoreTokenInfo getValueAsTokenInfo() {
        return CoreTokenInfo.createCoreTokenInfoFromHandle(nativeGetValueAsTokenInfo(getHandle()));
    }

    public CoreArcGISTokenInfo getValueAsArcGISTokenInfo() {
        return CoreArcGISTokenInfo.createCoreArcGISTokenInfoFromHandle(nativeGetValueAsArcGISTokenInfo(getHandle()));
    }

    public static CoreElement fromTokenInfo(CoreTokenInfo tokenInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromTokenInfo(tokenInfo != null ? tokenInfo.getHandle() : 0L));
    }

    public static CoreElement fromOAuthUserCredential(CoreOAuthUserCredential oAuthUserCredential) {
        return CoreElement.createCoreElementFromHandle(nativeFromOAuthUserCredential(oAuthUserCredential != null ? oAuthUserCredential.getHandle() : 0L));
    }

    public static CoreElement fromOAuthUserTokenInfo(CoreOAuthUserTokenInfo oAuthUserTokenInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromOAuthUserTokenInfo(oAuthUserTokenInfo != null ? oAuthUserTokenInfo.getHandle() : 0L));
    }

    public CoreOAuthUserTokenInfo getValueAsOAuthUserTokenInfo() {
        return CoreOAuthUserTokenInfo.createCoreOAuthUserTokenInfoFromHandle(nativeGetValueAsOAuthUserTokenInfo(getHandle()));
    }

    public CoreOAuthUserCredential getValueAsOAuthUserCredential() {
        return CoreOAuthUserCredential.createCoreOAuthUserCredentialFromHandle(nativeGetValueAsOAuthUserCredential(getHandle()));
    }

    public static CoreElement fromArcGISTokenInfo(CoreArcGISTokenInfo arcGISTokenInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromArcGISTokenInfo(arcGISTokenInfo != null ? arcGISTokenInfo.getHandle() : 0L));
    }

    public static CoreElement fromArcGISCredential(CoreArcGISCredential arcGISCredential) {
        return CoreElement.createCoreElementFromHandle(nativeFromArcGISCredential(arcGISCredential != null ? arcGISCredential.getHandle() : 0L));
    }

    public static CoreElement fromGeotrigger(CoreGeotrigger geotrigger) {
        return CoreElement.createCoreElementFromHandle(nativeFromGeotrigger(geotrigger != null ? geotrigger.getHandle() : 0L));
    }

    public CoreGeotrigger getValueAsGeotrigger() {
        return CoreGeotrigger.createCoreGeotriggerFromHandle(nativeGetValueAsGeotrigger(getHandle()));
    }

    public CoreWMSLayerInfo getValueAsWMSLayerInfo() {
        return CoreWMSLayerInfo.createCoreWMSLayerInfoFromHandle(nativeGetValueAsWMSLayerInfo(getHandle()));
    }

    public CoreContingencyConstraintViolation getValueAsContingencyConstraintViolation() {
        return CoreContingencyConstraintViolation.createCoreContingencyConstraintViolationFromHandle(nativeGetValueAsContingencyConstraintViolation(getHandle()));
    }

    public CoreWFSLayerInfo getValueAsWFSLayerInfo() {
        return CoreWFSLayerInfo.createCoreWFSLayerInfoFromHandle(nativeGetValueAsWFSLayerInfo(getHandle()));
    }

    public CoreDictionarySymbolStyleConfiguration getValueAsDictionarySymbolStyleConfiguration() {
        return CoreDictionarySymbolStyleConfiguration.createCoreDictionarySymbolStyleConfigurationFromHandle(nativeGetValueAsDictionarySymbolStyleConfiguration(getHandle()));
    }

    public CoreContingentValue getValueAsContingentValue() {
        return CoreContingentValue.createCoreContingentValueFromHandle(nativeGetValueAsContingentValue(getHandle()));
    }

    public static CoreElement fromImage(CoreImage image) {
        return CoreElement.createCoreElementFromHandle(nativeFromImage(image != null ? image.getHandle() : 0L));
    }

    public static CoreElement fromColor(CoreColor color) {
        return CoreElement.createCoreElementFromHandle(nativeFromColor(color != null ? color.getHandle() : 0L));
    }

    public static CoreElement fromGUID(CoreGUID gUID) {
        return CoreElement.createCoreElementFromHandle(nativeFromGUID(gUID != null ? gUID.getHandle() : 0L));
    }

    public static CoreElement fromDateTime(CoreDateTime dateTime) {
        return CoreElement.createCoreElementFromHandle(nativeFromDateTime(dateTime != null ? dateTime.getHandle() : 0L));
    }

    public CoreArray getValueAsImageOverlay() {
        return CoreArray.createFromHandle(nativeGetValueAsImageOverlay(getHandle()));
    }

    public CoreDatumTransformation getValueAsDatumTransformation() {
        return CoreDatumTransformation.createFromHandle(nativeGetValueAsDatumTransformation(getHandle()));
    }

    public CoreArcGISSublayer getValueAsArcGISSublayer() {
        return CoreArcGISSublayer.createFromHandle(nativeGetValueAsArcGISSublayer(getHandle()));
    }

    public CoreWMSSublayer getValueAsWMSSublayer() {
        return CoreWMSSublayer.createCoreWMSSublayerFromHandle(nativeGetValueAsWMSSublayer(getHandle()));
    }

    public CoreContingency getValueAsContingency() {
        return CoreContingency.createCoreContingencyFromHandle(nativeGetValueAsContingency(getHandle()));
    }

    public CoreArray getValueAsGUID() {
        return CoreArray.createFromHandle(nativeGetValueAsGUID(getHandle()));
    }

    public CoreIdInfo getValueAsIdInfo() {
        return CoreIdInfo.createCoreIdInfoFromHandle(nativeGetValueAsIdInfo(getHandle()));
    }

    public static CoreElement fromFloat32(float value) {
        return CoreElement.createCoreElementFromHandle(nativeFromFloat32(value));
    }

    public static CoreElement fromFloat64(double value) {
        return CoreElement.createCoreElementFromHandle(nativeFromFloat64(value));
    }

    public static CoreElement fromInt16(short value) {
        return CoreElement.createCoreElementFromHandle(nativeFromInt16(value));
    }

    public static CoreElement fromInt32(int value) {
        return CoreElement.createCoreElementFromHandle(nativeFromInt32(value));
    }

    public static CoreElement fromInt64(long value) {
        return CoreElement.createCoreElementFromHandle(nativeFromInt64(value));
    }

    public static CoreElement fromGeoPackageRaster(CoreGeoPackageRaster geoPackageRaster) {
        return CoreElement.createCoreElementFromHandle(nativeFromGeoPackageRaster(geoPackageRaster != null ? geoPackageRaster.getHandle() : 0L));
    }

    public static CoreElement fromIdInfo(CoreIdInfo idInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromIdInfo(idInfo != null ? idInfo.getHandle() : 0L));
    }

    public static CoreElement fromLevelOfDetail(CoreLevelOfDetail levelOfDetail) {
        return CoreElement.createCoreElementFromHandle(nativeFromLevelOfDetail(levelOfDetail != null ? levelOfDetail.getHandle() : 0L));
    }

    public static CoreElement fromPortal(CorePortal portal) {
        return CoreElement.createCoreElementFromHandle(nativeFromPortal(portal != null ? portal.getHandle() : 0L));
    }

    public static CoreElement fromRelationshipInfo(CoreRelationshipInfo relationshipInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromRelationshipInfo(relationshipInfo != null ? relationshipInfo.getHandle() : 0L));
    }

    public static CoreElement fromRenderingRuleInfo(CoreRenderingRuleInfo renderingRuleInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromRenderingRuleInfo(renderingRuleInfo != null ? renderingRuleInfo.getHandle() : 0L));
    }

    public static CoreElement fromWiFiReading(CoreWiFiReading wiFiReading) {
        return CoreElement.createCoreElementFromHandle(nativeFromWiFiReading(wiFiReading != null ? wiFiReading.getHandle() : 0L));
    }

    public static CoreElement fromArray(CoreArray array) {
        return CoreElement.createCoreElementFromHandle(nativeFromArray(array != null ? array.getHandle() : 0L));
    }

    public static CoreElement fromError(CoreError error) {
        return CoreElement.createCoreElementFromHandle(nativeFromError(error != null ? error.getHandle() : 0L));
    }

    public static CoreElement fromVariant(CoreVariant variant) {
        return CoreElement.createCoreElementFromHandle(nativeFromVariant(variant != null ? variant.getHandle() : 0L));
    }

    public CoreGeoprocessingParameterInfo getValueAsGeoprocessingParameterInfo() {
        return CoreGeoprocessingParameterInfo.createCoreGeoprocessingParameterInfoFromHandle(nativeGetValueAsGeoprocessingParameterInfo(getHandle()));
    }

    public CoreCostAttribute getValueAsCostAttribute() {
        return CoreCostAttribute.createCoreCostAttributeFromHandle(nativeGetValueAsCostAttribute(getHandle()));
    }

    public CoreWMTSTileMatrixSet getValueAsWMTSTileMatrixSet() {
        return CoreWMTSTileMatrixSet.createCoreWMTSTileMatrixSetFromHandle(nativeGetValueAsWMTSTileMatrixSet(getHandle()));
    }

    public CoreImageFrame getValueAsImageFrame() {
        return CoreImageFrame.createCoreImageFrameFromHandle(nativeGetValueAsImageFrame(getHandle()));
    }

    public CoreElementType getObjectType() {
        return CoreElementType.fromValue(nativeGetObjectType(getHandle()));
    }

    public float getValueAsFloat32() {
        return nativeGetValueAsFloat32(getHandle());
    }

    public short getValueAsInt16() {
        return nativeGetValueAsInt16(getHandle());
    }

    public int getValueAsInt32() {
        return nativeGetValueAsInt32(getHandle());
    }

    public CoreAnalysis getValueAsAnalysis() {
        return CoreAnalysis.createCoreAnalysisFromHandle(nativeGetValueAsAnalysis(getHandle()));
    }

    public CoreAnalysisOverlay getValueAsAnalysisOverlay() {
        return CoreAnalysisOverlay.createCoreAnalysisOverlayFromHandle(nativeGetValueAsAnalysisOverlay(getHandle()));
    }

    public CoreAnnotationSublayer getValueAsAnnotationSublayer() {
        return CoreAnnotationSublayer.createCoreAnnotationSublayerFromHandle(nativeGetValueAsAnnotationSublayer(getHandle()));
    }

    public CoreArcadeEvaluationResult getValueAsArcadeEvaluationResult() {
        return CoreArcadeEvaluationResult.createCoreArcadeEvaluationResultFromHandle(nativeGetValueAsArcadeEvaluationResult(getHandle()));
    }

    public CoreArcGISCredential getValueAsArcGISCredential() {
        return CoreArcGISCredential.createCoreArcGISCredentialFromHandle(nativeGetValueAsArcGISCredential(getHandle()));
    }

    public CoreArcGISFeatureTable getValueAsArcGISFeatureTable() {
        return CoreArcGISFeatureTable.createCoreArcGISFeatureTableFromHandle(nativeGetValueAsArcGISFeatureTable(getHandle()));
    }

    public CoreAttributeParameterValue getValueAsAttributeParameterValue() {
        return CoreAttributeParameterValue.createCoreAttributeParameterValueFromHandle(nativeGetValueAsAttributeParameterValue(getHandle()));
    }

    public CoreBookmark getValueAsBookmark() {
        return CoreBookmark.createCoreBookmarkFromHandle(nativeGetValueAsBookmark(getHandle()));
    }

    public CoreClassBreak getValueAsClassBreak() {
        return CoreClassBreak.createCoreClassBreakFromHandle(nativeGetValueAsClassBreak(getHandle()));
    }

    public CoreClosestFacilityRoute getValueAsClosestFacilityRoute() {
        return CoreClosestFacilityRoute.createCoreClosestFacilityRouteFromHandle(nativeGetValueAsClosestFacilityRoute(getHandle()));
    }

    public CoreCodedValue getValueAsCodedValue() {
        return CoreCodedValue.createCoreCodedValueFromHandle(nativeGetValueAsCodedValue(getHandle()));
    }

    public CoreCodedValueDescription getValueAsCodedValueDescription() {
        return CoreCodedValueDescription.createCoreCodedValueDescriptionFromHandle(nativeGetValueAsCodedValueDescription(getHandle()));
    }

    public CoreColor getValueAsColor() {
        return CoreColor.createCoreColorFromHandle(nativeGetValueAsColor(getHandle()));
    }

    public CoreDateTime getValueAsDateTime() {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetValueAsDateTime(getHandle()));
    }

    public CoreDirectionEvent getValueAsDirectionEvent() {
        return CoreDirectionEvent.createCoreDirectionEventFromHandle(nativeGetValueAsDirectionEvent(getHandle()));
    }

    public CoreDirectionManeuver getValueAsDirectionManeuver() {
        return CoreDirectionManeuver.createCoreDirectionManeuverFromHandle(nativeGetValueAsDirectionManeuver(getHandle()));
    }

    public CoreDirectionMessage getValueAsDirectionMessage() {
        return CoreDirectionMessage.createCoreDirectionMessageFromHandle(nativeGetValueAsDirectionMessage(getHandle()));
    }

    public CoreDisplayFilter getValueAsDisplayFilter() {
        return CoreDisplayFilter.createCoreDisplayFilterFromHandle(nativeGetValueAsDisplayFilter(getHandle()));
    }

    public CoreDistanceSymbolRange getValueAsDistanceSymbolRange() {
        return CoreDistanceSymbolRange.createCoreDistanceSymbolRangeFromHandle(nativeGetValueAsDistanceSymbolRange(getHandle()));
    }

    public CoreDomain getValueAsDomain() {
        return CoreDomain.createCoreDomainFromHandle(nativeGetValueAsDomain(getHandle()));
    }

    public CoreEditResult getValueAsEditResult() {
        return CoreEditResult.createCoreEditResultFromHandle(nativeGetValueAsEditResult(getHandle()));
    }

    public CoreElevationSource getValueAsElevationSource() {
        return CoreElevationSource.createCoreElevationSourceFromHandle(nativeGetValueAsElevationSource(getHandle()));
    }

    public CoreENCDataset getValueAsENCDataset() {
        return CoreENCDataset.createCoreENCDatasetFromHandle(nativeGetValueAsENCDataset(getHandle()));
    }

    public CoreENCFeature getValueAsENCFeature() {
        return CoreENCFeature.createCoreENCFeatureFromHandle(nativeGetValueAsENCFeature(getHandle()));
    }

    public CoreEstimateTileCacheSizeResult getValueAsEstimateTileCacheSizeResult() {
        return CoreEstimateTileCacheSizeResult.createCoreEstimateTileCacheSizeResultFromHandle(nativeGetValueAsEstimateTileCacheSizeResult(getHandle()));
    }

    public CoreExtensionLicense getValueAsExtensionLicense() {
        return CoreExtensionLicense.createCoreExtensionLicenseFromHandle(nativeGetValueAsExtensionLicense(getHandle()));
    }

    public CoreFacility getValueAsFacility() {
        return CoreFacility.createCoreFacilityFromHandle(nativeGetValueAsFacility(getHandle()));
    }

    public CoreFeature getValueAsFeature() {
        return CoreFeature.createCoreFeatureFromHandle(nativeGetValueAsFeature(getHandle()));
    }

    public CoreFeatureCollectionTable getValueAsFeatureCollectionTable() {
        return CoreFeatureCollectionTable.createCoreFeatureCollectionTableFromHandle(nativeGetValueAsFeatureCollectionTable(getHandle()));
    }

    public CoreFeatureEditResult getValueAsFeatureEditResult() {
        return CoreFeatureEditResult.createCoreFeatureEditResultFromHandle(nativeGetValueAsFeatureEditResult(getHandle()));
    }

    public CoreFeatureSubtype getValueAsFeatureSubtype() {
        return CoreFeatureSubtype.createCoreFeatureSubtypeFromHandle(nativeGetValueAsFeatureSubtype(getHandle()));
    }

    public CoreFeatureTable getValueAsFeatureTable() {
        return CoreFeatureTable.createFromHandle(nativeGetValueAsFeatureTable(getHandle()));
    }

    public CoreFeatureTemplate getValueAsFeatureTemplate() {
        return CoreFeatureTemplate.createCoreFeatureTemplateFromHandle(nativeGetValueAsFeatureTemplate(getHandle()));
    }

    public CoreFeatureType getValueAsFeatureType() {
        return CoreFeatureType.createCoreFeatureTypeFromHandle(nativeGetValueAsFeatureType(getHandle()));
    }

    public CoreField getValueAsField() {
        return CoreField.createCoreFieldFromHandle(nativeGetValueAsField(getHandle()));
    }

    public CoreFieldDescription getValueAsFieldDescription() {
        return CoreFieldDescription.createCoreFieldDescriptionFromHandle(nativeGetValueAsFieldDescription(getHandle()));
    }

    public CoreFieldGroup getValueAsFieldGroup() {
        return CoreFieldGroup.createCoreFieldGroupFromHandle(nativeGetValueAsFieldGroup(getHandle()));
    }

    public CoreFloorFacility getValueAsFloorFacility() {
        return CoreFloorFacility.createCoreFloorFacilityFromHandle(nativeGetValueAsFloorFacility(getHandle()));
    }

    public CoreFloorLevel getValueAsFloorLevel() {
        return CoreFloorLevel.createCoreFloorLevelFromHandle(nativeGetValueAsFloorLevel(getHandle()));
    }

    public CoreFloorSite getValueAsFloorSite() {
        return CoreFloorSite.createCoreFloorSiteFromHandle(nativeGetValueAsFloorSite(getHandle()));
    }

    public CoreGenerateLayerOption getValueAsGenerateLayerOption() {
        return CoreGenerateLayerOption.createCoreGenerateLayerOptionFromHandle(nativeGetValueAsGenerateLayerOption(getHandle()));
    }

    public CoreGeocodeResult getValueAsGeocodeResult() {
        return CoreGeocodeResult.createCoreGeocodeResultFromHandle(nativeGetValueAsGeocodeResult(getHandle()));
    }

    public CoreGeodatabase getValueAsGeodatabase() {
        return CoreGeodatabase.createCoreGeodatabaseFromHandle(nativeGetValueAsGeodatabase(getHandle()));
    }

    public CoreGeodatabaseDeltaInfo getValueAsGeodatabaseDeltaInfo() {
        return CoreGeodatabaseDeltaInfo.createCoreGeodatabaseDeltaInfoFromHandle(nativeGetValueAsGeodatabaseDeltaInfo(getHandle()));
    }

    public CoreGeodatabaseFeatureTable getValueAsGeodatabaseFeatureTable() {
        return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(nativeGetValueAsGeodatabaseFeatureTable(getHandle()));
    }

    public CoreGeographicTransformationStep getValueAsGeographicTransformationStep() {
        return CoreGeographicTransformationStep.createCoreGeographicTransformationStepFromHandle(nativeGetValueAsGeographicTransformationStep(getHandle()));
    }

    public CoreGeometricEffect getValueAsGeometricEffect() {
        return CoreGeometricEffect.createFromHandle(nativeGetValueAsGeometricEffect(getHandle()));
    }

    public CoreGeoPackageFeatureTable getValueAsGeoPackageFeatureTable() {
        return CoreGeoPackageFeatureTable.createCoreGeoPackageFeatureTableFromHandle(nativeGetValueAsGeoPackageFeatureTable(getHandle()));
    }

    public CoreGeoPackageRaster getValueAsGeoPackageRaster() {
        return CoreGeoPackageRaster.createCoreGeoPackageRasterFromHandle(nativeGetValueAsGeoPackageRaster(getHandle()));
    }

    public CoreGeoprocessingFeatureSet getValueAsGeoprocessingFeatureSet() {
        return CoreGeoprocessingFeatureSet.createCoreGeoprocessingFeatureSetFromHandle(nativeGetValueAsGeoprocessingFeatureSet(getHandle()));
    }

    public CoreGeoprocessingParameter getValueAsGeoprocessingParameter() {
        return CoreGeoprocessingParameter.createCoreGeoprocessingParameterFromHandle(nativeGetValueAsGeoprocessingParameter(getHandle()));
    }

    public CoreGraphic getValueAsGraphic() {
        return CoreGraphic.createCoreGraphicFromHandle(nativeGetValueAsGraphic(getHandle()));
    }

    public CoreGraphicsOverlay getValueAsGraphicsOverlay() {
        return CoreGraphicsOverlay.createCoreGraphicsOverlayFromHandle(nativeGetValueAsGraphicsOverlay(getHandle()));
    }

    public CoreHorizontalVerticalTransformationStep getValueAsHorizontalVerticalTransformationStep() {
        return CoreHorizontalVerticalTransformationStep.createCoreHorizontalVerticalTransformationStepFromHandle(nativeGetValueAsHorizontalVerticalTransformationStep(getHandle()));
    }

    public CoreIncident getValueAsIncident() {
        return CoreIncident.createCoreIncidentFromHandle(nativeGetValueAsIncident(getHandle()));
    }

    public CoreItemResourceCache getValueAsItemResourceCache() {
        return CoreItemResourceCache.createCoreItemResourceCacheFromHandle(nativeGetValueAsItemResourceCache(getHandle()));
    }

    public CoreJobMessage getValueAsJobMessage() {
        return CoreJobMessage.createCoreJobMessageFromHandle(nativeGetValueAsJobMessage(getHandle()));
    }

    public CoreKMLGeometry getValueAsKMLGeometry() {
        return CoreKMLGeometry.createCoreKMLGeometryFromHandle(nativeGetValueAsKMLGeometry(getHandle()));
    }

    public CoreKMLNode getValueAsKMLNode() {
        return CoreKMLNode.createCoreKMLNodeFromHandle(nativeGetValueAsKMLNode(getHandle()));
    }

    public CoreLabelDefinition getValueAsLabelDefinition() {
        return CoreLabelDefinition.createCoreLabelDefinitionFromHandle(nativeGetValueAsLabelDefinition(getHandle()));
    }

    public CoreLabelingInfo getValueAsLabelingInfo() {
        return CoreLabelingInfo.createCoreLabelingInfoFromHandle(nativeGetValueAsLabelingInfo(getHandle()));
    }

    public CoreLabelStackSeparator getValueAsLabelStackSeparator() {
        return CoreLabelStackSeparator.createCoreLabelStackSeparatorFromHandle(nativeGetValueAsLabelStackSeparator(getHandle()));
    }

    public CoreLayer getValueAsLayer() {
        return CoreLayer.createFromHandle(nativeGetValueAsLayer(getHandle()));
    }

    public CoreLegendInfo getValueAsLegendInfo() {
        return CoreLegendInfo.createCoreLegendInfoFromHandle(nativeGetValueAsLegendInfo(getHandle()));
    }

    public CoreLevelOfDetail getValueAsLevelOfDetail() {
        return CoreLevelOfDetail.createCoreLevelOfDetailFromHandle(nativeGetValueAsLevelOfDetail(getHandle()));
    }

    public CoreLicenseInfo getValueAsLicenseInfo() {
        return CoreLicenseInfo.createCoreLicenseInfoFromHandle(nativeGetValueAsLicenseInfo(getHandle()));
    }

    public CoreLocalFeatureEdit getValueAsLocalFeatureEdit() {
        return CoreLocalFeatureEdit.createCoreLocalFeatureEditFromHandle(nativeGetValueAsLocalFeatureEdit(getHandle()));
    }

    public CoreLocation getValueAsLocation() {
        return CoreLocation.createFromHandle(nativeGetValueAsLocation(getHandle()));
    }

    public CoreLocatorAttribute getValueAsLocatorAttribute() {
        return CoreLocatorAttribute.createCoreLocatorAttributeFromHandle(nativeGetValueAsLocatorAttribute(getHandle()));
    }

    public CoreMap getValueAsMap() {
        return CoreMap.createCoreMapFromHandle(nativeGetValueAsMap(getHandle()));
    }

    public CoreMapServiceImageFormat getValueAsMapServiceImageFormat() {
        return CoreMapServiceImageFormat.fromValue(nativeGetValueAsMapServiceImageFormat(getHandle()));
    }

    public CoreNMEASatelliteInfo getValueAsNMEASatelliteInfo() {
        return CoreNMEASatelliteInfo.createCoreNMEASatelliteInfoFromHandle(nativeGetValueAsNMEASatelliteInfo(getHandle()));
    }

    public CoreOfflineCapability getValueAsOfflineCapability() {
        return CoreOfflineCapability.createCoreOfflineCapabilityFromHandle(nativeGetValueAsOfflineCapability(getHandle()));
    }

    public CoreOfflineMapParametersKey getValueAsOfflineMapParametersKey() {
        return CoreOfflineMapParametersKey.createCoreOfflineMapParametersKeyFromHandle(nativeGetValueAsOfflineMapParametersKey(getHandle()));
    }

    public CoreOfflineMapSyncLayerResult getValueAsOfflineMapSyncLayerResult() {
        return CoreOfflineMapSyncLayerResult.createCoreOfflineMapSyncLayerResultFromHandle(nativeGetValueAsOfflineMapSyncLayerResult(getHandle()));
    }

    public CoreOGCFeatureCollectionInfo getValueAsOGCFeatureCollectionInfo() {
        return CoreOGCFeatureCollectionInfo.createCoreOGCFeatureCollectionInfoFromHandle(nativeGetValueAsOGCFeatureCollectionInfo(getHandle()));
    }

    public CoreOGCFeatureCollectionTable getValueAsOGCFeatureCollectionTable() {
        return CoreOGCFeatureCollectionTable.createCoreOGCFeatureCollectionTableFromHandle(nativeGetValueAsOGCFeatureCollectionTable(getHandle()));
    }

    public CoreOrderBy getValueAsOrderBy() {
        return CoreOrderBy.createCoreOrderByFromHandle(nativeGetValueAsOrderBy(getHandle()));
    }

    public CorePointBarrier getValueAsPointBarrier() {
        return CorePointBarrier.createCorePointBarrierFromHandle(nativeGetValueAsPointBarrier(getHandle()));
    }

    public CorePolygonBarrier getValueAsPolygonBarrier() {
        return CorePolygonBarrier.createCorePolygonBarrierFromHandle(nativeGetValueAsPolygonBarrier(getHandle()));
    }

    public CorePolylineBarrier getValueAsPolylineBarrier() {
        return CorePolylineBarrier.createCorePolylineBarrierFromHandle(nativeGetValueAsPolylineBarrier(getHandle()));
    }

    public CorePopup getValueAsPopup() {
        return CorePopup.createCorePopupFromHandle(nativeGetValueAsPopup(getHandle()));
    }

    public CorePopupAttachment getValueAsPopupAttachment() {
        return CorePopupAttachment.createCorePopupAttachmentFromHandle(nativeGetValueAsPopupAttachment(getHandle()));
    }

    public CorePopupElement getValueAsPopupElement() {
        return CorePopupElement.createCorePopupElementFromHandle(nativeGetValueAsPopupElement(getHandle()));
    }

    public CorePopupExpression getValueAsPopupExpression() {
        return CorePopupExpression.createCorePopupExpressionFromHandle(nativeGetValueAsPopupExpression(getHandle()));
    }

    public CorePopupExpressionEvaluation getValueAsPopupExpressionEvaluation() {
        return CorePopupExpressionEvaluation.createCorePopupExpressionEvaluationFromHandle(nativeGetValueAsPopupExpressionEvaluation(getHandle()));
    }

    public CorePopupField getValueAsPopupField() {
        return CorePopupField.createCorePopupFieldFromHandle(nativeGetValueAsPopupField(getHandle()));
    }

    public CorePopupMedia getValueAsPopupMedia() {
        return CorePopupMedia.createCorePopupMediaFromHandle(nativeGetValueAsPopupMedia(getHandle()));
    }

    public CorePopupRelatedFeaturesSortOrder getValueAsPopupRelatedFeaturesSortOrder() {
        return CorePopupRelatedFeaturesSortOrder.createCorePopupRelatedFeaturesSortOrderFromHandle(nativeGetValueAsPopupRelatedFeaturesSortOrder(getHandle()));
    }

    public CorePortal getValueAsPortal() {
        return CorePortal.createCorePortalFromHandle(nativeGetValueAsPortal(getHandle()));
    }

    public CorePortalItem getValueAsPortalItem() {
        return CorePortalItem.createCorePortalItemFromHandle(nativeGetValueAsPortalItem(getHandle()));
    }

    public CorePreplannedMapArea getValueAsPreplannedMapArea() {
        return CorePreplannedMapArea.createCorePreplannedMapAreaFromHandle(nativeGetValueAsPreplannedMapArea(getHandle()));
    }

    public CoreQueryParameters getValueAsQueryParameters() {
        return CoreQueryParameters.createCoreQueryParametersFromHandle(nativeGetValueAsQueryParameters(getHandle()));
    }

    public CoreRasterCell getValueAsRasterCell() {
        return CoreRasterCell.createCoreRasterCellFromHandle(nativeGetValueAsRasterCell(getHandle()));
    }

    public CoreRelatedFeatureQueryResult getValueAsRelatedFeatureQueryResult() {
        return CoreRelatedFeatureQueryResult.createCoreRelatedFeatureQueryResultFromHandle(nativeGetValueAsRelatedFeatureQueryResult(getHandle()));
    }

    public CoreRelationshipInfo getValueAsRelationshipInfo() {
        return CoreRelationshipInfo.createCoreRelationshipInfoFromHandle(nativeGetValueAsRelationshipInfo(getHandle()));
    }

    public CoreRenderingRuleInfo getValueAsRenderingRuleInfo() {
        return CoreRenderingRuleInfo.createCoreRenderingRuleInfoFromHandle(nativeGetValueAsRenderingRuleInfo(getHandle()));
    }

    public CoreRequestAttachment getValueAsRequestAttachment() {
        return CoreRequestAttachment.createCoreRequestAttachmentFromHandle(nativeGetValueAsRequestAttachment(getHandle()));
    }

    public CoreRestrictionAttribute getValueAsRestrictionAttribute() {
        return CoreRestrictionAttribute.createCoreRestrictionAttributeFromHandle(nativeGetValueAsRestrictionAttribute(getHandle()));
    }

    public CoreRoute getValueAsRoute() {
        return CoreRoute.createCoreRouteFromHandle(nativeGetValueAsRoute(getHandle()));
    }

    public CoreRouteParameters getValueAsRouteParameters() {
        return CoreRouteParameters.createCoreRouteParametersFromHandle(nativeGetValueAsRouteParameters(getHandle()));
    }

    public CoreRouteResult getValueAsRouteResult() {
        return CoreRouteResult.createCoreRouteResultFromHandle(nativeGetValueAsRouteResult(getHandle()));
    }

    public CoreScaleRangeDisplayFilter getValueAsScaleRangeDisplayFilter() {
        return CoreScaleRangeDisplayFilter.createCoreScaleRangeDisplayFilterFromHandle(nativeGetValueAsScaleRangeDisplayFilter(getHandle()));
    }

    public CoreScene getValueAsScene() {
        return CoreScene.createCoreSceneFromHandle(nativeGetValueAsScene(getHandle()));
    }

    public CoreServiceAreaFacility getValueAsServiceAreaFacility() {
        return CoreServiceAreaFacility.createCoreServiceAreaFacilityFromHandle(nativeGetValueAsServiceAreaFacility(getHandle()));
    }

    public CoreServiceAreaPolygon getValueAsServiceAreaPolygon() {
        return CoreServiceAreaPolygon.createCoreServiceAreaPolygonFromHandle(nativeGetValueAsServiceAreaPolygon(getHandle()));
    }

    public CoreServiceAreaPolyline getValueAsServiceAreaPolyline() {
        return CoreServiceAreaPolyline.createCoreServiceAreaPolylineFromHandle(nativeGetValueAsServiceAreaPolyline(getHandle()));
    }

    public CoreServiceFeatureTable getValueAsServiceFeatureTable() {
        return CoreServiceFeatureTable.createCoreServiceFeatureTableFromHandle(nativeGetValueAsServiceFeatureTable(getHandle()));
    }

    public CoreSpatialReference getValueAsSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetValueAsSpatialReference(getHandle()));
    }

    public CoreStatisticDefinition getValueAsStatisticDefinition() {
        return CoreStatisticDefinition.createCoreStatisticDefinitionFromHandle(nativeGetValueAsStatisticDefinition(getHandle()));
    }

    public CoreStatisticRecord getValueAsStatisticRecord() {
        return CoreStatisticRecord.createCoreStatisticRecordFromHandle(nativeGetValueAsStatisticRecord(getHandle()));
    }

    public CoreStatisticsQueryParameters getValueAsStatisticsQueryParameters() {
        return CoreStatisticsQueryParameters.createCoreStatisticsQueryParametersFromHandle(nativeGetValueAsStatisticsQueryParameters(getHandle()));
    }

    public CoreStop getValueAsStop() {
        return CoreStop.createCoreStopFromHandle(nativeGetValueAsStop(getHandle()));
    }

    public CoreSubtypeSublayer getValueAsSubtypeSublayer() {
        return CoreSubtypeSublayer.createCoreSubtypeSublayerFromHandle(nativeGetValueAsSubtypeSublayer(getHandle()));
    }

    public CoreSuggestResult getValueAsSuggestResult() {
        return CoreSuggestResult.createCoreSuggestResultFromHandle(nativeGetValueAsSuggestResult(getHandle()));
    }

    public CoreSymbolLayer getValueAsSymbolLayer() {
        return CoreSymbolLayer.createFromHandle(nativeGetValueAsSymbolLayer(getHandle()));
    }

    public CoreSymbolStyle getValueAsSymbolStyle() {
        return CoreSymbolStyle.createCoreSymbolStyleFromHandle(nativeGetValueAsSymbolStyle(getHandle()));
    }

    public CoreSymbolStyleSearchParameters getValueAsSymbolStyleSearchParameters() {
        return CoreSymbolStyleSearchParameters.createCoreSymbolStyleSearchParametersFromHandle(nativeGetValueAsSymbolStyleSearchParameters(getHandle()));
    }

    public CoreSymbolStyleSearchResult getValueAsSymbolStyleSearchResult() {
        return CoreSymbolStyleSearchResult.createCoreSymbolStyleSearchResultFromHandle(nativeGetValueAsSymbolStyleSearchResult(getHandle()));
    }

    public CoreSyncLayerOption getValueAsSyncLayerOption() {
        return CoreSyncLayerOption.createCoreSyncLayerOptionFromHandle(nativeGetValueAsSyncLayerOption(getHandle()));
    }

    public CoreSyncLayerResult getValueAsSyncLayerResult() {
        return CoreSyncLayerResult.createCoreSyncLayerResultFromHandle(nativeGetValueAsSyncLayerResult(getHandle()));
    }

    public CoreTileCache getValueAsTileCache() {
        return CoreTileCache.createCoreTileCacheFromHandle(nativeGetValueAsTileCache(getHandle()));
    }

    public CoreTileImageFormat getValueAsTileImageFormat() {
        return CoreTileImageFormat.fromValue(nativeGetValueAsTileImageFormat(getHandle()));
    }

    public CoreTrackingStatus getValueAsTrackingStatus() {
        return CoreTrackingStatus.createCoreTrackingStatusFromHandle(nativeGetValueAsTrackingStatus(getHandle()));
    }

    public CoreTransportationNetworkDataset getValueAsTransportationNetworkDataset() {
        return CoreTransportationNetworkDataset.createCoreTransportationNetworkDatasetFromHandle(nativeGetValueAsTransportationNetworkDataset(getHandle()));
    }

    public CoreTravelMode getValueAsTravelMode() {
        return CoreTravelMode.createCoreTravelModeFromHandle(nativeGetValueAsTravelMode(getHandle()));
    }

    public CoreUniqueValue getValueAsUniqueValue() {
        return CoreUniqueValue.createCoreUniqueValueFromHandle(nativeGetValueAsUniqueValue(getHandle()));
    }

    public CoreUtilityAssetType getValueAsUtilityAssetType() {
        return CoreUtilityAssetType.createCoreUtilityAssetTypeFromHandle(nativeGetValueAsUtilityAssetType(getHandle()));
    }

    public CoreUtilityCategory getValueAsUtilityCategory() {
        return CoreUtilityCategory.createCoreUtilityCategoryFromHandle(nativeGetValueAsUtilityCategory(getHandle()));
    }

    public CoreUtilityElement getValueAsUtilityElement() {
        return CoreUtilityElement.createCoreUtilityElementFromHandle(nativeGetValueAsUtilityElement(getHandle()));
    }

    public CoreUtilityNetwork getValueAsUtilityNetwork() {
        return CoreUtilityNetwork.createCoreUtilityNetworkFromHandle(nativeGetValueAsUtilityNetwork(getHandle()));
    }

    public CoreUtilityPropagator getValueAsUtilityPropagator() {
        return CoreUtilityPropagator.createCoreUtilityPropagatorFromHandle(nativeGetValueAsUtilityPropagator(getHandle()));
    }

    public CoreUtilityTraceFunction getValueAsUtilityTraceFunction() {
        return CoreUtilityTraceFunction.createCoreUtilityTraceFunctionFromHandle(nativeGetValueAsUtilityTraceFunction(getHandle()));
    }

    public CoreUtilityTraceFunctionBarrier getValueAsUtilityTraceFunctionBarrier() {
        return CoreUtilityTraceFunctionBarrier.createCoreUtilityTraceFunctionBarrierFromHandle(nativeGetValueAsUtilityTraceFunctionBarrier(getHandle()));
    }

    public CoreUtilityTraceResultType getValueAsUtilityTraceResultType() {
        return CoreUtilityTraceResultType.fromValue(nativeGetValueAsUtilityTraceResultType(getHandle()));
    }

    public CoreVectorMarkerSymbolElement getValueAsVectorMarkerSymbolElement() {
        return CoreVectorMarkerSymbolElement.createCoreVectorMarkerSymbolElementFromHandle(nativeGetValueAsVectorMarkerSymbolElement(getHandle()));
    }

    public CoreVectorTileCache getValueAsVectorTileCache() {
        return CoreVectorTileCache.createCoreVectorTileCacheFromHandle(nativeGetValueAsVectorTileCache(getHandle()));
    }

    public CoreWFSFeatureTable getValueAsWFSFeatureTable() {
        return CoreWFSFeatureTable.createCoreWFSFeatureTableFromHandle(nativeGetValueAsWFSFeatureTable(getHandle()));
    }

    public CoreWifiReading getValueAsWifiReading() {
        return CoreWifiReading.createCoreWifiReadingFromHandle(nativeGetValueAsWifiReading(getHandle()));
    }

    public CoreWMSFeature getValueAsWMSFeature() {
        return CoreWMSFeature.createCoreWMSFeatureFromHandle(nativeGetValueAsWMSFeature(getHandle()));
    }

    public CoreWMTSLayerInfo getValueAsWMTSLayerInfo() {
        return CoreWMTSLayerInfo.createCoreWMTSLayerInfoFromHandle(nativeGetValueAsWMTSLayerInfo(getHandle()));
    }

    public CoreWMTSTileMatrix getValueAsWMTSTileMatrix() {
        return CoreWMTSTileMatrix.createCoreWMTSTileMatrixFromHandle(nativeGetValueAsWMTSTileMatrix(getHandle()));
    }

    public CoreArray getValueAsError() {
        return CoreArray.createFromHandle(nativeGetValueAsError(getHandle()));
    }

    public CoreJob getValueAsJob() {
        return CoreJob.createCoreJobFromHandle(nativeGetValueAsJob(getHandle()));
    }

    public CoreArcGISFeature getValueAsArcGISFeature() {
        return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(nativeGetValueAsArcGISFeature(getHandle()));
    }

    public CoreFeatureTableEditResult getValueAsFeatureTableEditResult() {
        return CoreFeatureTableEditResult.createCoreFeatureTableEditResultFromHandle(nativeGetValueAsFeatureTableEditResult(getHandle()));
    }

    public byte getValueAsInt8() {
        return nativeGetValueAsInt8(getHandle());
    }

    public CoreLicenseStatus getValueAsLicenseStatus() {
        return CoreLicenseStatus.fromValue(nativeGetValueAsLicenseStatus(getHandle()));
    }

    public int getValueAsUInt16() {
        return nativeGetValueAsUInt16(getHandle());
    }

    public long getValueAsUInt32() {
        return nativeGetValueAsUInt32(getHandle());
    }

    public short getValueAsUInt8() {
        return nativeGetValueAsUInt8(getHandle());
    }

    public CoreUtilityAssetGroup getValueAsUtilityAssetGroup() {
        return CoreUtilityAssetGroup.createCoreUtilityAssetGroupFromHandle(nativeGetValueAsUtilityAssetGroup(getHandle()));
    }

    public CoreUtilityAssociation getValueAsUtilityAssociation() {
        return CoreUtilityAssociation.createCoreUtilityAssociationFromHandle(nativeGetValueAsUtilityAssociation(getHandle()));
    }

    public CoreUtilityDomainNetwork getValueAsUtilityDomainNetwork() {
        return CoreUtilityDomainNetwork.createCoreUtilityDomainNetworkFromHandle(nativeGetValueAsUtilityDomainNetwork(getHandle()));
    }

    public CoreUtilityFunctionTraceResult getValueAsUtilityFunctionTraceResult() {
        return CoreUtilityFunctionTraceResult.createCoreUtilityFunctionTraceResultFromHandle(nativeGetValueAsUtilityFunctionTraceResult(getHandle()));
    }

    public CoreUtilityGeometryTraceResult getValueAsUtilityGeometryTraceResult() {
        return CoreUtilityGeometryTraceResult.createCoreUtilityGeometryTraceResultFromHandle(nativeGetValueAsUtilityGeometryTraceResult(getHandle()));
    }

    public CoreUtilityNamedTraceConfiguration getValueAsUtilityNamedTraceConfiguration() {
        return CoreUtilityNamedTraceConfiguration.createCoreUtilityNamedTraceConfigurationFromHandle(nativeGetValueAsUtilityNamedTraceConfiguration(getHandle()));
    }

    public CoreUtilityNetworkAttribute getValueAsUtilityNetworkAttribute() {
        return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetValueAsUtilityNetworkAttribute(getHandle()));
    }

    public CoreUtilityNetworkSource getValueAsUtilityNetworkSource() {
        return CoreUtilityNetworkSource.createCoreUtilityNetworkSourceFromHandle(nativeGetValueAsUtilityNetworkSource(getHandle()));
    }

    public CoreUtilityRule getValueAsUtilityRule() {
        return CoreUtilityRule.createCoreUtilityRuleFromHandle(nativeGetValueAsUtilityRule(getHandle()));
    }

    public CoreUtilityTerminal getValueAsUtilityTerminal() {
        return CoreUtilityTerminal.createCoreUtilityTerminalFromHandle(nativeGetValueAsUtilityTerminal(getHandle()));
    }

    public CoreUtilityTerminalConfiguration getValueAsUtilityTerminalConfiguration() {
        return CoreUtilityTerminalConfiguration.createCoreUtilityTerminalConfigurationFromHandle(nativeGetValueAsUtilityTerminalConfiguration(getHandle()));
    }

    public CoreUtilityTerminalConfigurationPath getValueAsUtilityTerminalConfigurationPath() {
        return CoreUtilityTerminalConfigurationPath.createCoreUtilityTerminalConfigurationPathFromHandle(nativeGetValueAsUtilityTerminalConfigurationPath(getHandle()));
    }

    public CoreUtilityTerminalPath getValueAsUtilityTerminalPath() {
        return CoreUtilityTerminalPath.createCoreUtilityTerminalPathFromHandle(nativeGetValueAsUtilityTerminalPath(getHandle()));
    }

    public CoreUtilityTier getValueAsUtilityTier() {
        return CoreUtilityTier.createCoreUtilityTierFromHandle(nativeGetValueAsUtilityTier(getHandle()));
    }

    public CoreUtilityTierGroup getValueAsUtilityTierGroup() {
        return CoreUtilityTierGroup.createCoreUtilityTierGroupFromHandle(nativeGetValueAsUtilityTierGroup(getHandle()));
    }

    public CoreUtilityTraceFunctionOutput getValueAsUtilityTraceFunctionOutput() {
        return CoreUtilityTraceFunctionOutput.createCoreUtilityTraceFunctionOutputFromHandle(nativeGetValueAsUtilityTraceFunctionOutput(getHandle()));
    }

    public CoreUtilityTraceResult getValueAsUtilityTraceResult() {
        return CoreUtilityTraceResult.createCoreUtilityTraceResultFromHandle(nativeGetValueAsUtilityTraceResult(getHandle()));
    }

    public CoreArray getValueAsDictionary() {
        return CoreArray.createFromHandle(nativeGetValueAsDictionary(getHandle()));
    }

    public static CoreElement fromVector(CoreVector vector) {
        return CoreElement.createCoreElementFromHandle(nativeFromVector(vector != null ? vector.getHandle() : 0L));
    }

    public static CoreElement fromDictionary(CoreDictionary dictionary) {
        return CoreElement.createCoreElementFromHandle(nativeFromDictionary(dictionary != null ? dictionary.getHandle() : 0L));
    }

    public CoreArray convertToPublic() {
        return CoreArray.createFromHandle(nativeConvertToPublic(getHandle()));
    }

    public void dispose() {
        nativeDispose(getHandle());
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            mHandle = 0L;
        }
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreElement.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
