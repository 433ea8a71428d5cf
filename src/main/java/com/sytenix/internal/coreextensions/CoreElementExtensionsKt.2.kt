package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType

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
    // The type is checked once, here, when the lambda is built, not each time it is called. Every
    // later call takes the branch picked for this element's objectType, even if the argument has
    // another type. An unsupported type therefore throws IllegalArgumentException at build time,
    // before any value is read.
    return when (objectType) {
        // Primitive values are read from this element, the lambda argument is ignored.
        CoreElementType.BOOL -> { _ -> getValueAsBool() as E }
        CoreElementType.INT8 -> { _ -> getValueAsInt8() as E }
        CoreElementType.UINT8 -> { _ -> getValueAsUInt8() as E }
        CoreElementType.INT16 -> { _ -> getValueAsInt16() as E }
        CoreElementType.UINT16 -> { _ -> getValueAsUInt16() as E }
        CoreElementType.INT32 -> { _ -> getValueAsInt32() as E }
        CoreElementType.UINT32 -> { _ -> getValueAsUInt32() as E }
        CoreElementType.INT64 -> { _ -> getValueAsInt64() as E }
        CoreElementType.UINT64 -> { _ -> getValueAsUInt64() as E }
        CoreElementType.FLOAT32 -> { _ -> getValueAsFloat32() as E }
        CoreElementType.FLOAT64 -> { _ -> getValueAsFloat64() as E }
        // From here on, the branches convert the lambda argument rather than this element. One
        // lambda built from a sample element can be reused for other elements of the same core
        // type, each converted to the target type fixed here.
        CoreElementType.STRING -> { element -> element.toPublic<String>() as E }
        // BYTE_ARRAY and INT8_ARRAY both map to ByteArray, so the result alone does not show which
        // core type it came from.
        CoreElementType.BYTE_ARRAY -> { element -> element.toPublic<ByteArray>() as E }
        // A two-dimensional byte array becomes an array of rows; each row is a separate ByteArray,
        // and rows may differ in length.
        CoreElementType.TWO_D_BYTE_ARRAY -> { element -> element.toPublic<Array<ByteArray>>() as E }
        CoreElementType.LINEAR_UNIT -> { element -> element.toPublic<LinearUnit>() as E }
        CoreElementType.POINT -> { element -> element.toPublic<Point>() as E }
        CoreElementType.ENVELOPE -> { element -> element.toPublic<Envelope>() as E }
        CoreElementType.SPATIAL_REFERENCE -> { element -> element.toPublic<SpatialReference>() as E }
        CoreElementType.COORDINATE_FORMATTER -> { element -> element.toPublic<CoordinateFormatter>() as E }
        CoreElementType.COORDINATE_CONVERSION_RESULT -> { element -> element.toPublic<CoordinateConversionResult>() as E }
        CoreElementType.COORDINATE_CONVERSION_OPTIONS -> { element -> element.toPublic<CoordinateConversionOptions>() as E }
        CoreElementType.POLYGON -> { element -> element.toPublic<Polygon>() as E }
        CoreElementType.POLYLINE -> { element -> element.toPublic<Polyline>() as E }
        CoreElementType.GEOMETRY_ENGINE -> { element -> element.toPublic<GeometryEngine>() as E }
        // The core types are named GEODESIC_*, while the public types they map to are named
        // Geodetic*.
        CoreElementType.GEODESIC_ELLIPSE_PARAMETERS -> { element -> element.toPublic<GeodeticEllipseParameters>() as E }
        CoreElementType.GEODESIC_SECTOR_PARAMETERS -> { element -> element.toPublic<GeodeticSectorParameters>() as E }
        CoreElementType.GEODESIC_RELATION_RESULT -> { element -> element.toPublic<GeodeticRelationResult>() as E }
        CoreElementType.GEODESIC_VERTICES_PARAMETERS -> { element -> element.toPublic<GeodeticVerticesParameters>() as E }
        CoreElementType.GEODESIC_DISTANCE_RESULT -> { element -> element.toPublic<GeodeticDistanceResult>() as E }
        CoreElementType.GEODESIC_DENSIFY_PARAMETERS -> { element -> element.toPublic<GeodeticDensifyParameters>() as E }
        CoreElementType.MAP -> { element -> element.toPublic<ArcGISMap>() as E }
        CoreElementType.BASEMAP -> { element -> element.toPublic<Basemap>() as E }
        // VECTOR_TILED_LAYER and VECTOR_TILE_LAYER are distinct core types that convert to the
        // same public class.
        CoreElementType.VECTOR_TILED_LAYER -> { element -> element.toPublic<ArcGISVectorTiledLayer>() as E }
        CoreElementType.IMAGE_TILED_LAYER -> { element -> element.toPublic<ArcGISTiledLayer>() as E }
        CoreElementType.FEATURE_LAYER -> { element -> element.toPublic<FeatureLayer>() as E }
        CoreElementType.VIEW_STATE -> { element -> element.toPublic<ViewState>() as E }
        CoreElementType.LOCATION -> { element -> element.toPublic<Location>() as E }
        CoreElementType.CANDIDATE -> { element -> element.toPublic<Candidate>() as E }
        CoreElementType.GEOCODE_PARAMETERS -> { element -> element.toPublic<GeocodeParameters>() as E }
        CoreElementType.REVERSE_GEOCODE_PARAMETERS -> { element -> element.toPublic<ReverseGeocodeParameters>() as E }
        CoreElementType.SUGGEST_PARAMETERS -> { element -> element.toPublic<SuggestParameters>() as E }
        CoreElementType.SUGGESTION -> { element -> element.toPublic<Suggestion>() as E }
        CoreElementType.SEARCH_PARAMETERS -> { element -> element.toPublic<SearchParameters>() as E }
        CoreElementType.ROUTE_TASK -> { element -> element.toPublic<RouteTask>() as E }
        CoreElementType.GEOCODE_TASK -> { element -> element.toPublic<GeocodeTask>() as E }
        CoreElementType.ATTACHMENT -> { element -> element.toPublic<Attachment>() as E }
        CoreElementType.BOOL_ARRAY -> { element -> element.toPublic<BooleanArray>() as E }
        CoreElementType.INT8_ARRAY -> { element -> element.toPublic<ByteArray>() as E }
        CoreElementType.INT16_ARRAY -> { element -> element.toPublic<ShortArray>() as E }
        CoreElementType.INT32_ARRAY -> { element -> element.toPublic<IntArray>() as E }
        CoreElementType.INT64_ARRAY -> { element -> element.toPublic<LongArray>() as E }
        CoreElementType.FLOAT32_ARRAY -> { element -> element.toPublic<FloatArray>() as E }
        CoreElementType.FLOAT64_ARRAY -> { element -> element.toPublic<DoubleArray>() as E }
        CoreElementType.STRING_ARRAY -> { element -> element.toPublic<Array<String>>() as E }
        CoreElementType.POINT_ARRAY -> { element -> element.toPublic<Array<Point>>() as E }
        CoreElementType.POLYLINE_ARRAY -> { element -> element.toPublic<Array<Polyline>>() as E }
        CoreElementType.POLYGON_ARRAY -> { element -> element.toPublic<Array<Polygon>>() as E }
        CoreElementType.GEODESIC_DISTANCE_RESULT_ARRAY -> { element -> element.toPublic<Array<GeodeticDistanceResult>>() as E }
        CoreElementType.ARCGIS_TOKEN -> { element -> element.toPublic<ArcGISToken>() as E }
        // USER_PRIVATE maps to User; the core name and the public name differ.
        CoreElementType.USER_PRIVATE -> { element -> element.toPublic<User>() as E }
        CoreElementType.GEOTRIGGER_MONITOR -> { element -> element.toPublic<GeotriggerMonitor>() as E }
        CoreElementType.GEOTRIGGER -> { element -> element.toPublic<Geotrigger>() as E }
        // The core types carry a _PARAMETERS suffix, but the public targets are the fence types
        // themselves.
        CoreElementType.FEATURE_FENCE_PARAMETERS -> { element -> element.toPublic<FeatureFence>() as E }
        CoreElementType.LOCATION_FENCE_PARAMETERS -> { element -> element.toPublic<LocationFence>() as E }
        CoreElementType.LOCATION_HISTORY_GEOTRIGGER -> { element -> element.toPublic<LocationGeotrigger>() as E }
        CoreElementType.AR_KIT_LOCATION_DATA_SOURCE -> { element -> element.toPublic<ARKitLocationDataSource>() as E }
        // HORIZONTAL_GEOTRIGGER maps to HorizontalGeotriggerMonitor, not to a Geotrigger subtype.
        CoreElementType.HORIZONTAL_GEOTRIGGER -> { element -> element.toPublic<HorizontalGeotriggerMonitor>() as E }
        CoreElementType.LOCATION_TO_PROXIMITY_RULE -> { element -> element.toPublic<LocationToProximityRule>() as E }
        CoreElementType.ROUTE_TRACKER -> { element -> element.toPublic<RouteTracker>() as E }
        CoreElementType.GEOCODE_RESULT -> { element -> element.toPublic<GeocodeResult>() as E }
        CoreElementType.REVERSE_GEOCODE_RESULT -> { element -> element.toPublic<ReverseGeocodeResult>() as E }
        // The mutable and immutable part collections convert to the same GeometryParts type.
        // Callers cannot tell mutability from the type of the result.
        CoreElementType.IMMUTABLE_PART_COLLECTION -> { element -> element.toPublic<GeometryParts>() as E }
        CoreElementType.MUTABLE_PART_COLLECTION -> { element -> element.toPublic<GeometryParts>() as E }
        // As with the part collections, both point collection variants map to GeometryPoints.
        CoreElementType.IMMUTABLE_POINT_COLLECTION -> { element -> element.toPublic<GeometryPoints>() as E }
        CoreElementType.MUTABLE_POINT_COLLECTION -> { element -> element.toPublic<GeometryPoints>() as E }
        CoreElementType.MULTIPOINT -> { element -> element.toPublic<Multipoint>() as E }
        CoreElementType.GRAPHICS_OVERLAY -> { element -> element.toPublic<GraphicsOverlay>() as E }
        CoreElementType.SYMBOL -> { element -> element.toPublic<Symbol>() as E }
        CoreElementType.GRAPHIC -> { element -> element.toPublic<Graphic>() as E }
        CoreElementType.LABEL_VIEW_MODEL -> { element -> element.toPublic<LabelViewModel>() as E }
        CoreElementType.FEATURE_LAYER_INFO -> { element -> element.toPublic<FeatureLayerInfo>() as E }
        CoreElementType.CODED_VALUE -> { element -> element.toPublic<CodedValue>() as E }
        CoreElementType.FEATURE_TABLE -> { element -> element.toPublic<FeatureTable>() as E }
        CoreElementType.ENVELOPE_AND_ZOOM_OPTIONS -> { element -> element.toPublic<EnvelopeAndZoomOptions>() as E }
        CoreElementType.TABLE_LAYER_INFO -> { element -> element.toPublic<TableLayerInfo>() as E }
        CoreElementType.LOCATION_HISTORY_DATA_SOURCE -> { element -> element.toPublic<LocationHistoryDataSource>() as E }
        CoreElementType.SYMBOL_TABLE -> { element -> element.toPublic<SymbolTable>() as E }
        // The target type here is CoreElement itself, so this branch yields an element rather than
        // a public value.
        CoreElementType.ELEMENT_ARRAY -> { element -> element.toPublic<CoreElement>() as E }
        CoreElementType.FEATURE_REQUEST_MODE -> { element -> element.toPublic<FeatureRequestMode>() as E }
        CoreElementType.FEATURE_COLLECTION_TABLE -> { element -> element.toPublic<FeatureCollectionTable>() as E }
        CoreElementType.FEATURE_COLLECTION -> { element -> element.toPublic<FeatureCollection>() as E }
        CoreElementType.FEATURE_COLLECTION_LAYER -> { element -> element.toPublic<FeatureCollectionLayer>() as E }
        CoreElementType.FEATURE -> { element -> element.toPublic<Feature>() as E }
        // The mutable and immutable raster layer variants both map to GeoPackageRasterLayer.
        CoreElementType.GEOPACKAGE_RASTER_LAYER -> { element -> element.toPublic<GeoPackageRasterLayer>() as E }
        CoreElementType.GEOPACKAGE_RASTER_LAYER_MUTABLE -> { element -> element.toPublic<GeoPackageRasterLayer>() as E }
        CoreElementType.SYMBOLICS_OVERLAY -> { element -> element.toPublic<SymbolicsOverlay>() as E }
        CoreElementType.GRAPHICS_OVERLAY_COLLECTION -> { element -> element.toPublic<GraphicsOverlayCollection>() as E }
        CoreElementType.GEODATABASE -> { element -> element.toPublic<Geodatabase>() as E }
        CoreElementType.GEODATABASE_FEATURE_TABLE -> { element -> element.toPublic<GeodatabaseFeatureTable>() as E }
        CoreElementType.INTERLEAVED_IMAGE_PIXEL_TYPE -> { element -> element.toPublic<InterleavedImagePixelType>() as E }
        CoreElementType.INTERLEAVED_IMAGE -> { element -> element.toPublic<InterleavedImage>() as E }
        CoreElementType.TASK_WATCHER -> { element -> element.toPublic<TaskWatcher>() as E }
        CoreElementType.LAYER_CONTENT -> { element -> element.toPublic<LayerContent>() as E }
        // The target is a Kotlin function type. Its parameter types are erased at runtime, so a
        // mismatch between the expected and actual listener signature shows up only when the
        // function is invoked.
        CoreElementType.EDIT_CALLBACKS_LISTENER -> { element -> element.toPublic<(FeatureTableEditResult, Exception?) -> Unit>() as E }
        CoreElementType.GEOTRIGGER_NOTIFICATION_INFO -> { element -> element.toPublic<GeotriggerNotificationInfo>() as E }
        CoreElementType.FEATURE_QUERY_RESULT -> { element -> element.toPublic<FeatureQueryResult>() as E }
        CoreElementType.GEODATABASE_FEATURE_TABLE_EDIT_INFO -> { element -> element.toPublic<GeodatabaseFeatureTableEditInfo>() as E }
        CoreElementType.ATTACHMENT_EDIT -> { element -> element.toPublic<AttachmentEdit>() as E }
        CoreElementType.FEATURE_EDIT -> { element -> element.toPublic<FeatureEdit>() as E }
        CoreElementType.FEATURE_TABLE_EDIT_RESULT -> { element -> element.toPublic<FeatureTableEditResult>() as E }
        // Like the edit callbacks above, these listeners convert to function types whose parameter
        // types are not checked by the cast.
        CoreElementType.GEODATABASE_FEATURE_TABLE_ATTACHMENTS_EDIT_COMPLETED_LISTENER -> { element -> element.toPublic<(GeodatabaseFeatureTableAttachmentEditCompletedEvent) -> Unit>() as E }
        CoreElementType.GEODATABASE_FEATURE_TABLE_EDITS -> { element -> element.toPublic<(GeodatabaseFeatureTableEditsEvent) -> Unit>() as E }
        CoreElementType.PICTURE_MARKER_SYMBOL -> { element -> element.toPublic<PictureMarkerSymbol>() as E }
        CoreElementType.SIMPLE_MARKER_SYMBOL -> { element -> element.toPublic<SimpleMarkerSymbol>() as E }
        CoreElementType.SIMPLE_LINE_SYMBOL -> { element -> element.toPublic<SimpleLineSymbol>() as E }
        CoreElementType.SIMPLE_FILL_SYMBOL -> { element -> element.toPublic<SimpleFillSymbol>() as E }
        CoreElementType.TEXT_SYMBOL -> { element -> element.toPublic<TextSymbol>() as E }
        CoreElementType.RENDERER -> { element -> element.toPublic<Renderer>() as E }
        CoreElementType.TRANSFORMATION -> { element -> element.toPublic<Transformation>() as E }
        CoreElementType.SPATIAL_REFERENCE_INFO -> { element -> element.toPublic<SpatialReferenceInfo>() as E }
        CoreElementType.INITIALIZATION_HISTORY -> { element -> element.toPublic<InitializationHistory>() as E }
        CoreElementType.VERTICAL_SPATIAL_REFERENCE -> { element -> element.toPublic<VerticalSpatialReference>() as E }
        CoreElementType.VECTOR_TILE_CACHE -> { element -> element.toPublic<VectorTileCache>() as E }
        CoreElementType.PORTAL_ITEM -> { element -> element.toPublic<PortalItem>() as E }
        CoreElementType.VECTOR_TILE_LAYER -> { element -> element.toPublic<ArcGISVectorTiledLayer>() as E }
        CoreElementType.FILE_INFO -> { element -> element.toPublic<FileInfo>() as E }
        CoreElementType.RASTER -> { element -> element.toPublic<Raster>() as E }
        CoreElementType.MAP_IMAGE -> { element -> element.toPublic<MapImage>() as E }
        CoreElementType.BLENDED_LABEL_DEFINITION -> { element -> element.toPublic<BlendedLabelDefinition>() as E }
        CoreElementType.LABEL_DEFINITION -> { element -> element.toPublic<LabelDefinition>() as E }
        CoreElementType.LANGUAGE_DESCRIPTION -> { element -> element.toPublic<LanguageDescription>() as E }
        CoreElementType.VALUE_CONVERSION_OPTIONS -> { element -> element.toPublic<ValueConversionOptions>() as E }
        CoreElementType.ARCADE_CONTENT -> { element -> element.toPublic<ArcadeContent>() as E }
        CoreElementType.REFERENCEABLE_SCALE_INFO -> { element -> element.toPublic<ReferenceableScaleInfo>() as E }
        CoreElementType.RELATIONSHIP -> { element -> element.toPublic<Relationship>() as E }
        CoreElementType.ATTRIBUTE_STATISTIC -> { element -> element.toPublic<AttributeStatistic>() as E }
        CoreElementType.DOUBLE_ROUTE -> { element -> element.toPublic<DoubleRoute>() as E }
        // Map targets are also erased; the key and value types are not verified by the cast to E.
        CoreElementType.INT32_TO_STRING_MAP -> { element -> element.toPublic<Map<Int, String>>() as E }
        CoreElementType.STRING_TO_APP_INFO_MAP -> { element -> element.toPublic<Map<String, ApplicationInfo>>() as E }
        CoreElementType.CHOROPLETH_RENDERER -> { element -> element.toPublic<ChoroplethRenderer>() as E }
        CoreElementType.RASTER_LAYER -> { element -> element.toPublic<ArcGISRasterLayer>() as E }
        CoreElementType.TERRAIN_GRID -> { element -> element.toPublic<TerrainGrid>() as E }
        // PREMIUM_ACCESS_INFO maps to LicenseResult; the core name and the public name differ.
        CoreElementType.PREMIUM_ACCESS_INFO -> { element -> element.toPublic<LicenseResult>() as E }
        CoreElementType.LINE_RULE -> { element -> element.toPublic<LineRule>() as E }
        CoreElementType.LINK_CHART_TABLE_CONTENT -> { element -> element.toPublic<LinkChartTableContent>() as E }
        CoreElementType.STRING_DOUBLE_MAP -> { element -> element.toPublic<Map<String, Double>>() as E }
        CoreElementType.TIME_VALUE_FEATURES_RESULT -> { element -> element.toPublic<TimeValueFeaturesResult>() as E }
        CoreElementType.UNION_COLLECTION -> { element -> element.toPublic<GeoElementsUnionCollection>() as E }
        CoreElementType.GEOPACKAGE -> { element -> element.toPublic<Geopackage>() as E }
        CoreElementType.COORDINATE_TRANSFORMATION -> { element -> element.toPublic<CoordinateTransformation>() as E }
        CoreElementType.IDENTIFY_LAYER_RESULT -> { element -> element.toPublic<IdentifyLayerResult>() as E }
        // This branch is the only one that does not call toPublic. It reads the argument's inner
        // value directly, and a null inner throws NullPointerException because of !!. The value
        // returned is whatever the use block yields, cast to E.
        CoreElementType.TASK -> { element -> element.inner!!.toUnmanagedRef().use { ownedTask -> ownedTask as E } }

        else -> throw IllegalArgumentException("conversion to $objectType from CoreElement is not supported")
    }
}
