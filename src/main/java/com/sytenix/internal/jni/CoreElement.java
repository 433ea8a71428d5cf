/*
 * Wraps a native element: one value that can be a primitive, a string, a byte buffer, an enum code
 * or a handle to another native object. Static from methods send a Java value, an enum's int code
 * or another wrapper's handle (0 for null) to a native From function. They adopt the returned
 * handle through createCoreElementFromHandle. Instance getValueAs methods pass this element's
 * handle to a native getter and then wrap the result with the target class's factory, decode it as
 * UTF-8, or map an int to an enum. close, dispose and finalize release the handle once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native element handle; 0 means none. close, dispose and finalize
 * release it once.
 */
public class CoreElement implements Closeable {
    /**
     * Set by nativeCreate in the public constructor and then replaced by the factory's adopted
     * handle. It is reset to 0 on disposal.
     */
    protected long mHandle;
    /**
     * Set on the first release, so nativeDestroy never runs twice for one wrapper, even if close
     * and the finalizer overlap.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Allocates the fresh native element that the public constructor stores in mHandle.
     */
    private static native long nativeCreate();
    /**
     * Public and static, so code elsewhere can free an element handle directly with it.
     */
    public static native void nativeDestroy(long handle);
    /**
     * Each nativeFrom function returns an element handle built from its argument. Wrapper
     * arguments arrive as handles, and 0 stands for a null wrapper.
     */
    private static native long nativeFromAnalysis(long coreAnalysis);
    private static native long nativeFromAnalysisOverlay(long coreAnalysisOverlay);
    private static native long nativeFromAnnotationSublayer(long coreAnnotationSublayer);
    private static native long nativeFromArcGISCredential(long coreArcGISCredential);
    private static native long nativeFromArcGISFeatureTable(long coreArcGISFeatureTable);
    private static native long nativeFromArcGISSublayer(long arcGISSublayer);
    private static native long nativeFromArcGISTokenInfo(long coreArcGISTokenInfo);
    private static native long nativeFromArcadeEvaluationResult(long coreArcadeEvaluationResult);
    private static native long nativeFromArray(long coreArray);
    private static native long nativeFromAttachment(long coreAttachment);
    private static native long nativeFromAttributeParameterValue(long attributeParameterValue);
    private static native long nativeFromBookmark(long coreBookmark);
    /**
     * nativeFromBool and the numeric and string From functions take the Java value itself rather
     * than a handle.
     */
    private static native long nativeFromBool(boolean value);
    private static native long nativeFromClassBreak(long coreClassBreak);
    private static native long nativeFromClientResponse(long coreClientResponse);
    private static native long nativeFromClosestFacilityParameters(long coreClosestFacilityParameters);
    private static native long nativeFromClosestFacilityResult(long coreClosestFacilityResult);
    private static native long nativeFromClosestFacilityRoute(long coreClosestFacilityRoute);
    private static native long nativeFromCodedValue(long coreCodedValue);
    private static native long nativeFromCodedValueDescription(long coreCodedValueDescription);
    private static native long nativeFromColor(long coreColor);
    private static native long nativeFromContingency(long coreContingency);
    private static native long nativeFromContingencyConstraintViolation(long coreContingencyConstraintViolation);
    private static native long nativeFromContingentValue(long coreContingentValue);
    private static native long nativeFromCostAttribute(long coreCostAttribute);
    private static native long nativeFromDateTime(long coreDateTime);
    private static native long nativeFromDatumTransformation(long datumTransformation);
    private static native long nativeFromDictionary(long dictionary);
    private static native long nativeFromDictionarySymbolStyleConfiguration(long coreDictionarySymbolStyleConfiguration);
    private static native long nativeFromDirectionEvent(long coreDirectionEvent);
    private static native long nativeFromDirectionManeuver(long coreDirectionManeuver);
    private static native long nativeFromDirectionMessage(long coreDirectionMessage);
    private static native long nativeFromDisplayFilter(long coreDisplayFilter);
    private static native long nativeFromDistanceSymbolRange(long coreDistanceSymbolRange);
    private static native long nativeFromDomain(long coreDomain);
    private static native long nativeFromDownloadPreplannedOfflineMapParameters(long coreDownloadPreplannedOfflineMapParameters);
    private static native long nativeFromENCDataset(long coreEncDataset);
    private static native long nativeFromENCFeature(long coreEncFeature);
    private static native long nativeFromEditResult(long coreEditResult);
    private static native long nativeFromElevationSource(long coreElevationSource);
    private static native long nativeFromError(long error);
    private static native long nativeFromEstimateTileCacheSizeResult(long coreEstimateTileCacheSizeResult);
    private static native long nativeFromExportTileCacheParameters(long coreExportTileCacheParameters);
    private static native long nativeFromExportVectorTilesParameters(long coreExportVectorTilesParameters);
    private static native long nativeFromExtensionLicense(long coreExtensionLicense);
    private static native long nativeFromFacility(long coreFacility);
    private static native long nativeFromFeature(long coreFeature);
    private static native long nativeFromFeatureCollectionTable(long coreFeatureCollectionTable);
    private static native long nativeFromFeatureEditResult(long coreFeatureEditResult);
    private static native long nativeFromFeatureQueryResult(long coreFeatureQueryResult);
    private static native long nativeFromFeatureSubtype(long coreFeatureSubtype);
    private static native long nativeFromFeatureTable(long coreFeatureTable);
    private static native long nativeFromFeatureTemplate(long coreFeatureTemplate);
    private static native long nativeFromFeatureType(long coreFeatureType);
    private static native long nativeFromField(long field);
    private static native long nativeFromFieldDescription(long fieldDescription);
    private static native long nativeFromFieldGroup(long fieldGroup);
    private static native long nativeFromFloat32(float value);
    private static native long nativeFromFloat64(double value);
    private static native long nativeFromFloorFacility(long coreFloorFacility);
    private static native long nativeFromFloorLevel(long floorLevel);
    private static native long nativeFromFloorSite(long floorSite);
    private static native long nativeFromGUID(long coreGuid);
    private static native long nativeFromGenerateGeodatabaseParameters(long coreGenerateGeodatabaseParameters);
    private static native long nativeFromGenerateLayerOption(long coreGenerateLayerOption);
    private static native long nativeFromGenerateOfflineMapParameterOverrides(long coreGenerateOfflineMapParameterOverrides);
    private static native long nativeFromGenerateOfflineMapParameters(long coreGenerateOfflineMapParameters);
    private static native long nativeFromGeoPackageFeatureTable(long coreGeoPackageFeatureTable);
    private static native long nativeFromGeoPackageRaster(long geoPackageRaster);
    private static native long nativeFromGeocodeResult(long coreGeocodeResult);
    private static native long nativeFromGeodatabase(long coreGeodatabase);
    private static native long nativeFromGeodatabaseDeltaInfo(long coreGeodatabaseDeltaInfo);
    private static native long nativeFromGeodatabaseFeatureTable(long coreGeodatabaseFeatureTable);
    private static native long nativeFromGeographicTransformationStep(long coreGeographicTransformationStep);
    private static native long nativeFromGeometricEffect(long coreGeometricEffect);
    private static native long nativeFromGeometry(long coreGeometry);
    private static native long nativeFromGeoprocessingFeatureSet(long coreGeoprocessingFeatureSet);
    private static native long nativeFromGeoprocessingParameter(long coreGeoprocessingParameter);
    private static native long nativeFromGeoprocessingParameterInfo(long coreGeoprocessingParameterInfo);
    private static native long nativeFromGeoprocessingParameters(long coreGeoprocessingParameters);
    private static native long nativeFromGeotrigger(long coreGeotrigger);
    private static native long nativeFromGraphic(long coreGraphic);
    private static native long nativeFromGraphicsOverlay(long coreGraphicsOverlay);
    private static native long nativeFromHorizontalVerticalTransformationStep(long coreHorizontalVerticalTransformationStep);
    private static native long nativeFromIdInfo(long coreIdInfo);
    private static native long nativeFromIdentifyGraphicsOverlayResult(long coreIdentifyGraphicsOverlayResult);
    private static native long nativeFromIdentifyLayerResult(long coreIdentifyLayerResult);
    private static native long nativeFromImage(long coreImage);
    private static native long nativeFromImageFrame(long coreImageFrame);
    private static native long nativeFromImageOverlay(long coreImageOverlay);
    private static native long nativeFromIncident(long coreIncident);
    private static native long nativeFromInt16(short value);
    private static native long nativeFromInt32(int value);
    private static native long nativeFromInt64(long value);
    private static native long nativeFromItemResourceCache(long coreItemResourceCache);
    private static native long nativeFromJob(long coreJob);
    private static native long nativeFromJobMessage(long coreJobMessage);
    private static native long nativeFromKMLGeometry(long coreKmlGeometry);
    private static native long nativeFromKMLNode(long coreKmlNode);
    private static native long nativeFromLabelDefinition(long coreLabelDefinition);
    private static native long nativeFromLabelStackSeparator(long coreLabelStackSeparator);
    private static native long nativeFromLabelingInfo(long coreLabelingInfo);
    private static native long nativeFromLayer(long coreLayer);
    private static native long nativeFromLegendInfo(long coreLegendInfo);
    private static native long nativeFromLevelOfDetail(long coreLevelOfDetail);
    private static native long nativeFromLicenseInfo(long coreLicenseInfo);
    private static native long nativeFromLocalFeatureEdit(long coreLocalFeatureEdit);
    private static native long nativeFromLocation(long coreLocation);
    private static native long nativeFromLocatorAttribute(long coreLocatorAttribute);
    private static native long nativeFromMap(long coreMap);
    /**
     * Takes the enum's int code from getValue, as do the tile image format, relationship
     * constraint violation and utility trace result type variants.
     */
    private static native long nativeFromMapServiceImageFormat(int coreMapServiceImageFormat);
    private static native long nativeFromNMEASatelliteInfo(long coreNmeaSatelliteInfo);
    private static native long nativeFromOAuthUserCredential(long oAuthUserCredential);
    private static native long nativeFromOAuthUserTokenInfo(long coreOAuthUserTokenInfo);
    private static native long nativeFromOGCFeatureCollectionInfo(long coreOgcFeatureCollectionInfo);
    private static native long nativeFromOGCFeatureCollectionTable(long coreOgcFeatureCollectionTable);
    private static native long nativeFromOfflineCapability(long coreOfflineCapability);
    private static native long nativeFromOfflineMapCapabilities(long coreOfflineMapCapabilities);
    private static native long nativeFromOfflineMapParametersKey(long coreOfflineMapParametersKey);
    private static native long nativeFromOfflineMapSyncLayerResult(long coreOfflineMapSyncLayerResult);
    private static native long nativeFromOfflineMapSyncParameters(long coreOfflineMapSyncParameters);
    private static native long nativeFromOfflineMapUpdatesInfo(long coreOfflineMapUpdatesInfo);
    private static native long nativeFromOrderBy(long coreOrderBy);
    private static native long nativeFromPointBarrier(long corePointBarrier);
    private static native long nativeFromPolygonBarrier(long corePolygonBarrier);
    private static native long nativeFromPolylineBarrier(long corePolylineBarrier);
    private static native long nativeFromPopup(long corePopup);
    private static native long nativeFromPopupAttachment(long corePopupAttachment);
    private static native long nativeFromPopupElement(long popupElement);
    private static native long nativeFromPopupExpression(long popupExpression);
    private static native long nativeFromPopupExpressionEvaluation(long popupExpressionEvaluation);
    private static native long nativeFromPopupField(long corePopupField);
    private static native long nativeFromPopupMedia(long corePopupMedia);
    private static native long nativeFromPopupRelatedFeaturesSortOrder(long corePopupRelatedFeaturesSortOrder);
    private static native long nativeFromPortal(long corePortal);
    private static native long nativeFromPortalItem(long corePortalItem);
    private static native long nativeFromPreplannedMapArea(long corePreplannedMapArea);
    private static native long nativeFromQueryParameters(long coreQueryParameters);
    private static native long nativeFromRasterCell(long coreRasterCell);
    private static native long nativeFromRelatedFeatureQueryResult(long coreRelatedFeatureQueryResult);
    private static native long nativeFromRelationshipConstraintViolation(int coreRelationshipConstraintViolationType);
    private static native long nativeFromRelationshipInfo(long relationshipInfo);
    private static native long nativeFromRenderingRuleInfo(long renderingRuleInfo);
    private static native long nativeFromRequestAttachment(long coreRequestAttachment);
    private static native long nativeFromRestrictionAttribute(long coreRestrictionAttribute);
    private static native long nativeFromRoute(long route);
    private static native long nativeFromRouteParameters(long routeParameters);
    private static native long nativeFromRouteResult(long routeResult);
    private static native long nativeFromScaleRangeDisplayFilter(long scaleRangeDisplayFilter);
    private static native long nativeFromScene(long scene);
    private static native long nativeFromServiceAreaFacility(long coreServiceAreaFacility);
    private static native long nativeFromServiceAreaParameters(long coreServiceAreaParameters);
    private static native long nativeFromServiceAreaPolygon(long coreServiceAreaPolygon);
    private static native long nativeFromServiceAreaPolyline(long coreServiceAreaPolyline);
    private static native long nativeFromServiceAreaResult(long coreServiceAreaResult);
    private static native long nativeFromServiceFeatureTable(long coreServiceFeatureTable);
    private static native long nativeFromServiceGeodatabase(long coreServiceGeodatabase);
    private static native long nativeFromSpatialReference(long coreSpatialReference);
    private static native long nativeFromStatisticDefinition(long coreStatisticDefinition);
    private static native long nativeFromStatisticRecord(long coreStatisticRecord);
    private static native long nativeFromStatisticsQueryParameters(long coreStatisticsQueryParameters);
    private static native long nativeFromStatisticsQueryResult(long coreStatisticsQueryResult);
    private static native long nativeFromStop(long coreStop);
    private static native long nativeFromString(String text);
    private static native long nativeFromSubtypeSublayer(long coreSubtypeSublayer);
    private static native long nativeFromSuggestResult(long coreSuggestResult);
    private static native long nativeFromSymbol(long coreSymbol);
    private static native long nativeFromSymbolLayer(long coreSymbolLayer);
    private static native long nativeFromSymbolStyle(long symbolStyle);
    private static native long nativeFromSymbolStyleSearchParameters(long coreSymbolStyleSearchParameters);
    private static native long nativeFromSymbolStyleSearchResult(long coreSymbolStyleSearchResult);
    private static native long nativeFromSyncGeodatabaseParameters(long coreSyncGeodatabaseParameters);
    private static native long nativeFromSyncLayerOption(long coreSyncLayerOption);
    private static native long nativeFromSyncLayerResult(long coreSyncLayerResult);
    private static native long nativeFromTileCache(long coreTileCache);
    private static native long nativeFromTileImageFormat(int coreTileImageFormat);
    private static native long nativeFromTokenCredential(long coreTokenCredential);
    private static native long nativeFromTokenInfo(long coreTokenInfo);
    private static native long nativeFromTrackingStatus(long coreTrackingStatus);
    private static native long nativeFromTransportationNetworkDataset(long coreTransportationNetworkDataset);
    private static native long nativeFromTravelMode(long coreTravelMode);
    private static native long nativeFromUniqueValue(long uniqueValue);
    private static native long nativeFromUtilityAssetType(long coreUtilityAssetType);
    private static native long nativeFromUtilityCategory(long coreUtilityCategory);
    private static native long nativeFromUtilityElement(long coreUtilityElement);
    private static native long nativeFromUtilityNetwork(long coreUtilityNetwork);
    private static native long nativeFromUtilityPropagator(long coreUtilityPropagator);
    private static native long nativeFromUtilityTraceFunction(long coreUtilityTraceFunction);
    private static native long nativeFromUtilityTraceFunctionBarrier(long coreUtilityTraceFunctionBarrier);
    private static native long nativeFromUtilityTraceResultType(int coreUtilityTraceResultType);
    private static native long nativeFromVariant(long variant);
    private static native long nativeFromVector(long vector);
    private static native long nativeFromVectorMarkerSymbolElement(long coreVectorMarkerSymbolElement);
    private static native long nativeFromVectorTileCache(long vectorTileCache);
    private static native long nativeFromWFSFeatureTable(long coreWfsFeatureTable);
    private static native long nativeFromWFSLayerInfo(long coreWfsLayerInfo);
    private static native long nativeFromWMSFeature(long coreWmsFeature);
    private static native long nativeFromWMSLayerInfo(long coreWmsLayerInfo);
    private static native long nativeFromWMSSublayer(long coreWmsSublayer);
    private static native long nativeFromWMTSLayerInfo(long coreWmtsLayerInfo);
    private static native long nativeFromWMTSTileMatrix(long coreWmtsTileMatrix);
    private static native long nativeFromWMTSTileMatrixSet(long coreWmtsTileMatrixSet);
    private static native long nativeFromWiFiReading(long wiFiReading);
    private static native long nativeFromWifiReading(long coreWifiReading);
    /**
     * Returns the int code that getObjectType maps through CoreElementType.fromValue.
     */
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
    /**
     * Getters returning boolean, float, double, byte, short, int or byte[] give the value itself.
     * Most long-returning getters give a handle for a wrapper factory; Int64, UInt32 and UInt64
     * are the exceptions, where the long is the number.
     */
    private static native boolean nativeGetValueAsBool(long handle);
    /**
     * Raw bytes that getValueAsBuffer hands straight to the caller.
     */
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
    /**
     * The signed widths keep the same Java width: Int8 as byte, Int16 as short, Int32 as int and
     * Int64 as long.
     */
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
    /**
     * String values come back as bytes and are decoded as UTF-8 in getValueAsString.
     */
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
    /**
     * The unsigned widths use the next wider Java type where one exists: UInt8 as short, UInt16 as
     * int and UInt32 as long. UInt64 also uses long, because Java has nothing wider.
     */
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
        // Runs once at class load, before any of the native methods above is called.
        ArcGISEnvironment.initialize();
    }

    /**
     * Unlike the other wrappers here, the public constructor allocates a native element at once.
     * So new CoreElement() already owns a handle that dispose must release.
     */
    public CoreElement() {
        mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreElement createCoreElementFromHandle(long handle) {
        // Checked before construction, so a 0 result from a native From call allocates nothing and
        // yields null.
        if (handle == 0) {
            return null;
        }
        // The constructor calls nativeCreate, so this wrapper briefly owns a native element of its
        // own.
        CoreElement wrapper = new CoreElement();
        // That scratch handle is destroyed here; otherwise it would leak when mHandle is
        // overwritten below. For example, nativeCreate returns handle A, A is destroyed, and then
        // the caller's handle B is stored.
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        // From here on, the wrapper owns the given handle, and close, dispose or the finalizer
        // will destroy it.
        wrapper.mHandle = handle;
        return wrapper;
    }

    /**
     * Returns the raw handle without checking disposal. It is 0 after close, and every getValueAs
     * method passes it on unchanged.
     */
    public long getHandle() {
        return mHandle;
    }

    /**
     * A null license is sent as handle 0. The element handle that comes back is adopted, and a 0
     * result gives null.
     */
    public static CoreElement fromExtensionLicense(CoreExtensionLicense coreExtensionLicense) {
        return CoreElement.createCoreElementFromHandle(nativeFromExtensionLicense(coreExtensionLicense != null ? coreExtensionLicense.getHandle() : 0L));
    }

    /**
     * The String goes to native code unchanged, so what a null text means is decided there; a 0
     * handle back gives null.
     */
    public static CoreElement fromString(String text) {
        return CoreElement.createCoreElementFromHandle(nativeFromString(text));
    }

    /**
     * The ternary turns a null argument into 0L before the native call, so this method itself
     * never throws on null.
     */
    public static CoreElement fromLicenseInfo(CoreLicenseInfo coreLicenseInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromLicenseInfo(coreLicenseInfo != null ? coreLicenseInfo.getHandle() : 0L));
    }

    /**
     * The returned element is a new wrapper. Closing it destroys only its own handle, never the
     * tracking status argument's handle.
     */
    public static CoreElement fromTrackingStatus(CoreTrackingStatus coreTrackingStatus) {
        return CoreElement.createCoreElementFromHandle(nativeFromTrackingStatus(coreTrackingStatus != null ? coreTrackingStatus.getHandle() : 0L));
    }

    /**
     * Takes the boolean directly, so there is no null case. A 0 handle from native code still
     * gives null.
     */
    public static CoreElement fromBool(boolean value) {
        return CoreElement.createCoreElementFromHandle(nativeFromBool(value));
    }

    /**
     * Only the job's handle is read; no reference to the job wrapper is kept in the returned
     * element.
     */
    public static CoreElement fromJob(CoreJob coreJob) {
        return CoreElement.createCoreElementFromHandle(nativeFromJob(coreJob != null ? coreJob.getHandle() : 0L));
    }

    /**
     * Inside createCoreElementFromHandle, each call first allocates and destroys a scratch native
     * element before adopting the new one.
     */
    public static CoreElement fromJobMessage(CoreJobMessage coreJobMessage) {
        return CoreElement.createCoreElementFromHandle(nativeFromJobMessage(coreJobMessage != null ? coreJobMessage.getHandle() : 0L));
    }

    /**
     * Returns the primitive directly, so no wrapper is created and nothing needs disposing.
     */
    public boolean getValueAsBool() {
        return nativeGetValueAsBool(getHandle());
    }

    /**
     * The native getter returns a handle, not a value, and the parameters class's factory wraps
     * it.
     */
    public CoreExportTileCacheParameters getValueAsExportTileCacheParameters() {
        return CoreExportTileCacheParameters.createCoreExportTileCacheParametersFromHandle(nativeGetValueAsExportTileCacheParameters(getHandle()));
    }

    /**
     * Callers must null-check the result, because createCoreElementFromHandle maps a 0 handle from
     * native code to null.
     */
    public static CoreElement fromEstimateTileCacheSizeResult(CoreEstimateTileCacheSizeResult coreEstimateTileCacheSizeResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromEstimateTileCacheSizeResult(coreEstimateTileCacheSizeResult != null ? coreEstimateTileCacheSizeResult.getHandle() : 0L));
    }

    /**
     * The element returned here can be read back through getValueAsExportTileCacheParameters,
     * which wraps the native getter's handle.
     */
    public static CoreElement fromExportTileCacheParameters(CoreExportTileCacheParameters coreExportTileCacheParameters) {
        return CoreElement.createCoreElementFromHandle(nativeFromExportTileCacheParameters(coreExportTileCacheParameters != null ? coreExportTileCacheParameters.getHandle() : 0L));
    }

    /**
     * Static, so it touches no existing element's handle; it builds a new element from the
     * argument's handle, or from 0 for null.
     */
    public static CoreElement fromOfflineMapSyncLayerResult(CoreOfflineMapSyncLayerResult coreOfflineMapSyncLayerResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromOfflineMapSyncLayerResult(coreOfflineMapSyncLayerResult != null ? coreOfflineMapSyncLayerResult.getHandle() : 0L));
    }

    /**
     * Each call asks the native getter again; this class caches nothing, so repeated calls wrap a
     * fresh result each time.
     */
    public CoreDownloadPreplannedOfflineMapParameters getValueAsDownloadPreplannedOfflineMapParameters() {
        return CoreDownloadPreplannedOfflineMapParameters.createCoreDownloadPreplannedOfflineMapParametersFromHandle(nativeGetValueAsDownloadPreplannedOfflineMapParameters(getHandle()));
    }

    /**
     * Uses this element's current handle, which is 0 once the element has been disposed.
     */
    public CoreGenerateOfflineMapParameters getValueAsGenerateOfflineMapParameters() {
        return CoreGenerateOfflineMapParameters.createCoreGenerateOfflineMapParametersFromHandle(nativeGetValueAsGenerateOfflineMapParameters(getHandle()));
    }

    /**
     * Disposing this element destroys only its mHandle and does nothing to the overrides wrapper
     * returned here.
     */
    public CoreGenerateOfflineMapParameterOverrides getValueAsGenerateOfflineMapParameterOverrides() {
        return CoreGenerateOfflineMapParameterOverrides.createCoreGenerateOfflineMapParameterOverridesFromHandle(nativeGetValueAsGenerateOfflineMapParameterOverrides(getHandle()));
    }

    /**
     * The native long is a handle that the capabilities factory adopts, not a count or flag set.
     */
    public CoreOfflineMapCapabilities getValueAsOfflineMapCapabilities() {
        return CoreOfflineMapCapabilities.createCoreOfflineMapCapabilitiesFromHandle(nativeGetValueAsOfflineMapCapabilities(getHandle()));
    }

    /**
     * Goes through CoreArray.createFromHandle rather than a class-named factory; CoreEditResult
     * uses the same naming for its type-dispatching entry point.
     */
    public CoreArray getValueAsArray() {
        return CoreArray.createFromHandle(nativeGetValueAsArray(getHandle()));
    }

    /**
     * Each call goes back to native code with this element's handle and wraps whatever handle it
     * returns.
     */
    public CoreOfflineMapUpdatesInfo getValueAsOfflineMapUpdatesInfo() {
        return CoreOfflineMapUpdatesInfo.createCoreOfflineMapUpdatesInfoFromHandle(nativeGetValueAsOfflineMapUpdatesInfo(getHandle()));
    }

    /**
     * Reads through getHandle, so after close the native getter receives 0.
     */
    public CoreOfflineMapSyncParameters getValueAsOfflineMapSyncParameters() {
        return CoreOfflineMapSyncParameters.createCoreOfflineMapSyncParametersFromHandle(nativeGetValueAsOfflineMapSyncParameters(getHandle()));
    }

    /**
     * A null parameters object becomes handle 0 before the native From call; a 0 result gives
     * null.
     */
    public static CoreElement fromGenerateOfflineMapParameters(CoreGenerateOfflineMapParameters coreGenerateOfflineMapParameters) {
        return CoreElement.createCoreElementFromHandle(nativeFromGenerateOfflineMapParameters(coreGenerateOfflineMapParameters != null ? coreGenerateOfflineMapParameters.getHandle() : 0L));
    }

    /**
     * The returned wrapper owns its handle, so the caller must close or dispose it; otherwise only
     * the finalizer frees it.
     */
    public static CoreElement fromPreplannedMapArea(CorePreplannedMapArea corePreplannedMapArea) {
        return CoreElement.createCoreElementFromHandle(nativeFromPreplannedMapArea(corePreplannedMapArea != null ? corePreplannedMapArea.getHandle() : 0L));
    }

    /**
     * Only the argument's handle crosses to native code; the argument wrapper is not stored or
     * closed here.
     */
    public static CoreElement fromDownloadPreplannedOfflineMapParameters(CoreDownloadPreplannedOfflineMapParameters coreDownloadPreplannedOfflineMapParameters) {
        return CoreElement.createCoreElementFromHandle(nativeFromDownloadPreplannedOfflineMapParameters(coreDownloadPreplannedOfflineMapParameters != null ? coreDownloadPreplannedOfflineMapParameters.getHandle() : 0L));
    }

    /**
     * Callers must null-check the result, because a 0 handle from native code comes back as null.
     */
    public static CoreElement fromOfflineCapability(CoreOfflineCapability coreOfflineCapability) {
        return CoreElement.createCoreElementFromHandle(nativeFromOfflineCapability(coreOfflineCapability != null ? coreOfflineCapability.getHandle() : 0L));
    }

    /**
     * The counterpart getter is getValueAsOfflineMapUpdatesInfo, which wraps the handle the native
     * getter returns.
     */
    public static CoreElement fromOfflineMapUpdatesInfo(CoreOfflineMapUpdatesInfo coreOfflineMapUpdatesInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromOfflineMapUpdatesInfo(coreOfflineMapUpdatesInfo != null ? coreOfflineMapUpdatesInfo.getHandle() : 0L));
    }

    /**
     * A null key becomes 0L. Adoption then runs through createCoreElementFromHandle, which
     * destroys the constructor's scratch element first.
     */
    public static CoreElement fromOfflineMapParametersKey(CoreOfflineMapParametersKey coreOfflineMapParametersKey) {
        return CoreElement.createCoreElementFromHandle(nativeFromOfflineMapParametersKey(coreOfflineMapParametersKey != null ? coreOfflineMapParametersKey.getHandle() : 0L));
    }

    /**
     * Builds a new element from the overrides' handle; closing that element leaves the overrides
     * wrapper's own handle alone.
     */
    public static CoreElement fromGenerateOfflineMapParameterOverrides(CoreGenerateOfflineMapParameterOverrides coreGenerateOfflineMapParameterOverrides) {
        return CoreElement.createCoreElementFromHandle(nativeFromGenerateOfflineMapParameterOverrides(coreGenerateOfflineMapParameterOverrides != null ? coreGenerateOfflineMapParameterOverrides.getHandle() : 0L));
    }

    /**
     * The ternary is evaluated before the native call, so a null argument reaches native code as
     * 0, not as an exception.
     */
    public static CoreElement fromOfflineMapSyncParameters(CoreOfflineMapSyncParameters coreOfflineMapSyncParameters) {
        return CoreElement.createCoreElementFromHandle(nativeFromOfflineMapSyncParameters(coreOfflineMapSyncParameters != null ? coreOfflineMapSyncParameters.getHandle() : 0L));
    }

    /**
     * Each call yields a separate element wrapper, even for the same argument, and each must be
     * released on its own.
     */
    public static CoreElement fromOfflineMapCapabilities(CoreOfflineMapCapabilities coreOfflineMapCapabilities) {
        return CoreElement.createCoreElementFromHandle(nativeFromOfflineMapCapabilities(coreOfflineMapCapabilities != null ? coreOfflineMapCapabilities.getHandle() : 0L));
    }

    /**
     * A null parameters object is passed as handle 0; if native code returns 0, the method returns
     * null.
     */
    public static CoreElement fromGeoprocessingParameters(CoreGeoprocessingParameters coreGeoprocessingParameters) {
        return CoreElement.createCoreElementFromHandle(nativeFromGeoprocessingParameters(coreGeoprocessingParameters != null ? coreGeoprocessingParameters.getHandle() : 0L));
    }

    /**
     * Static factory that reads only the info's handle. The new element's lifetime is independent
     * of the argument wrapper.
     */
    public static CoreElement fromGeoprocessingParameterInfo(CoreGeoprocessingParameterInfo coreGeoprocessingParameterInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromGeoprocessingParameterInfo(coreGeoprocessingParameterInfo != null ? coreGeoprocessingParameterInfo.getHandle() : 0L));
    }

    /**
     * The native getter's long is a handle, and the geoprocessing parameters factory takes
     * ownership of it.
     */
    public CoreGeoprocessingParameters getValueAsGeoprocessingParameters() {
        return CoreGeoprocessingParameters.createCoreGeoprocessingParametersFromHandle(nativeGetValueAsGeoprocessingParameters(getHandle()));
    }

    /**
     * Null becomes 0L; the adopted result must be closed by the caller, or it waits for the
     * finalizer.
     */
    public static CoreElement fromGeoprocessingParameter(CoreGeoprocessingParameter coreGeoprocessingParameter) {
        return CoreElement.createCoreElementFromHandle(nativeFromGeoprocessingParameter(coreGeoprocessingParameter != null ? coreGeoprocessingParameter.getHandle() : 0L));
    }

    /**
     * Decodes the native bytes as UTF-8, so 0xC3 0xA9 becomes the single character é.
     */
    public String getValueAsString() {
        byte[] bytes = nativeGetValueAsString(getHandle());
        // A null array from native code gives null, not an empty string.
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    /**
     * A null feature set is sent as 0; a 0 handle back yields null from
     * createCoreElementFromHandle.
     */
    public static CoreElement fromGeoprocessingFeatureSet(CoreGeoprocessingFeatureSet coreGeoprocessingFeatureSet) {
        return CoreElement.createCoreElementFromHandle(nativeFromGeoprocessingFeatureSet(coreGeoprocessingFeatureSet != null ? coreGeoprocessingFeatureSet.getHandle() : 0L));
    }

    /**
     * Only the message's handle is used, and no reference to the message wrapper is kept.
     */
    public static CoreElement fromDirectionMessage(CoreDirectionMessage coreDirectionMessage) {
        return CoreElement.createCoreElementFromHandle(nativeFromDirectionMessage(coreDirectionMessage != null ? coreDirectionMessage.getHandle() : 0L));
    }

    /**
     * The route result argument may be null; it is sent as handle 0 rather than rejected in Java.
     */
    public static CoreElement fromRouteResult(CoreRouteResult routeResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromRouteResult(routeResult != null ? routeResult.getHandle() : 0L));
    }

    /**
     * Produces a new element wrapper that owns its handle independently of the facility wrapper.
     */
    public static CoreElement fromFacility(CoreFacility coreFacility) {
        return CoreElement.createCoreElementFromHandle(nativeFromFacility(coreFacility != null ? coreFacility.getHandle() : 0L));
    }

    /**
     * Callers must null-check the result, since a 0 handle from the native From call maps to null.
     */
    public static CoreElement fromServiceAreaPolygon(CoreServiceAreaPolygon coreServiceAreaPolygon) {
        return CoreElement.createCoreElementFromHandle(nativeFromServiceAreaPolygon(coreServiceAreaPolygon != null ? coreServiceAreaPolygon.getHandle() : 0L));
    }

    /**
     * The barrier's handle is read once, at call time; later changes to the wrapper do not reach
     * the returned element through this class.
     */
    public static CoreElement fromPolylineBarrier(CorePolylineBarrier corePolylineBarrier) {
        return CoreElement.createCoreElementFromHandle(nativeFromPolylineBarrier(corePolylineBarrier != null ? corePolylineBarrier.getHandle() : 0L));
    }

    /**
     * The counterpart getter is getValueAsServiceAreaResult. This direction builds a new element
     * from the result's handle.
     */
    public static CoreElement fromServiceAreaResult(CoreServiceAreaResult coreServiceAreaResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromServiceAreaResult(coreServiceAreaResult != null ? coreServiceAreaResult.getHandle() : 0L));
    }

    /**
     * Null becomes 0L before the native call. Adoption destroys the scratch element the
     * constructor made.
     */
    public static CoreElement fromServiceAreaFacility(CoreServiceAreaFacility coreServiceAreaFacility) {
        return CoreElement.createCoreElementFromHandle(nativeFromServiceAreaFacility(coreServiceAreaFacility != null ? coreServiceAreaFacility.getHandle() : 0L));
    }

    /**
     * A new wrapper comes back on each call, and each one needs its own close or dispose.
     */
    public static CoreElement fromDirectionEvent(CoreDirectionEvent coreDirectionEvent) {
        return CoreElement.createCoreElementFromHandle(nativeFromDirectionEvent(coreDirectionEvent != null ? coreDirectionEvent.getHandle() : 0L));
    }

    /**
     * A null attribute parameter value is passed as handle 0, and a 0 handle back yields null.
     */
    public static CoreElement fromAttributeParameterValue(CoreAttributeParameterValue attributeParameterValue) {
        return CoreElement.createCoreElementFromHandle(nativeFromAttributeParameterValue(attributeParameterValue != null ? attributeParameterValue.getHandle() : 0L));
    }

    /**
     * Reads only the travel mode's handle. The matching getter, getValueAsTravelMode, wraps a
     * handle in the other direction.
     */
    public static CoreElement fromTravelMode(CoreTravelMode coreTravelMode) {
        return CoreElement.createCoreElementFromHandle(nativeFromTravelMode(coreTravelMode != null ? coreTravelMode.getHandle() : 0L));
    }

    /**
     * The returned element must be released by the caller; dispose destroys only the element's own
     * handle.
     */
    public static CoreElement fromServiceAreaParameters(CoreServiceAreaParameters coreServiceAreaParameters) {
        return CoreElement.createCoreElementFromHandle(nativeFromServiceAreaParameters(coreServiceAreaParameters != null ? coreServiceAreaParameters.getHandle() : 0L));
    }

    /**
     * The route argument becomes 0L when null. The native call decides what element, if any, to
     * return for it.
     */
    public static CoreElement fromRoute(CoreRoute route) {
        return CoreElement.createCoreElementFromHandle(nativeFromRoute(route != null ? route.getHandle() : 0L));
    }

    /**
     * Static; no existing element is involved, only the parameters object's handle and the new
     * element's handle.
     */
    public static CoreElement fromClosestFacilityParameters(CoreClosestFacilityParameters coreClosestFacilityParameters) {
        return CoreElement.createCoreElementFromHandle(nativeFromClosestFacilityParameters(coreClosestFacilityParameters != null ? coreClosestFacilityParameters.getHandle() : 0L));
    }

    /**
     * Callers should expect null, because createCoreElementFromHandle returns null for a 0 handle.
     */
    public static CoreElement fromCostAttribute(CoreCostAttribute coreCostAttribute) {
        return CoreElement.createCoreElementFromHandle(nativeFromCostAttribute(coreCostAttribute != null ? coreCostAttribute.getHandle() : 0L));
    }

    /**
     * The element wraps a new handle from native code and is unaffected by later disposal of this
     * wrapper object in Java.
     */
    public static CoreElement fromClosestFacilityRoute(CoreClosestFacilityRoute coreClosestFacilityRoute) {
        return CoreElement.createCoreElementFromHandle(nativeFromClosestFacilityRoute(coreClosestFacilityRoute != null ? coreClosestFacilityRoute.getHandle() : 0L));
    }

    /**
     * Null becomes handle 0; as with all from methods, the result is adopted or null.
     */
    public static CoreElement fromIncident(CoreIncident coreIncident) {
        return CoreElement.createCoreElementFromHandle(nativeFromIncident(coreIncident != null ? coreIncident.getHandle() : 0L));
    }

    /**
     * The native long is a handle that CoreServiceAreaParameters' factory adopts.
     */
    public CoreServiceAreaParameters getValueAsServiceAreaParameters() {
        return CoreServiceAreaParameters.createCoreServiceAreaParametersFromHandle(nativeGetValueAsServiceAreaParameters(getHandle()));
    }

    /**
     * Every call re-reads from native code with this element's handle; nothing is kept between
     * calls.
     */
    public CoreServiceAreaResult getValueAsServiceAreaResult() {
        return CoreServiceAreaResult.createCoreServiceAreaResultFromHandle(nativeGetValueAsServiceAreaResult(getHandle()));
    }

    /**
     * Only the maneuver's handle crosses to native code; the maneuver wrapper keeps its own
     * lifetime.
     */
    public static CoreElement fromDirectionManeuver(CoreDirectionManeuver coreDirectionManeuver) {
        return CoreElement.createCoreElementFromHandle(nativeFromDirectionManeuver(coreDirectionManeuver != null ? coreDirectionManeuver.getHandle() : 0L));
    }

    /**
     * A null polyline wrapper is passed as 0, and a 0 result gives null.
     */
    public static CoreElement fromServiceAreaPolyline(CoreServiceAreaPolyline coreServiceAreaPolyline) {
        return CoreElement.createCoreElementFromHandle(nativeFromServiceAreaPolyline(coreServiceAreaPolyline != null ? coreServiceAreaPolyline.getHandle() : 0L));
    }

    /**
     * Each call allocates a scratch element in the constructor and destroys it before adopting the
     * returned handle.
     */
    public static CoreElement fromPointBarrier(CorePointBarrier corePointBarrier) {
        return CoreElement.createCoreElementFromHandle(nativeFromPointBarrier(corePointBarrier != null ? corePointBarrier.getHandle() : 0L));
    }

    /**
     * The returned wrapper must be closed by whoever receives it, or it lingers until
     * finalization.
     */
    public static CoreElement fromStop(CoreStop coreStop) {
        return CoreElement.createCoreElementFromHandle(nativeFromStop(coreStop != null ? coreStop.getHandle() : 0L));
    }

    /**
     * The matching getter is getValueAsClosestFacilityResult; this method goes from result wrapper
     * to element.
     */
    public static CoreElement fromClosestFacilityResult(CoreClosestFacilityResult coreClosestFacilityResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromClosestFacilityResult(coreClosestFacilityResult != null ? coreClosestFacilityResult.getHandle() : 0L));
    }

    /**
     * Null is tolerated here because the ternary supplies 0L in its place.
     */
    public static CoreElement fromPolygonBarrier(CorePolygonBarrier corePolygonBarrier) {
        return CoreElement.createCoreElementFromHandle(nativeFromPolygonBarrier(corePolygonBarrier != null ? corePolygonBarrier.getHandle() : 0L));
    }

    /**
     * Reads the restriction attribute's handle and builds a separately owned element from it.
     */
    public static CoreElement fromRestrictionAttribute(CoreRestrictionAttribute coreRestrictionAttribute) {
        return CoreElement.createCoreElementFromHandle(nativeFromRestrictionAttribute(coreRestrictionAttribute != null ? coreRestrictionAttribute.getHandle() : 0L));
    }

    /**
     * A null route parameters object is sent as 0; a 0 handle back gives null.
     */
    public static CoreElement fromRouteParameters(CoreRouteParameters routeParameters) {
        return CoreElement.createCoreElementFromHandle(nativeFromRouteParameters(routeParameters != null ? routeParameters.getHandle() : 0L));
    }

    /**
     * Wraps the handle the native getter returns; after dispose this element passes 0 as its own
     * handle.
     */
    public CoreClosestFacilityParameters getValueAsClosestFacilityParameters() {
        return CoreClosestFacilityParameters.createCoreClosestFacilityParametersFromHandle(nativeGetValueAsClosestFacilityParameters(getHandle()));
    }

    /**
     * Asks native code each time it is called, so two calls give two results to manage.
     */
    public CoreClosestFacilityResult getValueAsClosestFacilityResult() {
        return CoreClosestFacilityResult.createCoreClosestFacilityResultFromHandle(nativeGetValueAsClosestFacilityResult(getHandle()));
    }

    /**
     * Null becomes 0L; the adopted element is independent of the sync layer result's wrapper.
     */
    public static CoreElement fromSyncLayerResult(CoreSyncLayerResult coreSyncLayerResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromSyncLayerResult(coreSyncLayerResult != null ? coreSyncLayerResult.getHandle() : 0L));
    }

    /**
     * The result may be null when native code returns handle 0, so check before use.
     */
    public static CoreElement fromGeodatabaseDeltaInfo(CoreGeodatabaseDeltaInfo coreGeodatabaseDeltaInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromGeodatabaseDeltaInfo(coreGeodatabaseDeltaInfo != null ? coreGeodatabaseDeltaInfo.getHandle() : 0L));
    }

    /**
     * Only the layer option's handle is read; the returned element owns a different handle.
     */
    public static CoreElement fromGenerateLayerOption(CoreGenerateLayerOption coreGenerateLayerOption) {
        return CoreElement.createCoreElementFromHandle(nativeFromGenerateLayerOption(coreGenerateLayerOption != null ? coreGenerateLayerOption.getHandle() : 0L));
    }

    /**
     * The ternary maps null to 0L, so no NullPointerException comes from the argument.
     */
    public static CoreElement fromSyncLayerOption(CoreSyncLayerOption coreSyncLayerOption) {
        return CoreElement.createCoreElementFromHandle(nativeFromSyncLayerOption(coreSyncLayerOption != null ? coreSyncLayerOption.getHandle() : 0L));
    }

    /**
     * The counterpart getter is getValueAsGenerateGeodatabaseParameters. The element returned here
     * must be closed separately.
     */
    public static CoreElement fromGenerateGeodatabaseParameters(CoreGenerateGeodatabaseParameters coreGenerateGeodatabaseParameters) {
        return CoreElement.createCoreElementFromHandle(nativeFromGenerateGeodatabaseParameters(coreGenerateGeodatabaseParameters != null ? coreGenerateGeodatabaseParameters.getHandle() : 0L));
    }

    /**
     * A null parameters object is sent as 0; native code decides the result, and a 0 handle gives
     * null.
     */
    public static CoreElement fromSyncGeodatabaseParameters(CoreSyncGeodatabaseParameters coreSyncGeodatabaseParameters) {
        return CoreElement.createCoreElementFromHandle(nativeFromSyncGeodatabaseParameters(coreSyncGeodatabaseParameters != null ? coreSyncGeodatabaseParameters.getHandle() : 0L));
    }

    /**
     * The native long is a handle adopted by the parameters factory, not a value.
     */
    public CoreGenerateGeodatabaseParameters getValueAsGenerateGeodatabaseParameters() {
        return CoreGenerateGeodatabaseParameters.createCoreGenerateGeodatabaseParametersFromHandle(nativeGetValueAsGenerateGeodatabaseParameters(getHandle()));
    }

    /**
     * Uses getHandle, so a disposed element passes 0 to the native getter.
     */
    public CoreSyncGeodatabaseParameters getValueAsSyncGeodatabaseParameters() {
        return CoreSyncGeodatabaseParameters.createCoreSyncGeodatabaseParametersFromHandle(nativeGetValueAsSyncGeodatabaseParameters(getHandle()));
    }

    /**
     * Builds a new element from the cache's handle. Closing the element does not destroy the
     * cache's handle.
     */
    public static CoreElement fromItemResourceCache(CoreItemResourceCache coreItemResourceCache) {
        return CoreElement.createCoreElementFromHandle(nativeFromItemResourceCache(coreItemResourceCache != null ? coreItemResourceCache.getHandle() : 0L));
    }

    /**
     * Every call returns the factory's wrapper for a fresh native lookup; there is no caching.
     */
    public CoreExportVectorTilesParameters getValueAsExportVectorTilesParameters() {
        return CoreExportVectorTilesParameters.createCoreExportVectorTilesParametersFromHandle(nativeGetValueAsExportVectorTilesParameters(getHandle()));
    }

    /**
     * Null becomes 0L. Adoption goes through the same scratch-element replacement as every other
     * from method.
     */
    public static CoreElement fromExportVectorTilesParameters(CoreExportVectorTilesParameters coreExportVectorTilesParameters) {
        return CoreElement.createCoreElementFromHandle(nativeFromExportVectorTilesParameters(coreExportVectorTilesParameters != null ? coreExportVectorTilesParameters.getHandle() : 0L));
    }

    /**
     * A 0 handle back from native code makes this return null, so null-check the result.
     */
    public static CoreElement fromLocatorAttribute(CoreLocatorAttribute coreLocatorAttribute) {
        return CoreElement.createCoreElementFromHandle(nativeFromLocatorAttribute(coreLocatorAttribute != null ? coreLocatorAttribute.getHandle() : 0L));
    }

    /**
     * Only the geocode result's handle is read; no Java reference to it is retained.
     */
    public static CoreElement fromGeocodeResult(CoreGeocodeResult coreGeocodeResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromGeocodeResult(coreGeocodeResult != null ? coreGeocodeResult.getHandle() : 0L));
    }

    /**
     * The returned element owns its handle and must be released through close, dispose or
     * finalization.
     */
    public static CoreElement fromSuggestResult(CoreSuggestResult coreSuggestResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromSuggestResult(coreSuggestResult != null ? coreSuggestResult.getHandle() : 0L));
    }

    /**
     * A null barrier wrapper is passed as handle 0, and a 0 result yields null.
     */
    public static CoreElement fromUtilityTraceFunctionBarrier(CoreUtilityTraceFunctionBarrier coreUtilityTraceFunctionBarrier) {
        return CoreElement.createCoreElementFromHandle(nativeFromUtilityTraceFunctionBarrier(coreUtilityTraceFunctionBarrier != null ? coreUtilityTraceFunctionBarrier.getHandle() : 0L));
    }

    /**
     * Static; the category's handle goes in and a new, separately owned element handle comes out.
     */
    public static CoreElement fromUtilityCategory(CoreUtilityCategory coreUtilityCategory) {
        return CoreElement.createCoreElementFromHandle(nativeFromUtilityCategory(coreUtilityCategory != null ? coreUtilityCategory.getHandle() : 0L));
    }

    /**
     * Null is mapped to 0L by the ternary before native code sees it.
     */
    public static CoreElement fromUtilityElement(CoreUtilityElement coreUtilityElement) {
        return CoreElement.createCoreElementFromHandle(nativeFromUtilityElement(coreUtilityElement != null ? coreUtilityElement.getHandle() : 0L));
    }

    /**
     * getValue is called without a null check, so a null argument throws NullPointerException
     * before native code runs; only the int code crosses over.
     */
    public static CoreElement fromUtilityTraceResultType(CoreUtilityTraceResultType coreUtilityTraceResultType) {
        return CoreElement.createCoreElementFromHandle(nativeFromUtilityTraceResultType(coreUtilityTraceResultType.getValue()));
    }

    /**
     * A null asset type becomes handle 0; the element that comes back is adopted, or null if 0.
     */
    public static CoreElement fromUtilityAssetType(CoreUtilityAssetType coreUtilityAssetType) {
        return CoreElement.createCoreElementFromHandle(nativeFromUtilityAssetType(coreUtilityAssetType != null ? coreUtilityAssetType.getHandle() : 0L));
    }

    /**
     * Reads only the network's handle. The new element's disposal destroys the element handle, not
     * the network's.
     */
    public static CoreElement fromUtilityNetwork(CoreUtilityNetwork coreUtilityNetwork) {
        return CoreElement.createCoreElementFromHandle(nativeFromUtilityNetwork(coreUtilityNetwork != null ? coreUtilityNetwork.getHandle() : 0L));
    }

    /**
     * Callers must check for null, because a 0 handle from native code maps to null.
     */
    public static CoreElement fromUtilityTraceFunction(CoreUtilityTraceFunction coreUtilityTraceFunction) {
        return CoreElement.createCoreElementFromHandle(nativeFromUtilityTraceFunction(coreUtilityTraceFunction != null ? coreUtilityTraceFunction.getHandle() : 0L));
    }

    /**
     * Each call returns a new wrapper that owns a new handle and needs its own release.
     */
    public static CoreElement fromUtilityPropagator(CoreUtilityPropagator coreUtilityPropagator) {
        return CoreElement.createCoreElementFromHandle(nativeFromUtilityPropagator(coreUtilityPropagator != null ? coreUtilityPropagator.getHandle() : 0L));
    }

    /**
     * A null step is sent as 0L; a 0 result gives null from createCoreElementFromHandle.
     */
    public static CoreElement fromHorizontalVerticalTransformationStep(CoreHorizontalVerticalTransformationStep coreHorizontalVerticalTransformationStep) {
        return CoreElement.createCoreElementFromHandle(nativeFromHorizontalVerticalTransformationStep(coreHorizontalVerticalTransformationStep != null ? coreHorizontalVerticalTransformationStep.getHandle() : 0L));
    }

    /**
     * Only the spatial reference's handle is passed, and the wrapper argument is neither stored
     * nor closed.
     */
    public static CoreElement fromSpatialReference(CoreSpatialReference coreSpatialReference) {
        return CoreElement.createCoreElementFromHandle(nativeFromSpatialReference(coreSpatialReference != null ? coreSpatialReference.getHandle() : 0L));
    }

    /**
     * The matching getter, getValueAsDatumTransformation, goes through createFromHandle when
     * reading back.
     */
    public static CoreElement fromDatumTransformation(CoreDatumTransformation datumTransformation) {
        return CoreElement.createCoreElementFromHandle(nativeFromDatumTransformation(datumTransformation != null ? datumTransformation.getHandle() : 0L));
    }

    /**
     * Null becomes handle 0 before the call; the result is adopted or null.
     */
    public static CoreElement fromGeographicTransformationStep(CoreGeographicTransformationStep coreGeographicTransformationStep) {
        return CoreElement.createCoreElementFromHandle(nativeFromGeographicTransformationStep(coreGeographicTransformationStep != null ? coreGeographicTransformationStep.getHandle() : 0L));
    }

    /**
     * The geometry argument is read for its handle only; the new element has its own lifetime.
     */
    public static CoreElement fromGeometry(CoreGeometry coreGeometry) {
        return CoreElement.createCoreElementFromHandle(nativeFromGeometry(coreGeometry != null ? coreGeometry.getHandle() : 0L));
    }

    /**
     * Takes the wrapper whose name spells Wifi; fromWiFiReading below takes a different wrapper
     * type and calls a different native function.
     */
    public static CoreElement fromWifiReading(CoreWifiReading coreWifiReading) {
        return CoreElement.createCoreElementFromHandle(nativeFromWifiReading(coreWifiReading != null ? coreWifiReading.getHandle() : 0L));
    }

    /**
     * A null location becomes 0L, and a 0 handle back becomes null.
     */
    public static CoreElement fromLocation(CoreLocation coreLocation) {
        return CoreElement.createCoreElementFromHandle(nativeFromLocation(coreLocation != null ? coreLocation.getHandle() : 0L));
    }

    /**
     * The returned element must be closed by the caller; its dispose destroys only the element's
     * handle.
     */
    public static CoreElement fromNMEASatelliteInfo(CoreNMEASatelliteInfo coreNmeaSatelliteInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromNMEASatelliteInfo(coreNmeaSatelliteInfo != null ? coreNmeaSatelliteInfo.getHandle() : 0L));
    }

    /**
     * Static; it involves no existing element, only the portal item's handle and the new one.
     */
    public static CoreElement fromPortalItem(CorePortalItem corePortalItem) {
        return CoreElement.createCoreElementFromHandle(nativeFromPortalItem(corePortalItem != null ? corePortalItem.getHandle() : 0L));
    }

    /**
     * Null is turned into 0L, so the argument check happens in native code, not in Java.
     */
    public static CoreElement fromRequestAttachment(CoreRequestAttachment coreRequestAttachment) {
        return CoreElement.createCoreElementFromHandle(nativeFromRequestAttachment(coreRequestAttachment != null ? coreRequestAttachment.getHandle() : 0L));
    }

    /**
     * Builds a separately owned element from the map's handle; callers must null-check the result.
     */
    public static CoreElement fromMap(CoreMap coreMap) {
        return CoreElement.createCoreElementFromHandle(nativeFromMap(coreMap != null ? coreMap.getHandle() : 0L));
    }

    /**
     * The native long is a handle that the client response factory adopts.
     */
    public CoreClientResponse getValueAsClientResponse() {
        return CoreClientResponse.createCoreClientResponseFromHandle(nativeGetValueAsClientResponse(getHandle()));
    }

    /**
     * Returns the double directly, so there is no wrapper and nothing to dispose.
     */
    public double getValueAsFloat64() {
        return nativeGetValueAsFloat64(getHandle());
    }

    /**
     * A null elevation source becomes handle 0; the adopted result or null comes back.
     */
    public static CoreElement fromElevationSource(CoreElevationSource coreElevationSource) {
        return CoreElement.createCoreElementFromHandle(nativeFromElevationSource(coreElevationSource != null ? coreElevationSource.getHandle() : 0L));
    }

    /**
     * Returns the array the native getter produced, without copying or decoding in Java.
     */
    public byte[] getValueAsBuffer() {
        return nativeGetValueAsBuffer(getHandle());
    }

    /**
     * Reads only the scene's handle, so closing the returned element does not affect the scene
     * wrapper.
     */
    public static CoreElement fromScene(CoreScene scene) {
        return CoreElement.createCoreElementFromHandle(nativeFromScene(scene != null ? scene.getHandle() : 0L));
    }

    /**
     * Null is passed as 0L; a 0 handle back gives null.
     */
    public static CoreElement fromBookmark(CoreBookmark coreBookmark) {
        return CoreElement.createCoreElementFromHandle(nativeFromBookmark(coreBookmark != null ? coreBookmark.getHandle() : 0L));
    }

    /**
     * The matching getter, getValueAsClientResponse, wraps a handle in the other direction.
     */
    public static CoreElement fromClientResponse(CoreClientResponse coreClientResponse) {
        return CoreElement.createCoreElementFromHandle(nativeFromClientResponse(coreClientResponse != null ? coreClientResponse.getHandle() : 0L));
    }

    /**
     * Each call creates a new element wrapper, which must be disposed independently.
     */
    public static CoreElement fromFloorFacility(CoreFloorFacility coreFloorFacility) {
        return CoreElement.createCoreElementFromHandle(nativeFromFloorFacility(coreFloorFacility != null ? coreFloorFacility.getHandle() : 0L));
    }

    /**
     * A null floor level is sent as handle 0, and the result may be null.
     */
    public static CoreElement fromFloorLevel(CoreFloorLevel floorLevel) {
        return CoreElement.createCoreElementFromHandle(nativeFromFloorLevel(floorLevel != null ? floorLevel.getHandle() : 0L));
    }

    /**
     * Only the site's handle crosses to native code; the site wrapper is not retained.
     */
    public static CoreElement fromFloorSite(CoreFloorSite floorSite) {
        return CoreElement.createCoreElementFromHandle(nativeFromFloorSite(floorSite != null ? floorSite.getHandle() : 0L));
    }

    /**
     * Null maps to 0L via the ternary, and adoption goes through createCoreElementFromHandle.
     */
    public static CoreElement fromKMLGeometry(CoreKMLGeometry coreKmlGeometry) {
        return CoreElement.createCoreElementFromHandle(nativeFromKMLGeometry(coreKmlGeometry != null ? coreKmlGeometry.getHandle() : 0L));
    }

    /**
     * Callers should check for null, because a 0 result handle is never wrapped.
     */
    public static CoreElement fromKMLNode(CoreKMLNode coreKmlNode) {
        return CoreElement.createCoreElementFromHandle(nativeFromKMLNode(coreKmlNode != null ? coreKmlNode.getHandle() : 0L));
    }

    /**
     * The native long is a handle that the query result factory wraps; each call looks it up
     * again.
     */
    public CoreFeatureQueryResult getValueAsFeatureQueryResult() {
        return CoreFeatureQueryResult.createCoreFeatureQueryResultFromHandle(nativeGetValueAsFeatureQueryResult(getHandle()));
    }

    /**
     * A null sublayer becomes 0L; the returned element owns its handle independently.
     */
    public static CoreElement fromSubtypeSublayer(CoreSubtypeSublayer coreSubtypeSublayer) {
        return CoreElement.createCoreElementFromHandle(nativeFromSubtypeSublayer(coreSubtypeSublayer != null ? coreSubtypeSublayer.getHandle() : 0L));
    }

    /**
     * Static; only the matrix set's handle is read, and the new element must be closed by the
     * caller.
     */
    public static CoreElement fromWMTSTileMatrixSet(CoreWMTSTileMatrixSet coreWmtsTileMatrixSet) {
        return CoreElement.createCoreElementFromHandle(nativeFromWMTSTileMatrixSet(coreWmtsTileMatrixSet != null ? coreWmtsTileMatrixSet.getHandle() : 0L));
    }

    /**
     * No null check guards getValue, so null throws NullPointerException; otherwise the enum's int
     * code is sent.
     */
    public static CoreElement fromMapServiceImageFormat(CoreMapServiceImageFormat coreMapServiceImageFormat) {
        return CoreElement.createCoreElementFromHandle(nativeFromMapServiceImageFormat(coreMapServiceImageFormat.getValue()));
    }

    /**
     * A null annotation sublayer is sent as handle 0, and a 0 result gives null.
     */
    public static CoreElement fromAnnotationSublayer(CoreAnnotationSublayer coreAnnotationSublayer) {
        return CoreElement.createCoreElementFromHandle(nativeFromAnnotationSublayer(coreAnnotationSublayer != null ? coreAnnotationSublayer.getHandle() : 0L));
    }

    /**
     * Reads the filter's handle once; the element built from it has a separate lifetime.
     */
    public static CoreElement fromDisplayFilter(CoreDisplayFilter coreDisplayFilter) {
        return CoreElement.createCoreElementFromHandle(nativeFromDisplayFilter(coreDisplayFilter != null ? coreDisplayFilter.getHandle() : 0L));
    }

    /**
     * Null becomes 0L before the native call; the adopted element or null is returned.
     */
    public static CoreElement fromWMTSTileMatrix(CoreWMTSTileMatrix coreWmtsTileMatrix) {
        return CoreElement.createCoreElementFromHandle(nativeFromWMTSTileMatrix(coreWmtsTileMatrix != null ? coreWmtsTileMatrix.getHandle() : 0L));
    }

    /**
     * The matching getter, getValueAsWMSSublayer, wraps a handle read from an element.
     */
    public static CoreElement fromWMSSublayer(CoreWMSSublayer coreWmsSublayer) {
        return CoreElement.createCoreElementFromHandle(nativeFromWMSSublayer(coreWmsSublayer != null ? coreWmsSublayer.getHandle() : 0L));
    }

    /**
     * Only the filter's handle is passed; the argument wrapper is neither kept nor released.
     */
    public static CoreElement fromScaleRangeDisplayFilter(CoreScaleRangeDisplayFilter scaleRangeDisplayFilter) {
        return CoreElement.createCoreElementFromHandle(nativeFromScaleRangeDisplayFilter(scaleRangeDisplayFilter != null ? scaleRangeDisplayFilter.getHandle() : 0L));
    }

    /**
     * Callers must null-check, since a 0 handle from native code is returned as null.
     */
    public static CoreElement fromWMSFeature(CoreWMSFeature coreWmsFeature) {
        return CoreElement.createCoreElementFromHandle(nativeFromWMSFeature(coreWmsFeature != null ? coreWmsFeature.getHandle() : 0L));
    }

    /**
     * A null layer is sent as 0. The result is a new element wrapper that owns its handle.
     */
    public static CoreElement fromLayer(CoreLayer coreLayer) {
        return CoreElement.createCoreElementFromHandle(nativeFromLayer(coreLayer != null ? coreLayer.getHandle() : 0L));
    }

    /**
     * Each call yields a distinct element that needs its own dispose or close.
     */
    public static CoreElement fromOGCFeatureCollectionInfo(CoreOGCFeatureCollectionInfo coreOgcFeatureCollectionInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromOGCFeatureCollectionInfo(coreOgcFeatureCollectionInfo != null ? coreOgcFeatureCollectionInfo.getHandle() : 0L));
    }

    /**
     * Null becomes 0L, so this method does not throw for a null layer info.
     */
    public static CoreElement fromWFSLayerInfo(CoreWFSLayerInfo coreWfsLayerInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromWFSLayerInfo(coreWfsLayerInfo != null ? coreWfsLayerInfo.getHandle() : 0L));
    }

    /**
     * The returned element's dispose destroys only its own handle, not the layer info's.
     */
    public static CoreElement fromWMTSLayerInfo(CoreWMTSLayerInfo coreWmtsLayerInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromWMTSLayerInfo(coreWmtsLayerInfo != null ? coreWmtsLayerInfo.getHandle() : 0L));
    }

    /**
     * A null cell is sent as handle 0; a 0 handle back gives null.
     */
    public static CoreElement fromRasterCell(CoreRasterCell coreRasterCell) {
        return CoreElement.createCoreElementFromHandle(nativeFromRasterCell(coreRasterCell != null ? coreRasterCell.getHandle() : 0L));
    }

    /**
     * getValue runs without a null check, so null throws NullPointerException; otherwise its int
     * code goes to native code.
     */
    public static CoreElement fromTileImageFormat(CoreTileImageFormat coreTileImageFormat) {
        return CoreElement.createCoreElementFromHandle(nativeFromTileImageFormat(coreTileImageFormat.getValue()));
    }

    /**
     * Only the legend info's handle is used, and no reference to the wrapper is kept.
     */
    public static CoreElement fromLegendInfo(CoreLegendInfo coreLegendInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromLegendInfo(coreLegendInfo != null ? coreLegendInfo.getHandle() : 0L));
    }

    /**
     * A null sublayer becomes 0L; the result comes back through createCoreElementFromHandle.
     */
    public static CoreElement fromArcGISSublayer(CoreArcGISSublayer arcGISSublayer) {
        return CoreElement.createCoreElementFromHandle(nativeFromArcGISSublayer(arcGISSublayer != null ? arcGISSublayer.getHandle() : 0L));
    }

    /**
     * Creates a separately owned element; callers must release it and check it for null.
     */
    public static CoreElement fromWMSLayerInfo(CoreWMSLayerInfo coreWmsLayerInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromWMSLayerInfo(coreWmsLayerInfo != null ? coreWmsLayerInfo.getHandle() : 0L));
    }

    /**
     * A null cache is passed as 0, and native code decides the resulting element.
     */
    public static CoreElement fromTileCache(CoreTileCache coreTileCache) {
        return CoreElement.createCoreElementFromHandle(nativeFromTileCache(coreTileCache != null ? coreTileCache.getHandle() : 0L));
    }

    /**
     * Reads the vector cache's handle; closing the returned element leaves that cache's handle
     * alone.
     */
    public static CoreElement fromVectorTileCache(CoreVectorTileCache vectorTileCache) {
        return CoreElement.createCoreElementFromHandle(nativeFromVectorTileCache(vectorTileCache != null ? vectorTileCache.getHandle() : 0L));
    }

    /**
     * Null becomes 0L, and a 0 result handle becomes null.
     */
    public static CoreElement fromPopupElement(CorePopupElement popupElement) {
        return CoreElement.createCoreElementFromHandle(nativeFromPopupElement(popupElement != null ? popupElement.getHandle() : 0L));
    }

    /**
     * Static; the sort order's handle goes in and a new element handle is adopted.
     */
    public static CoreElement fromPopupRelatedFeaturesSortOrder(CorePopupRelatedFeaturesSortOrder corePopupRelatedFeaturesSortOrder) {
        return CoreElement.createCoreElementFromHandle(nativeFromPopupRelatedFeaturesSortOrder(corePopupRelatedFeaturesSortOrder != null ? corePopupRelatedFeaturesSortOrder.getHandle() : 0L));
    }

    /**
     * The returned wrapper must be closed by the caller, or it is freed only when finalized.
     */
    public static CoreElement fromPopupExpressionEvaluation(CorePopupExpressionEvaluation popupExpressionEvaluation) {
        return CoreElement.createCoreElementFromHandle(nativeFromPopupExpressionEvaluation(popupExpressionEvaluation != null ? popupExpressionEvaluation.getHandle() : 0L));
    }

    /**
     * A null popup is sent as handle 0; the native call's 0 result gives null.
     */
    public static CoreElement fromPopup(CorePopup corePopup) {
        return CoreElement.createCoreElementFromHandle(nativeFromPopup(corePopup != null ? corePopup.getHandle() : 0L));
    }

    /**
     * Only the field's handle is read; the popup field wrapper keeps its own lifetime.
     */
    public static CoreElement fromPopupField(CorePopupField corePopupField) {
        return CoreElement.createCoreElementFromHandle(nativeFromPopupField(corePopupField != null ? corePopupField.getHandle() : 0L));
    }

    /**
     * Null is mapped to 0L before the call, so Java raises no exception for it.
     */
    public static CoreElement fromPopupMedia(CorePopupMedia corePopupMedia) {
        return CoreElement.createCoreElementFromHandle(nativeFromPopupMedia(corePopupMedia != null ? corePopupMedia.getHandle() : 0L));
    }

    /**
     * Each call gives a new element wrapper with its own handle to dispose.
     */
    public static CoreElement fromPopupAttachment(CorePopupAttachment corePopupAttachment) {
        return CoreElement.createCoreElementFromHandle(nativeFromPopupAttachment(corePopupAttachment != null ? corePopupAttachment.getHandle() : 0L));
    }

    /**
     * A null expression becomes 0L, and null comes back when native code returns 0.
     */
    public static CoreElement fromPopupExpression(CorePopupExpression popupExpression) {
        return CoreElement.createCoreElementFromHandle(nativeFromPopupExpression(popupExpression != null ? popupExpression.getHandle() : 0L));
    }

    /**
     * Only the symbol's handle crosses over; the matching getter, getValueAsSymbol, reads through
     * createFromHandle.
     */
    public static CoreElement fromSymbol(CoreSymbol coreSymbol) {
        return CoreElement.createCoreElementFromHandle(nativeFromSymbol(coreSymbol != null ? coreSymbol.getHandle() : 0L));
    }

    /**
     * A null configuration is passed as 0; the adopted element must be released by the caller.
     */
    public static CoreElement fromDictionarySymbolStyleConfiguration(CoreDictionarySymbolStyleConfiguration coreDictionarySymbolStyleConfiguration) {
        return CoreElement.createCoreElementFromHandle(nativeFromDictionarySymbolStyleConfiguration(coreDictionarySymbolStyleConfiguration != null ? coreDictionarySymbolStyleConfiguration.getHandle() : 0L));
    }

    /**
     * Reads the effect's handle once and builds a new, separately owned element.
     */
    public static CoreElement fromGeometricEffect(CoreGeometricEffect coreGeometricEffect) {
        return CoreElement.createCoreElementFromHandle(nativeFromGeometricEffect(coreGeometricEffect != null ? coreGeometricEffect.getHandle() : 0L));
    }

    /**
     * Null becomes handle 0; a 0 result yields null from createCoreElementFromHandle.
     */
    public static CoreElement fromUniqueValue(CoreUniqueValue uniqueValue) {
        return CoreElement.createCoreElementFromHandle(nativeFromUniqueValue(uniqueValue != null ? uniqueValue.getHandle() : 0L));
    }

    /**
     * The returned element's dispose destroys its own handle only, never the symbol layer's.
     */
    public static CoreElement fromSymbolLayer(CoreSymbolLayer coreSymbolLayer) {
        return CoreElement.createCoreElementFromHandle(nativeFromSymbolLayer(coreSymbolLayer != null ? coreSymbolLayer.getHandle() : 0L));
    }

    /**
     * A null class break is sent as 0L, and callers must null-check the result.
     */
    public static CoreElement fromClassBreak(CoreClassBreak coreClassBreak) {
        return CoreElement.createCoreElementFromHandle(nativeFromClassBreak(coreClassBreak != null ? coreClassBreak.getHandle() : 0L));
    }

    /**
     * Static; the search parameters' handle goes in and a new element comes back.
     */
    public static CoreElement fromSymbolStyleSearchParameters(CoreSymbolStyleSearchParameters coreSymbolStyleSearchParameters) {
        return CoreElement.createCoreElementFromHandle(nativeFromSymbolStyleSearchParameters(coreSymbolStyleSearchParameters != null ? coreSymbolStyleSearchParameters.getHandle() : 0L));
    }

    /**
     * Null maps to 0L; adoption replaces the constructor's scratch handle with the returned one.
     */
    public static CoreElement fromSymbolStyle(CoreSymbolStyle symbolStyle) {
        return CoreElement.createCoreElementFromHandle(nativeFromSymbolStyle(symbolStyle != null ? symbolStyle.getHandle() : 0L));
    }

    /**
     * Only the range's handle is read, and no reference to the range wrapper is stored.
     */
    public static CoreElement fromDistanceSymbolRange(CoreDistanceSymbolRange coreDistanceSymbolRange) {
        return CoreElement.createCoreElementFromHandle(nativeFromDistanceSymbolRange(coreDistanceSymbolRange != null ? coreDistanceSymbolRange.getHandle() : 0L));
    }

    /**
     * A null search result is passed as 0; a 0 result handle gives null.
     */
    public static CoreElement fromSymbolStyleSearchResult(CoreSymbolStyleSearchResult coreSymbolStyleSearchResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromSymbolStyleSearchResult(coreSymbolStyleSearchResult != null ? coreSymbolStyleSearchResult.getHandle() : 0L));
    }

    /**
     * Uses CoreSymbol.createFromHandle rather than a class-named factory, the same naming
     * CoreEditResult uses for its type-dispatching entry.
     */
    public CoreSymbol getValueAsSymbol() {
        return CoreSymbol.createFromHandle(nativeGetValueAsSymbol(getHandle()));
    }

    /**
     * Each call asks native code again with this element's handle and wraps the image handle it
     * returns.
     */
    public CoreImage getValueAsImage() {
        return CoreImage.createCoreImageFromHandle(nativeGetValueAsImage(getHandle()));
    }

    /**
     * Null becomes 0L; the element returned is independent of the vector marker element wrapper.
     */
    public static CoreElement fromVectorMarkerSymbolElement(CoreVectorMarkerSymbolElement coreVectorMarkerSymbolElement) {
        return CoreElement.createCoreElementFromHandle(nativeFromVectorMarkerSymbolElement(coreVectorMarkerSymbolElement != null ? coreVectorMarkerSymbolElement.getHandle() : 0L));
    }

    /**
     * A null identify result is sent as handle 0, and null comes back for a 0 result.
     */
    public static CoreElement fromIdentifyGraphicsOverlayResult(CoreIdentifyGraphicsOverlayResult coreIdentifyGraphicsOverlayResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromIdentifyGraphicsOverlayResult(coreIdentifyGraphicsOverlayResult != null ? coreIdentifyGraphicsOverlayResult.getHandle() : 0L));
    }

    /**
     * Only the graphic's handle is passed; callers own and must close the returned element.
     */
    public static CoreElement fromGraphic(CoreGraphic coreGraphic) {
        return CoreElement.createCoreElementFromHandle(nativeFromGraphic(coreGraphic != null ? coreGraphic.getHandle() : 0L));
    }

    /**
     * The native long is a handle adopted by the identify layer result factory.
     */
    public CoreIdentifyLayerResult getValueAsIdentifyLayerResult() {
        return CoreIdentifyLayerResult.createCoreIdentifyLayerResultFromHandle(nativeGetValueAsIdentifyLayerResult(getHandle()));
    }

    /**
     * Null is mapped to 0L before the native call; the result may be null.
     */
    public static CoreElement fromImageOverlay(CoreImageOverlay coreImageOverlay) {
        return CoreElement.createCoreElementFromHandle(nativeFromImageOverlay(coreImageOverlay != null ? coreImageOverlay.getHandle() : 0L));
    }

    /**
     * Re-reads on every call with this element's handle, which is 0 after dispose.
     */
    public CoreIdentifyGraphicsOverlayResult getValueAsIdentifyGraphicsOverlayResult() {
        return CoreIdentifyGraphicsOverlayResult.createCoreIdentifyGraphicsOverlayResultFromHandle(nativeGetValueAsIdentifyGraphicsOverlayResult(getHandle()));
    }

    /**
     * Builds a new element from the overlay's handle; closing it does not release the overlay's
     * handle.
     */
    public static CoreElement fromGraphicsOverlay(CoreGraphicsOverlay coreGraphicsOverlay) {
        return CoreElement.createCoreElementFromHandle(nativeFromGraphicsOverlay(coreGraphicsOverlay != null ? coreGraphicsOverlay.getHandle() : 0L));
    }

    /**
     * A null frame is sent as 0, and a 0 handle back gives null.
     */
    public static CoreElement fromImageFrame(CoreImageFrame coreImageFrame) {
        return CoreElement.createCoreElementFromHandle(nativeFromImageFrame(coreImageFrame != null ? coreImageFrame.getHandle() : 0L));
    }

    /**
     * Static; reads the analysis overlay's handle and adopts the new element handle.
     */
    public static CoreElement fromAnalysisOverlay(CoreAnalysisOverlay coreAnalysisOverlay) {
        return CoreElement.createCoreElementFromHandle(nativeFromAnalysisOverlay(coreAnalysisOverlay != null ? coreAnalysisOverlay.getHandle() : 0L));
    }

    /**
     * The counterpart getter, getValueAsIdentifyLayerResult, goes from element to result.
     */
    public static CoreElement fromIdentifyLayerResult(CoreIdentifyLayerResult coreIdentifyLayerResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromIdentifyLayerResult(coreIdentifyLayerResult != null ? coreIdentifyLayerResult.getHandle() : 0L));
    }

    /**
     * Null becomes 0L; each call returns a separate wrapper to release.
     */
    public static CoreElement fromLabelDefinition(CoreLabelDefinition coreLabelDefinition) {
        return CoreElement.createCoreElementFromHandle(nativeFromLabelDefinition(coreLabelDefinition != null ? coreLabelDefinition.getHandle() : 0L));
    }

    /**
     * Only the separator's handle is used, and the separator wrapper is not retained.
     */
    public static CoreElement fromLabelStackSeparator(CoreLabelStackSeparator coreLabelStackSeparator) {
        return CoreElement.createCoreElementFromHandle(nativeFromLabelStackSeparator(coreLabelStackSeparator != null ? coreLabelStackSeparator.getHandle() : 0L));
    }

    /**
     * A null labeling info is passed as handle 0; the result is adopted or null.
     */
    public static CoreElement fromLabelingInfo(CoreLabelingInfo coreLabelingInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromLabelingInfo(coreLabelingInfo != null ? coreLabelingInfo.getHandle() : 0L));
    }

    /**
     * Callers must null-check the result, since a 0 handle is never wrapped.
     */
    public static CoreElement fromCodedValueDescription(CoreCodedValueDescription coreCodedValueDescription) {
        return CoreElement.createCoreElementFromHandle(nativeFromCodedValueDescription(coreCodedValueDescription != null ? coreCodedValueDescription.getHandle() : 0L));
    }

    /**
     * The argument's handle is 0 after that result is disposed, so a disposed edit result is sent
     * exactly like null.
     */
    public static CoreElement fromEditResult(CoreEditResult coreEditResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromEditResult(coreEditResult != null ? coreEditResult.getHandle() : 0L));
    }

    /**
     * Null becomes 0L; the returned element owns a new handle of its own.
     */
    public static CoreElement fromStatisticDefinition(CoreStatisticDefinition coreStatisticDefinition) {
        return CoreElement.createCoreElementFromHandle(nativeFromStatisticDefinition(coreStatisticDefinition != null ? coreStatisticDefinition.getHandle() : 0L));
    }

    /**
     * Reads only the service geodatabase's handle; the returned element must be closed by the
     * caller.
     */
    public static CoreElement fromServiceGeodatabase(CoreServiceGeodatabase coreServiceGeodatabase) {
        return CoreElement.createCoreElementFromHandle(nativeFromServiceGeodatabase(coreServiceGeodatabase != null ? coreServiceGeodatabase.getHandle() : 0L));
    }

    /**
     * A null contingency is sent as 0, and a 0 result yields null.
     */
    public static CoreElement fromContingency(CoreContingency coreContingency) {
        return CoreElement.createCoreElementFromHandle(nativeFromContingency(coreContingency != null ? coreContingency.getHandle() : 0L));
    }

    /**
     * Each call produces a new wrapper; disposing it destroys only that element's handle.
     */
    public static CoreElement fromWFSFeatureTable(CoreWFSFeatureTable coreWfsFeatureTable) {
        return CoreElement.createCoreElementFromHandle(nativeFromWFSFeatureTable(coreWfsFeatureTable != null ? coreWfsFeatureTable.getHandle() : 0L));
    }

    /**
     * Null maps to 0L. The matching getter, getValueAsFeature, wraps a handle in the other
     * direction.
     */
    public static CoreElement fromFeature(CoreFeature coreFeature) {
        return CoreElement.createCoreElementFromHandle(nativeFromFeature(coreFeature != null ? coreFeature.getHandle() : 0L));
    }

    /**
     * Static; no element is read, only the collection table's handle, or 0 for null.
     */
    public static CoreElement fromFeatureCollectionTable(CoreFeatureCollectionTable coreFeatureCollectionTable) {
        return CoreElement.createCoreElementFromHandle(nativeFromFeatureCollectionTable(coreFeatureCollectionTable != null ? coreFeatureCollectionTable.getHandle() : 0L));
    }

    /**
     * A null description becomes 0L, and callers must check for a null result.
     */
    public static CoreElement fromFieldDescription(CoreFieldDescription fieldDescription) {
        return CoreElement.createCoreElementFromHandle(nativeFromFieldDescription(fieldDescription != null ? fieldDescription.getHandle() : 0L));
    }

    /**
     * Only the template's handle crosses to native code; the template wrapper is not stored.
     */
    public static CoreElement fromFeatureTemplate(CoreFeatureTemplate coreFeatureTemplate) {
        return CoreElement.createCoreElementFromHandle(nativeFromFeatureTemplate(coreFeatureTemplate != null ? coreFeatureTemplate.getHandle() : 0L));
    }

    /**
     * Null is sent as handle 0; the adopted element is owned by the caller.
     */
    public static CoreElement fromServiceFeatureTable(CoreServiceFeatureTable coreServiceFeatureTable) {
        return CoreElement.createCoreElementFromHandle(nativeFromServiceFeatureTable(coreServiceFeatureTable != null ? coreServiceFeatureTable.getHandle() : 0L));
    }

    /**
     * Builds a separately owned element from the table's handle, or null when native code returns
     * 0.
     */
    public static CoreElement fromGeodatabaseFeatureTable(CoreGeodatabaseFeatureTable coreGeodatabaseFeatureTable) {
        return CoreElement.createCoreElementFromHandle(nativeFromGeodatabaseFeatureTable(coreGeodatabaseFeatureTable != null ? coreGeodatabaseFeatureTable.getHandle() : 0L));
    }

    /**
     * The counterpart getters are getValueAsAttachment for one and getValueAsAttachments for a
     * vector.
     */
    public static CoreElement fromAttachment(CoreAttachment coreAttachment) {
        return CoreElement.createCoreElementFromHandle(nativeFromAttachment(coreAttachment != null ? coreAttachment.getHandle() : 0L));
    }

    /**
     * A null subtype becomes 0L; a 0 result handle gives null.
     */
    public static CoreElement fromFeatureSubtype(CoreFeatureSubtype coreFeatureSubtype) {
        return CoreElement.createCoreElementFromHandle(nativeFromFeatureSubtype(coreFeatureSubtype != null ? coreFeatureSubtype.getHandle() : 0L));
    }

    /**
     * Reads the table's handle; closing the returned element leaves that table's handle alone.
     */
    public static CoreElement fromGeoPackageFeatureTable(CoreGeoPackageFeatureTable coreGeoPackageFeatureTable) {
        return CoreElement.createCoreElementFromHandle(nativeFromGeoPackageFeatureTable(coreGeoPackageFeatureTable != null ? coreGeoPackageFeatureTable.getHandle() : 0L));
    }

    /**
     * Null is mapped to 0L, and the result goes through createCoreElementFromHandle.
     */
    public static CoreElement fromStatisticRecord(CoreStatisticRecord coreStatisticRecord) {
        return CoreElement.createCoreElementFromHandle(nativeFromStatisticRecord(coreStatisticRecord != null ? coreStatisticRecord.getHandle() : 0L));
    }

    /**
     * Static; it builds a new element from the query result's handle, which the caller must
     * release.
     */
    public static CoreElement fromFeatureQueryResult(CoreFeatureQueryResult coreFeatureQueryResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromFeatureQueryResult(coreFeatureQueryResult != null ? coreFeatureQueryResult.getHandle() : 0L));
    }

    /**
     * A null coded value becomes handle 0, and a 0 result gives null.
     */
    public static CoreElement fromCodedValue(CoreCodedValue coreCodedValue) {
        return CoreElement.createCoreElementFromHandle(nativeFromCodedValue(coreCodedValue != null ? coreCodedValue.getHandle() : 0L));
    }

    /**
     * Only the edit's handle is read; the new element's lifetime is separate.
     */
    public static CoreElement fromLocalFeatureEdit(CoreLocalFeatureEdit coreLocalFeatureEdit) {
        return CoreElement.createCoreElementFromHandle(nativeFromLocalFeatureEdit(coreLocalFeatureEdit != null ? coreLocalFeatureEdit.getHandle() : 0L));
    }

    /**
     * The native long is a handle for a single attachment, adopted by its factory.
     */
    public CoreAttachment getValueAsAttachment() {
        return CoreAttachment.createCoreAttachmentFromHandle(nativeGetValueAsAttachment(getHandle()));
    }

    /**
     * Wraps the result as a CoreVector through createCoreVectorFromHandle, not as an attachment
     * wrapper.
     */
    public CoreVector getValueAsAttachments() {
        return CoreVector.createCoreVectorFromHandle(nativeGetValueAsAttachments(getHandle()));
    }

    /**
     * Goes through CoreGeometry.createFromHandle rather than a class-named factory.
     */
    public CoreGeometry getValueAsGeometry() {
        return CoreGeometry.createFromHandle(nativeGetValueAsGeometry(getHandle()));
    }

    /**
     * Java long is signed. If the native side passes all 64 bits, values of 2^63 or more appear
     * negative; Long.toUnsignedString(-1L) gives 18446744073709551615.
     */
    public long getValueAsUInt64() {
        return nativeGetValueAsUInt64(getHandle());
    }

    /**
     * Each call goes to native code with this element's handle; the result factory adopts the
     * returned handle.
     */
    public CoreStatisticsQueryResult getValueAsStatisticsQueryResult() {
        return CoreStatisticsQueryResult.createCoreStatisticsQueryResultFromHandle(nativeGetValueAsStatisticsQueryResult(getHandle()));
    }

    /**
     * getValue is called with no null guard, so null throws NullPointerException; the int code is
     * what native code receives.
     */
    public static CoreElement fromRelationshipConstraintViolation(CoreRelationshipConstraintViolationType coreRelationshipConstraintViolationType) {
        return CoreElement.createCoreElementFromHandle(nativeFromRelationshipConstraintViolation(coreRelationshipConstraintViolationType.getValue()));
    }

    /**
     * A null domain is sent as 0L; a 0 result yields null.
     */
    public static CoreElement fromDomain(CoreDomain coreDomain) {
        return CoreElement.createCoreElementFromHandle(nativeFromDomain(coreDomain != null ? coreDomain.getHandle() : 0L));
    }

    /**
     * Only the parameters' handle is read, and the new element must be closed by its receiver.
     */
    public static CoreElement fromQueryParameters(CoreQueryParameters coreQueryParameters) {
        return CoreElement.createCoreElementFromHandle(nativeFromQueryParameters(coreQueryParameters != null ? coreQueryParameters.getHandle() : 0L));
    }

    /**
     * Null becomes 0L before the call; the adopted element may be null.
     */
    public static CoreElement fromStatisticsQueryParameters(CoreStatisticsQueryParameters coreStatisticsQueryParameters) {
        return CoreElement.createCoreElementFromHandle(nativeFromStatisticsQueryParameters(coreStatisticsQueryParameters != null ? coreStatisticsQueryParameters.getHandle() : 0L));
    }

    /**
     * Static; it reads the feature type's handle and returns a separately owned element.
     */
    public static CoreElement fromFeatureType(CoreFeatureType coreFeatureType) {
        return CoreElement.createCoreElementFromHandle(nativeFromFeatureType(coreFeatureType != null ? coreFeatureType.getHandle() : 0L));
    }

    /**
     * Returns the 64-bit value directly. Here the long is the number itself, not a handle.
     */
    public long getValueAsInt64() {
        return nativeGetValueAsInt64(getHandle());
    }

    /**
     * The native long is a handle that the local edits result factory adopts.
     */
    public CoreLocalFeatureEditsResult getValueAsLocalFeatureEditsResult() {
        return CoreLocalFeatureEditsResult.createCoreLocalFeatureEditsResultFromHandle(nativeGetValueAsLocalFeatureEditsResult(getHandle()));
    }

    /**
     * Maps the native int code to the violation enum, so nothing is allocated that needs
     * disposing.
     */
    public CoreRelationshipConstraintViolationType getValueAsRelationshipConstraintViolation() {
        return CoreRelationshipConstraintViolationType.fromValue(nativeGetValueAsRelationshipConstraintViolation(getHandle()));
    }

    /**
     * A null field becomes handle 0, and a 0 result gives null.
     */
    public static CoreElement fromField(CoreField field) {
        return CoreElement.createCoreElementFromHandle(nativeFromField(field != null ? field.getHandle() : 0L));
    }

    /**
     * Only the contingent value's handle crosses over; the matching getter reads back through
     * createFromHandle.
     */
    public static CoreElement fromContingentValue(CoreContingentValue coreContingentValue) {
        return CoreElement.createCoreElementFromHandle(nativeFromContingentValue(coreContingentValue != null ? coreContingentValue.getHandle() : 0L));
    }

    /**
     * Null is mapped to 0L; each call returns a new wrapper to release.
     */
    public static CoreElement fromOrderBy(CoreOrderBy coreOrderBy) {
        return CoreElement.createCoreElementFromHandle(nativeFromOrderBy(coreOrderBy != null ? coreOrderBy.getHandle() : 0L));
    }

    /**
     * Builds an element from the table's handle; callers must null-check the result.
     */
    public static CoreElement fromOGCFeatureCollectionTable(CoreOGCFeatureCollectionTable coreOgcFeatureCollectionTable) {
        return CoreElement.createCoreElementFromHandle(nativeFromOGCFeatureCollectionTable(coreOgcFeatureCollectionTable != null ? coreOgcFeatureCollectionTable.getHandle() : 0L));
    }

    /**
     * A null table is sent as 0, and the result is adopted or null.
     */
    public static CoreElement fromArcGISFeatureTable(CoreArcGISFeatureTable coreArcGISFeatureTable) {
        return CoreElement.createCoreElementFromHandle(nativeFromArcGISFeatureTable(coreArcGISFeatureTable != null ? coreArcGISFeatureTable.getHandle() : 0L));
    }

    /**
     * Reads only the feature edit result's handle; closing the element leaves that result alone.
     */
    public static CoreElement fromFeatureEditResult(CoreFeatureEditResult coreFeatureEditResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromFeatureEditResult(coreFeatureEditResult != null ? coreFeatureEditResult.getHandle() : 0L));
    }

    /**
     * Null becomes 0L; the new element owns its handle independently.
     */
    public static CoreElement fromFeatureTable(CoreFeatureTable coreFeatureTable) {
        return CoreElement.createCoreElementFromHandle(nativeFromFeatureTable(coreFeatureTable != null ? coreFeatureTable.getHandle() : 0L));
    }

    /**
     * Static; the violation's handle goes in and a separately owned element comes out.
     */
    public static CoreElement fromContingencyConstraintViolation(CoreContingencyConstraintViolation coreContingencyConstraintViolation) {
        return CoreElement.createCoreElementFromHandle(nativeFromContingencyConstraintViolation(coreContingencyConstraintViolation != null ? coreContingencyConstraintViolation.getHandle() : 0L));
    }

    /**
     * A null geodatabase is sent as handle 0, and a 0 result gives null.
     */
    public static CoreElement fromGeodatabase(CoreGeodatabase coreGeodatabase) {
        return CoreElement.createCoreElementFromHandle(nativeFromGeodatabase(coreGeodatabase != null ? coreGeodatabase.getHandle() : 0L));
    }

    /**
     * Only the group's handle is used, and the group wrapper is not retained.
     */
    public static CoreElement fromFieldGroup(CoreFieldGroup fieldGroup) {
        return CoreElement.createCoreElementFromHandle(nativeFromFieldGroup(fieldGroup != null ? fieldGroup.getHandle() : 0L));
    }

    /**
     * Null maps to 0L; the caller must close the returned element.
     */
    public static CoreElement fromRelatedFeatureQueryResult(CoreRelatedFeatureQueryResult coreRelatedFeatureQueryResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromRelatedFeatureQueryResult(coreRelatedFeatureQueryResult != null ? coreRelatedFeatureQueryResult.getHandle() : 0L));
    }

    /**
     * Callers must null-check, since a 0 handle from native code is returned as null.
     */
    public static CoreElement fromStatisticsQueryResult(CoreStatisticsQueryResult coreStatisticsQueryResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromStatisticsQueryResult(coreStatisticsQueryResult != null ? coreStatisticsQueryResult.getHandle() : 0L));
    }

    /**
     * The native long is a handle that the version info factory wraps; nothing is cached.
     */
    public CoreServiceVersionInfo getValueAsServiceVersionInfo() {
        return CoreServiceVersionInfo.createCoreServiceVersionInfoFromHandle(nativeGetValueAsServiceVersionInfo(getHandle()));
    }

    /**
     * A null dataset becomes 0L; the result goes through createCoreElementFromHandle.
     */
    public static CoreElement fromTransportationNetworkDataset(CoreTransportationNetworkDataset coreTransportationNetworkDataset) {
        return CoreElement.createCoreElementFromHandle(nativeFromTransportationNetworkDataset(coreTransportationNetworkDataset != null ? coreTransportationNetworkDataset.getHandle() : 0L));
    }

    /**
     * Reads the dataset's handle and builds a new element with its own lifetime.
     */
    public static CoreElement fromENCDataset(CoreENCDataset coreEncDataset) {
        return CoreElement.createCoreElementFromHandle(nativeFromENCDataset(coreEncDataset != null ? coreEncDataset.getHandle() : 0L));
    }

    /**
     * Null is sent as handle 0, and a 0 result yields null.
     */
    public static CoreElement fromENCFeature(CoreENCFeature coreEncFeature) {
        return CoreElement.createCoreElementFromHandle(nativeFromENCFeature(coreEncFeature != null ? coreEncFeature.getHandle() : 0L));
    }

    /**
     * Only the evaluation result's handle crosses over; no reference to it is kept.
     */
    public static CoreElement fromArcadeEvaluationResult(CoreArcadeEvaluationResult coreArcadeEvaluationResult) {
        return CoreElement.createCoreElementFromHandle(nativeFromArcadeEvaluationResult(coreArcadeEvaluationResult != null ? coreArcadeEvaluationResult.getHandle() : 0L));
    }

    /**
     * A null analysis becomes 0L; the matching getter reads back through
     * CoreAnalysis.createFromHandle.
     */
    public static CoreElement fromAnalysis(CoreAnalysis coreAnalysis) {
        return CoreElement.createCoreElementFromHandle(nativeFromAnalysis(coreAnalysis != null ? coreAnalysis.getHandle() : 0L));
    }

    /**
     * Static; reads the credential's handle and returns a separately owned element.
     */
    public static CoreElement fromTokenCredential(CoreTokenCredential coreTokenCredential) {
        return CoreElement.createCoreElementFromHandle(nativeFromTokenCredential(coreTokenCredential != null ? coreTokenCredential.getHandle() : 0L));
    }

    /**
     * Each call wraps a newly fetched handle; dispose on this element does not touch it.
     */
    public CoreTokenCredential getValueAsTokenCredential() {
        return CoreTokenCredential.createCoreTokenCredentialFromHandle(nativeGetValueAsTokenCredential(getHandle()));
    }

    /**
     * The native long is a handle that the token info factory adopts.
     */
    public CoreTokenInfo getValueAsTokenInfo() {
        return CoreTokenInfo.createCoreTokenInfoFromHandle(nativeGetValueAsTokenInfo(getHandle()));
    }

    /**
     * Asks native code again on each call, using this element's handle, which is 0 after dispose.
     */
    public CoreArcGISTokenInfo getValueAsArcGISTokenInfo() {
        return CoreArcGISTokenInfo.createCoreArcGISTokenInfoFromHandle(nativeGetValueAsArcGISTokenInfo(getHandle()));
    }

    /**
     * A null token info is sent as 0, and a 0 result gives null.
     */
    public static CoreElement fromTokenInfo(CoreTokenInfo coreTokenInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromTokenInfo(coreTokenInfo != null ? coreTokenInfo.getHandle() : 0L));
    }

    /**
     * Null becomes 0L; the returned element must be released by the caller.
     */
    public static CoreElement fromOAuthUserCredential(CoreOAuthUserCredential oAuthUserCredential) {
        return CoreElement.createCoreElementFromHandle(nativeFromOAuthUserCredential(oAuthUserCredential != null ? oAuthUserCredential.getHandle() : 0L));
    }

    /**
     * Only the token info's handle is read; the new element is independent of it.
     */
    public static CoreElement fromOAuthUserTokenInfo(CoreOAuthUserTokenInfo coreOAuthUserTokenInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromOAuthUserTokenInfo(coreOAuthUserTokenInfo != null ? coreOAuthUserTokenInfo.getHandle() : 0L));
    }

    /**
     * Wraps the native getter's handle with the OAuth user token info factory.
     */
    public CoreOAuthUserTokenInfo getValueAsOAuthUserTokenInfo() {
        return CoreOAuthUserTokenInfo.createCoreOAuthUserTokenInfoFromHandle(nativeGetValueAsOAuthUserTokenInfo(getHandle()));
    }

    /**
     * Each call repeats the native lookup; two calls give two wrappers to manage.
     */
    public CoreOAuthUserCredential getValueAsOAuthUserCredential() {
        return CoreOAuthUserCredential.createCoreOAuthUserCredentialFromHandle(nativeGetValueAsOAuthUserCredential(getHandle()));
    }

    /**
     * A null token info becomes handle 0, and the result may be null.
     */
    public static CoreElement fromArcGISTokenInfo(CoreArcGISTokenInfo coreArcGISTokenInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromArcGISTokenInfo(coreArcGISTokenInfo != null ? coreArcGISTokenInfo.getHandle() : 0L));
    }

    /**
     * Null is mapped to 0L; the matching getter reads back through a createFromHandle factory.
     */
    public static CoreElement fromArcGISCredential(CoreArcGISCredential coreArcGISCredential) {
        return CoreElement.createCoreElementFromHandle(nativeFromArcGISCredential(coreArcGISCredential != null ? coreArcGISCredential.getHandle() : 0L));
    }

    /**
     * Static; it builds an element from the geotrigger's handle, which callers must null-check.
     */
    public static CoreElement fromGeotrigger(CoreGeotrigger coreGeotrigger) {
        return CoreElement.createCoreElementFromHandle(nativeFromGeotrigger(coreGeotrigger != null ? coreGeotrigger.getHandle() : 0L));
    }

    /**
     * The native long is a handle adopted by the geotrigger factory.
     */
    public CoreGeotrigger getValueAsGeotrigger() {
        return CoreGeotrigger.createCoreGeotriggerFromHandle(nativeGetValueAsGeotrigger(getHandle()));
    }

    /**
     * Uses this element's current handle; after close, 0 is passed instead.
     */
    public CoreWMSLayerInfo getValueAsWMSLayerInfo() {
        return CoreWMSLayerInfo.createCoreWMSLayerInfoFromHandle(nativeGetValueAsWMSLayerInfo(getHandle()));
    }

    /**
     * Each call fetches the violation anew from native code and wraps the handle.
     */
    public CoreContingencyConstraintViolation getValueAsContingencyConstraintViolation() {
        return CoreContingencyConstraintViolation.createCoreContingencyConstraintViolationFromHandle(nativeGetValueAsContingencyConstraintViolation(getHandle()));
    }

    /**
     * The layer info factory adopts the handle the native getter returns.
     */
    public CoreWFSLayerInfo getValueAsWFSLayerInfo() {
        return CoreWFSLayerInfo.createCoreWFSLayerInfoFromHandle(nativeGetValueAsWFSLayerInfo(getHandle()));
    }

    /**
     * Re-queries native code every time; the configuration wrapper returned is owned separately
     * from this element.
     */
    public CoreDictionarySymbolStyleConfiguration getValueAsDictionarySymbolStyleConfiguration() {
        return CoreDictionarySymbolStyleConfiguration.createCoreDictionarySymbolStyleConfigurationFromHandle(nativeGetValueAsDictionarySymbolStyleConfiguration(getHandle()));
    }

    /**
     * Goes through CoreContingentValue.createFromHandle rather than a class-named factory.
     */
    public CoreContingentValue getValueAsContingentValue() {
        return CoreContingentValue.createFromHandle(nativeGetValueAsContingentValue(getHandle()));
    }

    /**
     * A null image is sent as handle 0, and a 0 result gives null.
     */
    public static CoreElement fromImage(CoreImage coreImage) {
        return CoreElement.createCoreElementFromHandle(nativeFromImage(coreImage != null ? coreImage.getHandle() : 0L));
    }

    /**
     * Only the color's handle is read; closing the element leaves the color alone.
     */
    public static CoreElement fromColor(CoreColor coreColor) {
        return CoreElement.createCoreElementFromHandle(nativeFromColor(coreColor != null ? coreColor.getHandle() : 0L));
    }

    /**
     * Null becomes 0L; the matching getter is getValueAsGUID.
     */
    public static CoreElement fromGUID(CoreGUID coreGuid) {
        return CoreElement.createCoreElementFromHandle(nativeFromGUID(coreGuid != null ? coreGuid.getHandle() : 0L));
    }

    /**
     * Static; reads the date-time's handle and adopts a new element handle.
     */
    public static CoreElement fromDateTime(CoreDateTime coreDateTime) {
        return CoreElement.createCoreElementFromHandle(nativeFromDateTime(coreDateTime != null ? coreDateTime.getHandle() : 0L));
    }

    /**
     * The native long is a handle that the image overlay factory adopts.
     */
    public CoreImageOverlay getValueAsImageOverlay() {
        return CoreImageOverlay.createCoreImageOverlayFromHandle(nativeGetValueAsImageOverlay(getHandle()));
    }

    /**
     * Goes through CoreDatumTransformation.createFromHandle rather than a class-named factory.
     */
    public CoreDatumTransformation getValueAsDatumTransformation() {
        return CoreDatumTransformation.createFromHandle(nativeGetValueAsDatumTransformation(getHandle()));
    }

    /**
     * Reads via a createFromHandle factory, the same naming that CoreEditResult uses for type
     * dispatch.
     */
    public CoreArcGISSublayer getValueAsArcGISSublayer() {
        return CoreArcGISSublayer.createFromHandle(nativeGetValueAsArcGISSublayer(getHandle()));
    }

    /**
     * Each call asks native code again and wraps the sublayer handle it returns.
     */
    public CoreWMSSublayer getValueAsWMSSublayer() {
        return CoreWMSSublayer.createCoreWMSSublayerFromHandle(nativeGetValueAsWMSSublayer(getHandle()));
    }

    /**
     * The native long is a handle, adopted by the contingency factory.
     */
    public CoreContingency getValueAsContingency() {
        return CoreContingency.createCoreContingencyFromHandle(nativeGetValueAsContingency(getHandle()));
    }

    /**
     * Uses this element's handle, which is 0 after dispose, for the native lookup.
     */
    public CoreGUID getValueAsGUID() {
        return CoreGUID.createCoreGUIDFromHandle(nativeGetValueAsGUID(getHandle()));
    }

    /**
     * Wraps the handle from the native getter; nothing is cached between calls.
     */
    public CoreIdInfo getValueAsIdInfo() {
        return CoreIdInfo.createCoreIdInfoFromHandle(nativeGetValueAsIdInfo(getHandle()));
    }

    /**
     * Passes the float as is; the matching getter, getValueAsFloat32, keeps the same 32-bit width.
     */
    public static CoreElement fromFloat32(float value) {
        return CoreElement.createCoreElementFromHandle(nativeFromFloat32(value));
    }

    /**
     * Passes the double directly. The getter returning the same type is getValueAsFloat64.
     */
    public static CoreElement fromFloat64(double value) {
        return CoreElement.createCoreElementFromHandle(nativeFromFloat64(value));
    }

    /**
     * short spans -32768 to 32767, the signed 16-bit range, so no narrowing happens.
     */
    public static CoreElement fromInt16(short value) {
        return CoreElement.createCoreElementFromHandle(nativeFromInt16(value));
    }

    /**
     * The int is sent as a value; the getter with the same width is getValueAsInt32.
     */
    public static CoreElement fromInt32(int value) {
        return CoreElement.createCoreElementFromHandle(nativeFromInt32(value));
    }

    /**
     * Takes a long value, not a handle, even though most other long parameters in this class are
     * handles.
     */
    public static CoreElement fromInt64(long value) {
        return CoreElement.createCoreElementFromHandle(nativeFromInt64(value));
    }

    /**
     * A null raster becomes 0L; a 0 result handle gives null.
     */
    public static CoreElement fromGeoPackageRaster(CoreGeoPackageRaster geoPackageRaster) {
        return CoreElement.createCoreElementFromHandle(nativeFromGeoPackageRaster(geoPackageRaster != null ? geoPackageRaster.getHandle() : 0L));
    }

    /**
     * Only the id info's handle is read; the new element owns its own handle.
     */
    public static CoreElement fromIdInfo(CoreIdInfo coreIdInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromIdInfo(coreIdInfo != null ? coreIdInfo.getHandle() : 0L));
    }

    /**
     * Null is sent as handle 0, and callers must null-check the result.
     */
    public static CoreElement fromLevelOfDetail(CoreLevelOfDetail coreLevelOfDetail) {
        return CoreElement.createCoreElementFromHandle(nativeFromLevelOfDetail(coreLevelOfDetail != null ? coreLevelOfDetail.getHandle() : 0L));
    }

    /**
     * Static; builds a separately owned element from the portal's handle.
     */
    public static CoreElement fromPortal(CorePortal corePortal) {
        return CoreElement.createCoreElementFromHandle(nativeFromPortal(corePortal != null ? corePortal.getHandle() : 0L));
    }

    /**
     * Null maps to 0L; each call returns a new wrapper to close.
     */
    public static CoreElement fromRelationshipInfo(CoreRelationshipInfo relationshipInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromRelationshipInfo(relationshipInfo != null ? relationshipInfo.getHandle() : 0L));
    }

    /**
     * Reads only the rule info's handle; closing the element does not release it.
     */
    public static CoreElement fromRenderingRuleInfo(CoreRenderingRuleInfo renderingRuleInfo) {
        return CoreElement.createCoreElementFromHandle(nativeFromRenderingRuleInfo(renderingRuleInfo != null ? renderingRuleInfo.getHandle() : 0L));
    }

    /**
     * Takes the wrapper whose name spells WiFi and calls its own native function, distinct from
     * fromWifiReading above.
     */
    public static CoreElement fromWiFiReading(CoreWiFiReading wiFiReading) {
        return CoreElement.createCoreElementFromHandle(nativeFromWiFiReading(wiFiReading != null ? wiFiReading.getHandle() : 0L));
    }

    /**
     * A null array becomes handle 0; getValueAsArray reads back through
     * CoreArray.createFromHandle.
     */
    public static CoreElement fromArray(CoreArray coreArray) {
        return CoreElement.createCoreElementFromHandle(nativeFromArray(coreArray != null ? coreArray.getHandle() : 0L));
    }

    /**
     * Null is sent as 0L, and a 0 result yields null.
     */
    public static CoreElement fromError(CoreError error) {
        return CoreElement.createCoreElementFromHandle(nativeFromError(error != null ? error.getHandle() : 0L));
    }

    /**
     * Only the variant's handle crosses to native code; the variant wrapper is not retained.
     */
    public static CoreElement fromVariant(CoreVariant variant) {
        return CoreElement.createCoreElementFromHandle(nativeFromVariant(variant != null ? variant.getHandle() : 0L));
    }

    /**
     * The native long is a handle adopted by the parameter info factory.
     */
    public CoreGeoprocessingParameterInfo getValueAsGeoprocessingParameterInfo() {
        return CoreGeoprocessingParameterInfo.createCoreGeoprocessingParameterInfoFromHandle(nativeGetValueAsGeoprocessingParameterInfo(getHandle()));
    }

    /**
     * Each call re-queries native code with this element's handle.
     */
    public CoreCostAttribute getValueAsCostAttribute() {
        return CoreCostAttribute.createCoreCostAttributeFromHandle(nativeGetValueAsCostAttribute(getHandle()));
    }

    /**
     * Wraps the matrix set handle that the native getter returns; nothing is cached.
     */
    public CoreWMTSTileMatrixSet getValueAsWMTSTileMatrixSet() {
        return CoreWMTSTileMatrixSet.createCoreWMTSTileMatrixSetFromHandle(nativeGetValueAsWMTSTileMatrixSet(getHandle()));
    }

    /**
     * The frame factory adopts the returned handle; this element's dispose leaves it alone.
     */
    public CoreImageFrame getValueAsImageFrame() {
        return CoreImageFrame.createCoreImageFrameFromHandle(nativeGetValueAsImageFrame(getHandle()));
    }

    /**
     * Maps the native type code to CoreElementType; callers can test it before choosing one of the
     * getValueAs methods.
     */
    public CoreElementType getObjectType() {
        return CoreElementType.fromValue(nativeGetObjectType(getHandle()));
    }

    /**
     * Returns the float directly, so no wrapper is created.
     */
    public float getValueAsFloat32() {
        return nativeGetValueAsFloat32(getHandle());
    }

    /**
     * Returns a short, which covers the signed 16-bit range -32768 to 32767.
     */
    public short getValueAsInt16() {
        return nativeGetValueAsInt16(getHandle());
    }

    /**
     * Returns the int directly; its signed 32-bit range matches Int32.
     */
    public int getValueAsInt32() {
        return nativeGetValueAsInt32(getHandle());
    }

    /**
     * Goes through CoreAnalysis.createFromHandle rather than a class-named factory.
     */
    public CoreAnalysis getValueAsAnalysis() {
        return CoreAnalysis.createFromHandle(nativeGetValueAsAnalysis(getHandle()));
    }

    /**
     * The native long is a handle that the analysis overlay factory adopts.
     */
    public CoreAnalysisOverlay getValueAsAnalysisOverlay() {
        return CoreAnalysisOverlay.createCoreAnalysisOverlayFromHandle(nativeGetValueAsAnalysisOverlay(getHandle()));
    }

    /**
     * Each call asks native code again and wraps the sublayer handle.
     */
    public CoreAnnotationSublayer getValueAsAnnotationSublayer() {
        return CoreAnnotationSublayer.createCoreAnnotationSublayerFromHandle(nativeGetValueAsAnnotationSublayer(getHandle()));
    }

    /**
     * Wraps the evaluation result's handle; the caller owns the returned wrapper.
     */
    public CoreArcadeEvaluationResult getValueAsArcadeEvaluationResult() {
        return CoreArcadeEvaluationResult.createCoreArcadeEvaluationResultFromHandle(nativeGetValueAsArcadeEvaluationResult(getHandle()));
    }

    /**
     * Reads through a createFromHandle factory, as CoreEditResult does for type-based dispatch.
     */
    public CoreArcGISCredential getValueAsArcGISCredential() {
        return CoreArcGISCredential.createFromHandle(nativeGetValueAsArcGISCredential(getHandle()));
    }

    /**
     * The native long is a handle adopted by the feature table factory.
     */
    public CoreArcGISFeatureTable getValueAsArcGISFeatureTable() {
        return CoreArcGISFeatureTable.createCoreArcGISFeatureTableFromHandle(nativeGetValueAsArcGISFeatureTable(getHandle()));
    }

    /**
     * Uses getHandle, so 0 is passed once this element is disposed.
     */
    public CoreAttributeParameterValue getValueAsAttributeParameterValue() {
        return CoreAttributeParameterValue.createCoreAttributeParameterValueFromHandle(nativeGetValueAsAttributeParameterValue(getHandle()));
    }

    /**
     * Each call wraps a fresh handle from the native getter.
     */
    public CoreBookmark getValueAsBookmark() {
        return CoreBookmark.createCoreBookmarkFromHandle(nativeGetValueAsBookmark(getHandle()));
    }

    /**
     * The class break factory adopts the returned handle; nothing is cached here.
     */
    public CoreClassBreak getValueAsClassBreak() {
        return CoreClassBreak.createCoreClassBreakFromHandle(nativeGetValueAsClassBreak(getHandle()));
    }

    /**
     * The native long is a handle that the closest facility route factory wraps.
     */
    public CoreClosestFacilityRoute getValueAsClosestFacilityRoute() {
        return CoreClosestFacilityRoute.createCoreClosestFacilityRouteFromHandle(nativeGetValueAsClosestFacilityRoute(getHandle()));
    }

    /**
     * Re-queries native code on each call with this element's handle.
     */
    public CoreCodedValue getValueAsCodedValue() {
        return CoreCodedValue.createCoreCodedValueFromHandle(nativeGetValueAsCodedValue(getHandle()));
    }

    /**
     * Wraps the description handle; disposing this element does not release it.
     */
    public CoreCodedValueDescription getValueAsCodedValueDescription() {
        return CoreCodedValueDescription.createCoreCodedValueDescriptionFromHandle(nativeGetValueAsCodedValueDescription(getHandle()));
    }

    /**
     * Goes through CoreColor.createFromHandle rather than a class-named factory.
     */
    public CoreColor getValueAsColor() {
        return CoreColor.createFromHandle(nativeGetValueAsColor(getHandle()));
    }

    /**
     * The native long is a handle adopted by the date-time factory.
     */
    public CoreDateTime getValueAsDateTime() {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetValueAsDateTime(getHandle()));
    }

    /**
     * Each call asks native code again and wraps the event handle.
     */
    public CoreDirectionEvent getValueAsDirectionEvent() {
        return CoreDirectionEvent.createCoreDirectionEventFromHandle(nativeGetValueAsDirectionEvent(getHandle()));
    }

    /**
     * The maneuver factory adopts the returned handle, which is separate from this element's.
     */
    public CoreDirectionManeuver getValueAsDirectionManeuver() {
        return CoreDirectionManeuver.createCoreDirectionManeuverFromHandle(nativeGetValueAsDirectionManeuver(getHandle()));
    }

    /**
     * Uses this element's handle, which is 0 after dispose, for the lookup.
     */
    public CoreDirectionMessage getValueAsDirectionMessage() {
        return CoreDirectionMessage.createCoreDirectionMessageFromHandle(nativeGetValueAsDirectionMessage(getHandle()));
    }

    /**
     * Reads through CoreDisplayFilter.createFromHandle rather than a class-named factory.
     */
    public CoreDisplayFilter getValueAsDisplayFilter() {
        return CoreDisplayFilter.createFromHandle(nativeGetValueAsDisplayFilter(getHandle()));
    }

    /**
     * The native long is a handle that the range factory adopts.
     */
    public CoreDistanceSymbolRange getValueAsDistanceSymbolRange() {
        return CoreDistanceSymbolRange.createCoreDistanceSymbolRangeFromHandle(nativeGetValueAsDistanceSymbolRange(getHandle()));
    }

    /**
     * Goes through CoreDomain.createFromHandle rather than a class-named factory.
     */
    public CoreDomain getValueAsDomain() {
        return CoreDomain.createFromHandle(nativeGetValueAsDomain(getHandle()));
    }

    /**
     * Goes through CoreEditResult.createFromHandle, which reads the native type and returns a
     * CoreFeatureEditResult for feature edit results, so an instanceof check can pick the
     * subclass.
     */
    public CoreEditResult getValueAsEditResult() {
        return CoreEditResult.createFromHandle(nativeGetValueAsEditResult(getHandle()));
    }

    /**
     * Reads through CoreElevationSource.createFromHandle rather than a class-named factory.
     */
    public CoreElevationSource getValueAsElevationSource() {
        return CoreElevationSource.createFromHandle(nativeGetValueAsElevationSource(getHandle()));
    }

    /**
     * The dataset factory adopts the handle that the native getter returns.
     */
    public CoreENCDataset getValueAsENCDataset() {
        return CoreENCDataset.createCoreENCDatasetFromHandle(nativeGetValueAsENCDataset(getHandle()));
    }

    /**
     * Each call repeats the native lookup and wraps the new handle.
     */
    public CoreENCFeature getValueAsENCFeature() {
        return CoreENCFeature.createCoreENCFeatureFromHandle(nativeGetValueAsENCFeature(getHandle()));
    }

    /**
     * The native long is a handle, adopted by the size result factory.
     */
    public CoreEstimateTileCacheSizeResult getValueAsEstimateTileCacheSizeResult() {
        return CoreEstimateTileCacheSizeResult.createCoreEstimateTileCacheSizeResultFromHandle(nativeGetValueAsEstimateTileCacheSizeResult(getHandle()));
    }

    /**
     * Uses getHandle, so 0 reaches native code after this element is closed.
     */
    public CoreExtensionLicense getValueAsExtensionLicense() {
        return CoreExtensionLicense.createCoreExtensionLicenseFromHandle(nativeGetValueAsExtensionLicense(getHandle()));
    }

    /**
     * Wraps the facility handle from the native getter; nothing is cached.
     */
    public CoreFacility getValueAsFacility() {
        return CoreFacility.createCoreFacilityFromHandle(nativeGetValueAsFacility(getHandle()));
    }

    /**
     * The feature factory adopts the returned handle, which is owned apart from this element.
     */
    public CoreFeature getValueAsFeature() {
        return CoreFeature.createCoreFeatureFromHandle(nativeGetValueAsFeature(getHandle()));
    }

    /**
     * Each call asks native code again with this element's handle.
     */
    public CoreFeatureCollectionTable getValueAsFeatureCollectionTable() {
        return CoreFeatureCollectionTable.createCoreFeatureCollectionTableFromHandle(nativeGetValueAsFeatureCollectionTable(getHandle()));
    }

    /**
     * Skips the type dispatch that getValueAsEditResult does and always wraps the handle with
     * CoreFeatureEditResult's own factory.
     */
    public CoreFeatureEditResult getValueAsFeatureEditResult() {
        return CoreFeatureEditResult.createCoreFeatureEditResultFromHandle(nativeGetValueAsFeatureEditResult(getHandle()));
    }

    /**
     * The native long is a handle adopted by the subtype factory.
     */
    public CoreFeatureSubtype getValueAsFeatureSubtype() {
        return CoreFeatureSubtype.createCoreFeatureSubtypeFromHandle(nativeGetValueAsFeatureSubtype(getHandle()));
    }

    /**
     * Goes through CoreFeatureTable.createFromHandle rather than a class-named factory.
     */
    public CoreFeatureTable getValueAsFeatureTable() {
        return CoreFeatureTable.createFromHandle(nativeGetValueAsFeatureTable(getHandle()));
    }

    /**
     * Wraps the template handle; disposing this element leaves it alone.
     */
    public CoreFeatureTemplate getValueAsFeatureTemplate() {
        return CoreFeatureTemplate.createCoreFeatureTemplateFromHandle(nativeGetValueAsFeatureTemplate(getHandle()));
    }

    /**
     * Re-queries native code on every call with this element's handle.
     */
    public CoreFeatureType getValueAsFeatureType() {
        return CoreFeatureType.createCoreFeatureTypeFromHandle(nativeGetValueAsFeatureType(getHandle()));
    }

    /**
     * The native long is a handle that the field factory adopts.
     */
    public CoreField getValueAsField() {
        return CoreField.createCoreFieldFromHandle(nativeGetValueAsField(getHandle()));
    }

    /**
     * Each call wraps a freshly fetched description handle.
     */
    public CoreFieldDescription getValueAsFieldDescription() {
        return CoreFieldDescription.createCoreFieldDescriptionFromHandle(nativeGetValueAsFieldDescription(getHandle()));
    }

    /**
     * Uses this element's handle, which is 0 after dispose, for the lookup.
     */
    public CoreFieldGroup getValueAsFieldGroup() {
        return CoreFieldGroup.createCoreFieldGroupFromHandle(nativeGetValueAsFieldGroup(getHandle()));
    }

    /**
     * The floor facility factory adopts the returned handle.
     */
    public CoreFloorFacility getValueAsFloorFacility() {
        return CoreFloorFacility.createCoreFloorFacilityFromHandle(nativeGetValueAsFloorFacility(getHandle()));
    }

    /**
     * Each call asks native code again and wraps the level handle.
     */
    public CoreFloorLevel getValueAsFloorLevel() {
        return CoreFloorLevel.createCoreFloorLevelFromHandle(nativeGetValueAsFloorLevel(getHandle()));
    }

    /**
     * The native long is a handle, adopted by the site factory.
     */
    public CoreFloorSite getValueAsFloorSite() {
        return CoreFloorSite.createCoreFloorSiteFromHandle(nativeGetValueAsFloorSite(getHandle()));
    }

    /**
     * Wraps the layer option handle; nothing is cached in this class.
     */
    public CoreGenerateLayerOption getValueAsGenerateLayerOption() {
        return CoreGenerateLayerOption.createCoreGenerateLayerOptionFromHandle(nativeGetValueAsGenerateLayerOption(getHandle()));
    }

    /**
     * The geocode result factory adopts the handle that the native getter returns.
     */
    public CoreGeocodeResult getValueAsGeocodeResult() {
        return CoreGeocodeResult.createCoreGeocodeResultFromHandle(nativeGetValueAsGeocodeResult(getHandle()));
    }

    /**
     * Re-queries native code with this element's handle on every call.
     */
    public CoreGeodatabase getValueAsGeodatabase() {
        return CoreGeodatabase.createCoreGeodatabaseFromHandle(nativeGetValueAsGeodatabase(getHandle()));
    }

    /**
     * The native long is a handle that the delta info factory adopts.
     */
    public CoreGeodatabaseDeltaInfo getValueAsGeodatabaseDeltaInfo() {
        return CoreGeodatabaseDeltaInfo.createCoreGeodatabaseDeltaInfoFromHandle(nativeGetValueAsGeodatabaseDeltaInfo(getHandle()));
    }

    /**
     * Each call wraps a new handle; this element's dispose leaves it alone.
     */
    public CoreGeodatabaseFeatureTable getValueAsGeodatabaseFeatureTable() {
        return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(nativeGetValueAsGeodatabaseFeatureTable(getHandle()));
    }

    /**
     * Uses getHandle, so 0 is passed after this element is closed.
     */
    public CoreGeographicTransformationStep getValueAsGeographicTransformationStep() {
        return CoreGeographicTransformationStep.createCoreGeographicTransformationStepFromHandle(nativeGetValueAsGeographicTransformationStep(getHandle()));
    }

    /**
     * Goes through CoreGeometricEffect.createFromHandle rather than a class-named factory.
     */
    public CoreGeometricEffect getValueAsGeometricEffect() {
        return CoreGeometricEffect.createFromHandle(nativeGetValueAsGeometricEffect(getHandle()));
    }

    /**
     * The table factory adopts the returned handle; nothing is cached.
     */
    public CoreGeoPackageFeatureTable getValueAsGeoPackageFeatureTable() {
        return CoreGeoPackageFeatureTable.createCoreGeoPackageFeatureTableFromHandle(nativeGetValueAsGeoPackageFeatureTable(getHandle()));
    }

    /**
     * Each call asks native code again and wraps the raster handle.
     */
    public CoreGeoPackageRaster getValueAsGeoPackageRaster() {
        return CoreGeoPackageRaster.createCoreGeoPackageRasterFromHandle(nativeGetValueAsGeoPackageRaster(getHandle()));
    }

    /**
     * The native long is a handle, adopted by the feature set factory.
     */
    public CoreGeoprocessingFeatureSet getValueAsGeoprocessingFeatureSet() {
        return CoreGeoprocessingFeatureSet.createCoreGeoprocessingFeatureSetFromHandle(nativeGetValueAsGeoprocessingFeatureSet(getHandle()));
    }

    /**
     * Wraps the parameter handle; the caller owns the returned wrapper.
     */
    public CoreGeoprocessingParameter getValueAsGeoprocessingParameter() {
        return CoreGeoprocessingParameter.createCoreGeoprocessingParameterFromHandle(nativeGetValueAsGeoprocessingParameter(getHandle()));
    }

    /**
     * Re-queries native code with this element's handle each time.
     */
    public CoreGraphic getValueAsGraphic() {
        return CoreGraphic.createCoreGraphicFromHandle(nativeGetValueAsGraphic(getHandle()));
    }

    /**
     * The overlay factory adopts the handle that the native getter returns.
     */
    public CoreGraphicsOverlay getValueAsGraphicsOverlay() {
        return CoreGraphicsOverlay.createCoreGraphicsOverlayFromHandle(nativeGetValueAsGraphicsOverlay(getHandle()));
    }

    /**
     * Each call fetches and wraps a new step handle.
     */
    public CoreHorizontalVerticalTransformationStep getValueAsHorizontalVerticalTransformationStep() {
        return CoreHorizontalVerticalTransformationStep.createCoreHorizontalVerticalTransformationStepFromHandle(nativeGetValueAsHorizontalVerticalTransformationStep(getHandle()));
    }

    /**
     * The native long is a handle adopted by the incident factory.
     */
    public CoreIncident getValueAsIncident() {
        return CoreIncident.createCoreIncidentFromHandle(nativeGetValueAsIncident(getHandle()));
    }

    /**
     * Uses this element's handle, which is 0 after dispose.
     */
    public CoreItemResourceCache getValueAsItemResourceCache() {
        return CoreItemResourceCache.createCoreItemResourceCacheFromHandle(nativeGetValueAsItemResourceCache(getHandle()));
    }

    /**
     * Wraps the message handle; nothing is cached between calls.
     */
    public CoreJobMessage getValueAsJobMessage() {
        return CoreJobMessage.createCoreJobMessageFromHandle(nativeGetValueAsJobMessage(getHandle()));
    }

    /**
     * The KML geometry factory adopts the returned handle.
     */
    public CoreKMLGeometry getValueAsKMLGeometry() {
        return CoreKMLGeometry.createCoreKMLGeometryFromHandle(nativeGetValueAsKMLGeometry(getHandle()));
    }

    /**
     * Each call asks native code again and wraps the node handle.
     */
    public CoreKMLNode getValueAsKMLNode() {
        return CoreKMLNode.createCoreKMLNodeFromHandle(nativeGetValueAsKMLNode(getHandle()));
    }

    /**
     * The native long is a handle that the label definition factory adopts.
     */
    public CoreLabelDefinition getValueAsLabelDefinition() {
        return CoreLabelDefinition.createCoreLabelDefinitionFromHandle(nativeGetValueAsLabelDefinition(getHandle()));
    }

    /**
     * Re-queries native code with this element's handle on every call.
     */
    public CoreLabelingInfo getValueAsLabelingInfo() {
        return CoreLabelingInfo.createCoreLabelingInfoFromHandle(nativeGetValueAsLabelingInfo(getHandle()));
    }

    /**
     * Wraps the separator handle; disposing this element does not release it.
     */
    public CoreLabelStackSeparator getValueAsLabelStackSeparator() {
        return CoreLabelStackSeparator.createCoreLabelStackSeparatorFromHandle(nativeGetValueAsLabelStackSeparator(getHandle()));
    }

    /**
     * Goes through CoreLayer.createFromHandle rather than a class-named factory.
     */
    public CoreLayer getValueAsLayer() {
        return CoreLayer.createFromHandle(nativeGetValueAsLayer(getHandle()));
    }

    /**
     * The legend info factory adopts the handle the native getter returns.
     */
    public CoreLegendInfo getValueAsLegendInfo() {
        return CoreLegendInfo.createCoreLegendInfoFromHandle(nativeGetValueAsLegendInfo(getHandle()));
    }

    /**
     * Each call wraps a freshly fetched level-of-detail handle.
     */
    public CoreLevelOfDetail getValueAsLevelOfDetail() {
        return CoreLevelOfDetail.createCoreLevelOfDetailFromHandle(nativeGetValueAsLevelOfDetail(getHandle()));
    }

    /**
     * The native long is a handle, adopted by the license info factory.
     */
    public CoreLicenseInfo getValueAsLicenseInfo() {
        return CoreLicenseInfo.createCoreLicenseInfoFromHandle(nativeGetValueAsLicenseInfo(getHandle()));
    }

    /**
     * Uses getHandle, so a closed element passes 0 to native code.
     */
    public CoreLocalFeatureEdit getValueAsLocalFeatureEdit() {
        return CoreLocalFeatureEdit.createCoreLocalFeatureEditFromHandle(nativeGetValueAsLocalFeatureEdit(getHandle()));
    }

    /**
     * Goes through CoreLocation.createFromHandle rather than a class-named factory.
     */
    public CoreLocation getValueAsLocation() {
        return CoreLocation.createFromHandle(nativeGetValueAsLocation(getHandle()));
    }

    /**
     * Wraps the locator attribute handle; nothing is cached.
     */
    public CoreLocatorAttribute getValueAsLocatorAttribute() {
        return CoreLocatorAttribute.createCoreLocatorAttributeFromHandle(nativeGetValueAsLocatorAttribute(getHandle()));
    }

    /**
     * The map factory adopts the returned handle, owned apart from this element.
     */
    public CoreMap getValueAsMap() {
        return CoreMap.createCoreMapFromHandle(nativeGetValueAsMap(getHandle()));
    }

    /**
     * Maps the native int code to the enum, so nothing needs disposing.
     */
    public CoreMapServiceImageFormat getValueAsMapServiceImageFormat() {
        return CoreMapServiceImageFormat.fromValue(nativeGetValueAsMapServiceImageFormat(getHandle()));
    }

    /**
     * Each call asks native code again and wraps the satellite info handle.
     */
    public CoreNMEASatelliteInfo getValueAsNMEASatelliteInfo() {
        return CoreNMEASatelliteInfo.createCoreNMEASatelliteInfoFromHandle(nativeGetValueAsNMEASatelliteInfo(getHandle()));
    }

    /**
     * The native long is a handle adopted by the capability factory.
     */
    public CoreOfflineCapability getValueAsOfflineCapability() {
        return CoreOfflineCapability.createCoreOfflineCapabilityFromHandle(nativeGetValueAsOfflineCapability(getHandle()));
    }

    /**
     * Re-queries native code with this element's handle each time.
     */
    public CoreOfflineMapParametersKey getValueAsOfflineMapParametersKey() {
        return CoreOfflineMapParametersKey.createCoreOfflineMapParametersKeyFromHandle(nativeGetValueAsOfflineMapParametersKey(getHandle()));
    }

    /**
     * Wraps the layer result handle; this element's dispose leaves it alone.
     */
    public CoreOfflineMapSyncLayerResult getValueAsOfflineMapSyncLayerResult() {
        return CoreOfflineMapSyncLayerResult.createCoreOfflineMapSyncLayerResultFromHandle(nativeGetValueAsOfflineMapSyncLayerResult(getHandle()));
    }

    /**
     * The collection info factory adopts the handle from the native getter.
     */
    public CoreOGCFeatureCollectionInfo getValueAsOGCFeatureCollectionInfo() {
        return CoreOGCFeatureCollectionInfo.createCoreOGCFeatureCollectionInfoFromHandle(nativeGetValueAsOGCFeatureCollectionInfo(getHandle()));
    }

    /**
     * Each call fetches and wraps a new table handle.
     */
    public CoreOGCFeatureCollectionTable getValueAsOGCFeatureCollectionTable() {
        return CoreOGCFeatureCollectionTable.createCoreOGCFeatureCollectionTableFromHandle(nativeGetValueAsOGCFeatureCollectionTable(getHandle()));
    }

    /**
     * The native long is a handle that the order-by factory adopts.
     */
    public CoreOrderBy getValueAsOrderBy() {
        return CoreOrderBy.createCoreOrderByFromHandle(nativeGetValueAsOrderBy(getHandle()));
    }

    /**
     * Uses this element's handle, which is 0 after dispose.
     */
    public CorePointBarrier getValueAsPointBarrier() {
        return CorePointBarrier.createCorePointBarrierFromHandle(nativeGetValueAsPointBarrier(getHandle()));
    }

    /**
     * Wraps the barrier handle; nothing is cached between calls.
     */
    public CorePolygonBarrier getValueAsPolygonBarrier() {
        return CorePolygonBarrier.createCorePolygonBarrierFromHandle(nativeGetValueAsPolygonBarrier(getHandle()));
    }

    /**
     * The polyline barrier factory adopts the returned handle.
     */
    public CorePolylineBarrier getValueAsPolylineBarrier() {
        return CorePolylineBarrier.createCorePolylineBarrierFromHandle(nativeGetValueAsPolylineBarrier(getHandle()));
    }

    /**
     * Each call asks native code again and wraps the popup handle.
     */
    public CorePopup getValueAsPopup() {
        return CorePopup.createCorePopupFromHandle(nativeGetValueAsPopup(getHandle()));
    }

    /**
     * The native long is a handle adopted by the popup attachment factory.
     */
    public CorePopupAttachment getValueAsPopupAttachment() {
        return CorePopupAttachment.createCorePopupAttachmentFromHandle(nativeGetValueAsPopupAttachment(getHandle()));
    }

    /**
     * Re-queries native code with this element's handle every time.
     */
    public CorePopupElement getValueAsPopupElement() {
        return CorePopupElement.createCorePopupElementFromHandle(nativeGetValueAsPopupElement(getHandle()));
    }

    /**
     * Wraps the expression handle; the caller owns the result.
     */
    public CorePopupExpression getValueAsPopupExpression() {
        return CorePopupExpression.createCorePopupExpressionFromHandle(nativeGetValueAsPopupExpression(getHandle()));
    }

    /**
     * The evaluation factory adopts the handle from the native getter.
     */
    public CorePopupExpressionEvaluation getValueAsPopupExpressionEvaluation() {
        return CorePopupExpressionEvaluation.createCorePopupExpressionEvaluationFromHandle(nativeGetValueAsPopupExpressionEvaluation(getHandle()));
    }

    /**
     * Each call wraps a freshly fetched popup field handle.
     */
    public CorePopupField getValueAsPopupField() {
        return CorePopupField.createCorePopupFieldFromHandle(nativeGetValueAsPopupField(getHandle()));
    }

    /**
     * The native long is a handle that the media factory adopts.
     */
    public CorePopupMedia getValueAsPopupMedia() {
        return CorePopupMedia.createCorePopupMediaFromHandle(nativeGetValueAsPopupMedia(getHandle()));
    }

    /**
     * Uses getHandle, so 0 is passed after close.
     */
    public CorePopupRelatedFeaturesSortOrder getValueAsPopupRelatedFeaturesSortOrder() {
        return CorePopupRelatedFeaturesSortOrder.createCorePopupRelatedFeaturesSortOrderFromHandle(nativeGetValueAsPopupRelatedFeaturesSortOrder(getHandle()));
    }

    /**
     * Wraps the portal handle; nothing is cached here.
     */
    public CorePortal getValueAsPortal() {
        return CorePortal.createCorePortalFromHandle(nativeGetValueAsPortal(getHandle()));
    }

    /**
     * The portal item factory adopts the returned handle.
     */
    public CorePortalItem getValueAsPortalItem() {
        return CorePortalItem.createCorePortalItemFromHandle(nativeGetValueAsPortalItem(getHandle()));
    }

    /**
     * Each call asks native code again and wraps the map area handle.
     */
    public CorePreplannedMapArea getValueAsPreplannedMapArea() {
        return CorePreplannedMapArea.createCorePreplannedMapAreaFromHandle(nativeGetValueAsPreplannedMapArea(getHandle()));
    }

    /**
     * The native long is a handle adopted by the query parameters factory.
     */
    public CoreQueryParameters getValueAsQueryParameters() {
        return CoreQueryParameters.createCoreQueryParametersFromHandle(nativeGetValueAsQueryParameters(getHandle()));
    }

    /**
     * Re-queries native code with this element's handle each call.
     */
    public CoreRasterCell getValueAsRasterCell() {
        return CoreRasterCell.createCoreRasterCellFromHandle(nativeGetValueAsRasterCell(getHandle()));
    }

    /**
     * Wraps the related query result handle; this element's dispose does not free it.
     */
    public CoreRelatedFeatureQueryResult getValueAsRelatedFeatureQueryResult() {
        return CoreRelatedFeatureQueryResult.createCoreRelatedFeatureQueryResultFromHandle(nativeGetValueAsRelatedFeatureQueryResult(getHandle()));
    }

    /**
     * The relationship info factory adopts the handle from the native getter.
     */
    public CoreRelationshipInfo getValueAsRelationshipInfo() {
        return CoreRelationshipInfo.createCoreRelationshipInfoFromHandle(nativeGetValueAsRelationshipInfo(getHandle()));
    }

    /**
     * Each call fetches and wraps a new rule info handle.
     */
    public CoreRenderingRuleInfo getValueAsRenderingRuleInfo() {
        return CoreRenderingRuleInfo.createCoreRenderingRuleInfoFromHandle(nativeGetValueAsRenderingRuleInfo(getHandle()));
    }

    /**
     * The native long is a handle that the request attachment factory adopts.
     */
    public CoreRequestAttachment getValueAsRequestAttachment() {
        return CoreRequestAttachment.createCoreRequestAttachmentFromHandle(nativeGetValueAsRequestAttachment(getHandle()));
    }

    /**
     * Uses this element's handle, which is 0 after dispose.
     */
    public CoreRestrictionAttribute getValueAsRestrictionAttribute() {
        return CoreRestrictionAttribute.createCoreRestrictionAttributeFromHandle(nativeGetValueAsRestrictionAttribute(getHandle()));
    }

    /**
     * Wraps the route handle; nothing is cached between calls.
     */
    public CoreRoute getValueAsRoute() {
        return CoreRoute.createCoreRouteFromHandle(nativeGetValueAsRoute(getHandle()));
    }

    /**
     * The route parameters factory adopts the returned handle.
     */
    public CoreRouteParameters getValueAsRouteParameters() {
        return CoreRouteParameters.createCoreRouteParametersFromHandle(nativeGetValueAsRouteParameters(getHandle()));
    }

    /**
     * Each call asks native code again and wraps the route result handle.
     */
    public CoreRouteResult getValueAsRouteResult() {
        return CoreRouteResult.createCoreRouteResultFromHandle(nativeGetValueAsRouteResult(getHandle()));
    }

    /**
     * The native long is a handle adopted by the scale range filter factory.
     */
    public CoreScaleRangeDisplayFilter getValueAsScaleRangeDisplayFilter() {
        return CoreScaleRangeDisplayFilter.createCoreScaleRangeDisplayFilterFromHandle(nativeGetValueAsScaleRangeDisplayFilter(getHandle()));
    }

    /**
     * Re-queries native code with this element's handle each time.
     */
    public CoreScene getValueAsScene() {
        return CoreScene.createCoreSceneFromHandle(nativeGetValueAsScene(getHandle()));
    }

    /**
     * Wraps the facility handle; the caller owns the result.
     */
    public CoreServiceAreaFacility getValueAsServiceAreaFacility() {
        return CoreServiceAreaFacility.createCoreServiceAreaFacilityFromHandle(nativeGetValueAsServiceAreaFacility(getHandle()));
    }

    /**
     * The polygon factory adopts the handle from the native getter.
     */
    public CoreServiceAreaPolygon getValueAsServiceAreaPolygon() {
        return CoreServiceAreaPolygon.createCoreServiceAreaPolygonFromHandle(nativeGetValueAsServiceAreaPolygon(getHandle()));
    }

    /**
     * Each call wraps a freshly fetched polyline handle.
     */
    public CoreServiceAreaPolyline getValueAsServiceAreaPolyline() {
        return CoreServiceAreaPolyline.createCoreServiceAreaPolylineFromHandle(nativeGetValueAsServiceAreaPolyline(getHandle()));
    }

    /**
     * The native long is a handle that the service feature table factory adopts.
     */
    public CoreServiceFeatureTable getValueAsServiceFeatureTable() {
        return CoreServiceFeatureTable.createCoreServiceFeatureTableFromHandle(nativeGetValueAsServiceFeatureTable(getHandle()));
    }

    /**
     * Uses getHandle, so a closed element passes 0.
     */
    public CoreSpatialReference getValueAsSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetValueAsSpatialReference(getHandle()));
    }

    /**
     * Wraps the definition handle; nothing is cached here.
     */
    public CoreStatisticDefinition getValueAsStatisticDefinition() {
        return CoreStatisticDefinition.createCoreStatisticDefinitionFromHandle(nativeGetValueAsStatisticDefinition(getHandle()));
    }

    /**
     * The record factory adopts the returned handle.
     */
    public CoreStatisticRecord getValueAsStatisticRecord() {
        return CoreStatisticRecord.createCoreStatisticRecordFromHandle(nativeGetValueAsStatisticRecord(getHandle()));
    }

    /**
     * Each call asks native code again and wraps the parameters handle.
     */
    public CoreStatisticsQueryParameters getValueAsStatisticsQueryParameters() {
        return CoreStatisticsQueryParameters.createCoreStatisticsQueryParametersFromHandle(nativeGetValueAsStatisticsQueryParameters(getHandle()));
    }

    /**
     * The native long is a handle adopted by the stop factory.
     */
    public CoreStop getValueAsStop() {
        return CoreStop.createCoreStopFromHandle(nativeGetValueAsStop(getHandle()));
    }

    /**
     * Re-queries native code with this element's handle each call.
     */
    public CoreSubtypeSublayer getValueAsSubtypeSublayer() {
        return CoreSubtypeSublayer.createCoreSubtypeSublayerFromHandle(nativeGetValueAsSubtypeSublayer(getHandle()));
    }

    /**
     * Wraps the suggest result handle; this element's dispose leaves it alone.
     */
    public CoreSuggestResult getValueAsSuggestResult() {
        return CoreSuggestResult.createCoreSuggestResultFromHandle(nativeGetValueAsSuggestResult(getHandle()));
    }

    /**
     * Goes through CoreSymbolLayer.createFromHandle rather than a class-named factory.
     */
    public CoreSymbolLayer getValueAsSymbolLayer() {
        return CoreSymbolLayer.createFromHandle(nativeGetValueAsSymbolLayer(getHandle()));
    }

    /**
     * The style factory adopts the handle from the native getter.
     */
    public CoreSymbolStyle getValueAsSymbolStyle() {
        return CoreSymbolStyle.createCoreSymbolStyleFromHandle(nativeGetValueAsSymbolStyle(getHandle()));
    }

    /**
     * Each call fetches and wraps a new parameters handle.
     */
    public CoreSymbolStyleSearchParameters getValueAsSymbolStyleSearchParameters() {
        return CoreSymbolStyleSearchParameters.createCoreSymbolStyleSearchParametersFromHandle(nativeGetValueAsSymbolStyleSearchParameters(getHandle()));
    }

    /**
     * The native long is a handle that the search result factory adopts.
     */
    public CoreSymbolStyleSearchResult getValueAsSymbolStyleSearchResult() {
        return CoreSymbolStyleSearchResult.createCoreSymbolStyleSearchResultFromHandle(nativeGetValueAsSymbolStyleSearchResult(getHandle()));
    }

    /**
     * Uses this element's handle, which is 0 after dispose.
     */
    public CoreSyncLayerOption getValueAsSyncLayerOption() {
        return CoreSyncLayerOption.createCoreSyncLayerOptionFromHandle(nativeGetValueAsSyncLayerOption(getHandle()));
    }

    /**
     * Wraps the sync layer result handle; nothing is cached.
     */
    public CoreSyncLayerResult getValueAsSyncLayerResult() {
        return CoreSyncLayerResult.createCoreSyncLayerResultFromHandle(nativeGetValueAsSyncLayerResult(getHandle()));
    }

    /**
     * The tile cache factory adopts the returned handle.
     */
    public CoreTileCache getValueAsTileCache() {
        return CoreTileCache.createCoreTileCacheFromHandle(nativeGetValueAsTileCache(getHandle()));
    }

    /**
     * Maps the native int code to the enum, so no wrapper needs disposing.
     */
    public CoreTileImageFormat getValueAsTileImageFormat() {
        return CoreTileImageFormat.fromValue(nativeGetValueAsTileImageFormat(getHandle()));
    }

    /**
     * Each call asks native code again and wraps the status handle.
     */
    public CoreTrackingStatus getValueAsTrackingStatus() {
        return CoreTrackingStatus.createCoreTrackingStatusFromHandle(nativeGetValueAsTrackingStatus(getHandle()));
    }

    /**
     * The native long is a handle adopted by the dataset factory.
     */
    public CoreTransportationNetworkDataset getValueAsTransportationNetworkDataset() {
        return CoreTransportationNetworkDataset.createCoreTransportationNetworkDatasetFromHandle(nativeGetValueAsTransportationNetworkDataset(getHandle()));
    }

    /**
     * Re-queries native code with this element's handle each time.
     */
    public CoreTravelMode getValueAsTravelMode() {
        return CoreTravelMode.createCoreTravelModeFromHandle(nativeGetValueAsTravelMode(getHandle()));
    }

    /**
     * Wraps the unique value handle; the caller owns the result.
     */
    public CoreUniqueValue getValueAsUniqueValue() {
        return CoreUniqueValue.createCoreUniqueValueFromHandle(nativeGetValueAsUniqueValue(getHandle()));
    }

    /**
     * The asset type factory adopts the handle from the native getter.
     */
    public CoreUtilityAssetType getValueAsUtilityAssetType() {
        return CoreUtilityAssetType.createCoreUtilityAssetTypeFromHandle(nativeGetValueAsUtilityAssetType(getHandle()));
    }

    /**
     * Each call wraps a freshly fetched category handle.
     */
    public CoreUtilityCategory getValueAsUtilityCategory() {
        return CoreUtilityCategory.createCoreUtilityCategoryFromHandle(nativeGetValueAsUtilityCategory(getHandle()));
    }

    /**
     * The native long is a handle that the utility element factory adopts.
     */
    public CoreUtilityElement getValueAsUtilityElement() {
        return CoreUtilityElement.createCoreUtilityElementFromHandle(nativeGetValueAsUtilityElement(getHandle()));
    }

    /**
     * Uses getHandle, so 0 is passed once this element is closed.
     */
    public CoreUtilityNetwork getValueAsUtilityNetwork() {
        return CoreUtilityNetwork.createCoreUtilityNetworkFromHandle(nativeGetValueAsUtilityNetwork(getHandle()));
    }

    /**
     * Wraps the propagator handle; nothing is cached between calls.
     */
    public CoreUtilityPropagator getValueAsUtilityPropagator() {
        return CoreUtilityPropagator.createCoreUtilityPropagatorFromHandle(nativeGetValueAsUtilityPropagator(getHandle()));
    }

    /**
     * The trace function factory adopts the returned handle.
     */
    public CoreUtilityTraceFunction getValueAsUtilityTraceFunction() {
        return CoreUtilityTraceFunction.createCoreUtilityTraceFunctionFromHandle(nativeGetValueAsUtilityTraceFunction(getHandle()));
    }

    /**
     * Each call asks native code again and wraps the barrier handle.
     */
    public CoreUtilityTraceFunctionBarrier getValueAsUtilityTraceFunctionBarrier() {
        return CoreUtilityTraceFunctionBarrier.createCoreUtilityTraceFunctionBarrierFromHandle(nativeGetValueAsUtilityTraceFunctionBarrier(getHandle()));
    }

    /**
     * Maps the native int to the trace result type enum, so no handle is involved.
     */
    public CoreUtilityTraceResultType getValueAsUtilityTraceResultType() {
        return CoreUtilityTraceResultType.fromValue(nativeGetValueAsUtilityTraceResultType(getHandle()));
    }

    /**
     * The native long is a handle adopted by the marker element factory.
     */
    public CoreVectorMarkerSymbolElement getValueAsVectorMarkerSymbolElement() {
        return CoreVectorMarkerSymbolElement.createCoreVectorMarkerSymbolElementFromHandle(nativeGetValueAsVectorMarkerSymbolElement(getHandle()));
    }

    /**
     * Re-queries native code with this element's handle each call.
     */
    public CoreVectorTileCache getValueAsVectorTileCache() {
        return CoreVectorTileCache.createCoreVectorTileCacheFromHandle(nativeGetValueAsVectorTileCache(getHandle()));
    }

    /**
     * Wraps the table handle; this element's dispose does not free it.
     */
    public CoreWFSFeatureTable getValueAsWFSFeatureTable() {
        return CoreWFSFeatureTable.createCoreWFSFeatureTableFromHandle(nativeGetValueAsWFSFeatureTable(getHandle()));
    }

    /**
     * The reading factory adopts the handle the native getter returns.
     */
    public CoreWifiReading getValueAsWifiReading() {
        return CoreWifiReading.createCoreWifiReadingFromHandle(nativeGetValueAsWifiReading(getHandle()));
    }

    /**
     * Each call fetches and wraps a new feature handle.
     */
    public CoreWMSFeature getValueAsWMSFeature() {
        return CoreWMSFeature.createCoreWMSFeatureFromHandle(nativeGetValueAsWMSFeature(getHandle()));
    }

    /**
     * The native long is a handle that the layer info factory adopts.
     */
    public CoreWMTSLayerInfo getValueAsWMTSLayerInfo() {
        return CoreWMTSLayerInfo.createCoreWMTSLayerInfoFromHandle(nativeGetValueAsWMTSLayerInfo(getHandle()));
    }

    /**
     * Uses this element's handle, which is 0 after dispose.
     */
    public CoreWMTSTileMatrix getValueAsWMTSTileMatrix() {
        return CoreWMTSTileMatrix.createCoreWMTSTileMatrixFromHandle(nativeGetValueAsWMTSTileMatrix(getHandle()));
    }

    /**
     * Wraps the error handle; nothing is cached here.
     */
    public CoreError getValueAsError() {
        return CoreError.createCoreErrorFromHandle(nativeGetValueAsError(getHandle()));
    }

    /**
     * The job factory adopts the returned handle, owned apart from this element.
     */
    public CoreJob getValueAsJob() {
        return CoreJob.createCoreJobFromHandle(nativeGetValueAsJob(getHandle()));
    }

    /**
     * Each call asks native code again and wraps the feature handle.
     */
    public CoreArcGISFeature getValueAsArcGISFeature() {
        return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(nativeGetValueAsArcGISFeature(getHandle()));
    }

    /**
     * The native long is a handle adopted by the table edit result factory.
     */
    public CoreFeatureTableEditResult getValueAsFeatureTableEditResult() {
        return CoreFeatureTableEditResult.createCoreFeatureTableEditResultFromHandle(nativeGetValueAsFeatureTableEditResult(getHandle()));
    }

    /**
     * Returns a byte, whose range -128 to 127 is the signed 8-bit range.
     */
    public byte getValueAsInt8() {
        return nativeGetValueAsInt8(getHandle());
    }

    /**
     * Maps the native int code to the license status enum, so nothing needs disposing.
     */
    public CoreLicenseStatus getValueAsLicenseStatus() {
        return CoreLicenseStatus.fromValue(nativeGetValueAsLicenseStatus(getHandle()));
    }

    /**
     * An int holds 0 to 65535, the full unsigned 16-bit range, without sign tricks.
     */
    public int getValueAsUInt16() {
        return nativeGetValueAsUInt16(getHandle());
    }

    /**
     * A long holds 0 to 4294967295, the full unsigned 32-bit range, so no value turns negative.
     */
    public long getValueAsUInt32() {
        return nativeGetValueAsUInt32(getHandle());
    }

    /**
     * A short holds 0 to 255, the full unsigned 8-bit range, which a byte could not.
     */
    public short getValueAsUInt8() {
        return nativeGetValueAsUInt8(getHandle());
    }

    /**
     * The native long is a handle adopted by the asset group factory.
     */
    public CoreUtilityAssetGroup getValueAsUtilityAssetGroup() {
        return CoreUtilityAssetGroup.createCoreUtilityAssetGroupFromHandle(nativeGetValueAsUtilityAssetGroup(getHandle()));
    }

    /**
     * Each call asks native code again and wraps the association handle.
     */
    public CoreUtilityAssociation getValueAsUtilityAssociation() {
        return CoreUtilityAssociation.createCoreUtilityAssociationFromHandle(nativeGetValueAsUtilityAssociation(getHandle()));
    }

    /**
     * Re-queries native code with this element's handle each time.
     */
    public CoreUtilityDomainNetwork getValueAsUtilityDomainNetwork() {
        return CoreUtilityDomainNetwork.createCoreUtilityDomainNetworkFromHandle(nativeGetValueAsUtilityDomainNetwork(getHandle()));
    }

    /**
     * Wraps the function trace result handle; the caller owns it.
     */
    public CoreUtilityFunctionTraceResult getValueAsUtilityFunctionTraceResult() {
        return CoreUtilityFunctionTraceResult.createCoreUtilityFunctionTraceResultFromHandle(nativeGetValueAsUtilityFunctionTraceResult(getHandle()));
    }

    /**
     * The geometry trace result factory adopts the returned handle.
     */
    public CoreUtilityGeometryTraceResult getValueAsUtilityGeometryTraceResult() {
        return CoreUtilityGeometryTraceResult.createCoreUtilityGeometryTraceResultFromHandle(nativeGetValueAsUtilityGeometryTraceResult(getHandle()));
    }

    /**
     * Each call wraps a freshly fetched configuration handle.
     */
    public CoreUtilityNamedTraceConfiguration getValueAsUtilityNamedTraceConfiguration() {
        return CoreUtilityNamedTraceConfiguration.createCoreUtilityNamedTraceConfigurationFromHandle(nativeGetValueAsUtilityNamedTraceConfiguration(getHandle()));
    }

    /**
     * The native long is a handle that the attribute factory adopts.
     */
    public CoreUtilityNetworkAttribute getValueAsUtilityNetworkAttribute() {
        return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetValueAsUtilityNetworkAttribute(getHandle()));
    }

    /**
     * Uses getHandle, so a closed element passes 0.
     */
    public CoreUtilityNetworkSource getValueAsUtilityNetworkSource() {
        return CoreUtilityNetworkSource.createCoreUtilityNetworkSourceFromHandle(nativeGetValueAsUtilityNetworkSource(getHandle()));
    }

    /**
     * Wraps the rule handle; nothing is cached between calls.
     */
    public CoreUtilityRule getValueAsUtilityRule() {
        return CoreUtilityRule.createCoreUtilityRuleFromHandle(nativeGetValueAsUtilityRule(getHandle()));
    }

    /**
     * The terminal factory adopts the handle from the native getter.
     */
    public CoreUtilityTerminal getValueAsUtilityTerminal() {
        return CoreUtilityTerminal.createCoreUtilityTerminalFromHandle(nativeGetValueAsUtilityTerminal(getHandle()));
    }

    /**
     * Each call asks native code again and wraps the configuration handle.
     */
    public CoreUtilityTerminalConfiguration getValueAsUtilityTerminalConfiguration() {
        return CoreUtilityTerminalConfiguration.createCoreUtilityTerminalConfigurationFromHandle(nativeGetValueAsUtilityTerminalConfiguration(getHandle()));
    }

    /**
     * The native long is a handle adopted by the configuration path factory.
     */
    public CoreUtilityTerminalConfigurationPath getValueAsUtilityTerminalConfigurationPath() {
        return CoreUtilityTerminalConfigurationPath.createCoreUtilityTerminalConfigurationPathFromHandle(nativeGetValueAsUtilityTerminalConfigurationPath(getHandle()));
    }

    /**
     * Re-queries native code with this element's handle each call.
     */
    public CoreUtilityTerminalPath getValueAsUtilityTerminalPath() {
        return CoreUtilityTerminalPath.createCoreUtilityTerminalPathFromHandle(nativeGetValueAsUtilityTerminalPath(getHandle()));
    }

    /**
     * Wraps the tier handle; this element's dispose leaves it alone.
     */
    public CoreUtilityTier getValueAsUtilityTier() {
        return CoreUtilityTier.createCoreUtilityTierFromHandle(nativeGetValueAsUtilityTier(getHandle()));
    }

    /**
     * The tier group factory adopts the returned handle.
     */
    public CoreUtilityTierGroup getValueAsUtilityTierGroup() {
        return CoreUtilityTierGroup.createCoreUtilityTierGroupFromHandle(nativeGetValueAsUtilityTierGroup(getHandle()));
    }

    /**
     * Each call fetches and wraps a new output handle.
     */
    public CoreUtilityTraceFunctionOutput getValueAsUtilityTraceFunctionOutput() {
        return CoreUtilityTraceFunctionOutput.createCoreUtilityTraceFunctionOutputFromHandle(nativeGetValueAsUtilityTraceFunctionOutput(getHandle()));
    }

    /**
     * The native long is a handle that the trace result factory adopts.
     */
    public CoreUtilityTraceResult getValueAsUtilityTraceResult() {
        return CoreUtilityTraceResult.createCoreUtilityTraceResultFromHandle(nativeGetValueAsUtilityTraceResult(getHandle()));
    }

    /**
     * Uses this element's handle, which is 0 after dispose, and wraps the dictionary handle.
     */
    public CoreDictionary getValueAsDictionary() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetValueAsDictionary(getHandle()));
    }

    /**
     * A null vector becomes handle 0; getValueAsAttachments is one getter that returns a
     * CoreVector.
     */
    public static CoreElement fromVector(CoreVector vector) {
        return CoreElement.createCoreElementFromHandle(nativeFromVector(vector != null ? vector.getHandle() : 0L));
    }

    /**
     * Null is sent as 0L; the matching getter is getValueAsDictionary.
     */
    public static CoreElement fromDictionary(CoreDictionary dictionary) {
        return CoreElement.createCoreElementFromHandle(nativeFromDictionary(dictionary != null ? dictionary.getHandle() : 0L));
    }

    private void disposeInner() {
        // Only the caller that flips mDisposed from false to true destroys the handle; later calls
        // find it true and do nothing.
        if (mDisposed.compareAndSet(false, true)) {
            // A wrapper whose handle is already 0 skips nativeDestroy but is still marked
            // disposed.
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // After this, getHandle returns 0, so every later getValueAs call passes 0 to native
            // code.
            mHandle = 0L;
        }
    }

    @Override
    public void close() {
        dispose();
    }

    /**
     * Safe to call repeatedly; the AtomicBoolean turns every call after the first into a no-op.
     */
    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Runs only if neither close nor dispose already released the handle; otherwise
            // disposeInner does nothing.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreElement.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
