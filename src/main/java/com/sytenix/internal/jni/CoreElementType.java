package com.sytenix.internal.jni;

/**
 * Basic types for an element. Used to differentiate elements when passed as an
 * Object or a variant.
 *
 */
public enum CoreElementType {
    /**
     * Codes are fixed values shared with native methods, not ordinals. NONE has ordinal 0 but code
     * -1, and ARCGISFEATURE has ordinal 1 but code 0, so ordinal() and getValue() differ from the
     * first constant onward. Codes rise with declaration order but leave gaps: 144, 185, 191, 196,
     * 201 to 299, 303 to 499, 503 to 999, 1036, 1040, 1044 to 1046, 1051, 1057, 1059, 1066, 1070
     * and 1076. A new constant needs an unused code; a reused one would be hidden, because
     * fromValue returns the first match in declaration order. Codes do not follow data width
     * either: INT8 is 64 while INT16 is 61.
     */
    NONE(-1),

    /**
     * ArcGISFeature
     */
    ARCGISFEATURE(0),
    /**
     * Feature-Service-Info
     */
    ARCGISFEATURESERVICEINFO(1),
    /**
     * Map-Service-Info
     */
    ARCGISMAPSERVICEINFO(2),
    /**
     * ArcGISSublayer
     */
    ARCGISSUBLAYER(3),
    /**
     * Array
     */
    ARRAY(4),
    /**
     * Attachment
     */
    ATTACHMENT(5),
    /**
     * Attribute Parameter Value object
     */
    ATTRIBUTEPARAMETERVALUE(6),
    /**
     * Basemap
     */
    BASEMAP(7),
    /**
     * Bookmark
     */
    BOOKMARK(8),
    /**
     * bool
     */
    BOOL(9),
    /**
     * Buffer
     */
    BUFFER(10),
    /**
     * ClassBreak
     */
    CLASSBREAK(11),
    /**
     * CodedValue
     */
    CODEDVALUE(12),
    /**
     * ClosestFacilityParameters
     */
    CLOSESTFACILITYPARAMETERS(13),
    /**
     * ClosestFacilityResult
     */
    CLOSESTFACILITYRESULT(14),
    /**
     * ClosestFacilityRoute
     */
    CLOSESTFACILITYROUTE(15),
    /**
     * ClosestFacilityTask
     */
    CLOSESTFACILITYTASK(16),
    /**
     * Color
     */
    COLOR(17),
    /**
     * CostAttribute
     */
    COSTATTRIBUTE(18),
    /**
     * DateTime
     */
    DATETIME(19),
    /**
     * Dictionary
     */
    DICTIONARY(20),
    /**
     * DirectionEvent
     */
    DIRECTIONEVENT(21),
    /**
     * DirectionManeuver
     */
    DIRECTIONMANEUVER(22),
    /**
     * DirectionMessage
     */
    DIRECTIONMESSAGE(23),
    /**
     * DistanceSymbolRange
     */
    DISTANCESYMBOLRANGE(24),
    /**
     * Domain
     */
    DOMAIN(25),
    /**
     * Edit Result
     */
    EDITRESULT(26),
    /**
     * Elevation Source
     */
    ELEVATIONSOURCE(27),
    /**
     * EstimateTileCacheSizeResult
     */
    ESTIMATETILECACHESIZERESULT(28),
    /**
     * Export Tile Cache Task
     */
    EXPORTTILECACHETASK(29),
    /**
     * Export Tile Cache Parameters
     */
    EXPORTTILECACHEPARAMETERS(30),
    /**
     * Extension License
     */
    EXTENSIONLICENSE(31),
    /**
     * Facility
     */
    FACILITY(32),
    /**
     * Feature
     */
    FEATURE(33),
    /**
     * FeatureCollection
     */
    FEATURECOLLECTION(34),
    /**
     * Feature Collection Table
     */
    FEATURECOLLECTIONTABLE(35),
    /**
     * Feature Edit Result
     */
    FEATUREEDITRESULT(36),
    /**
     * FeatureQueryResult
     */
    FEATUREQUERYRESULT(37),
    /**
     * FeatureTable
     */
    FEATURETABLE(38),
    /**
     * FeatureTemplate
     */
    FEATURETEMPLATE(39),
    /**
     * FeatureType
     */
    FEATURETYPE(40),
    /**
     * Field
     */
    FIELD(41),
    /**
     * float
     */
    FLOAT32(42),
    /**
     * double
     */
    FLOAT64(43),
    /**
     * GenerateGeodatabaseParameters
     */
    GENERATEGEODATABASEPARAMETERS(44),
    /**
     * GenerateLayerOption
     */
    GENERATELAYEROPTION(45),
    /**
     * Geocode Result
     */
    GEOCODERESULT(46),
    /**
     * Geodatabase
     */
    GEODATABASE(47),
    /**
     * GeodatabaseFeatureTable
     */
    GEODATABASEFEATURETABLE(48),
    /**
     * Geodatabase Sync Task
     */
    GEODATABASESYNCTASK(49),
    /**
     * Geometry
     */
    GEOMETRY(50),
    /**
     * GeoprocessingFeatureSet
     */
    GEOPROCESSINGFEATURESET(51),
    /**
     * GeoprocessingParameter
     */
    GEOPROCESSINGPARAMETER(52),
    /**
     * Graphic
     */
    GRAPHIC(53),
    /**
     * GraphicsOverlay
     */
    GRAPHICSOVERLAY(54),
    /**
     * GUID
     */
    GUID(55),
    /**
     * IdentifyGraphicsOverlayResult
     */
    IDENTIFYGRAPHICSOVERLAYRESULT(56),
    /**
     * IdentifyLayerResult
     */
    IDENTIFYLAYERRESULT(57),
    /**
     * IdInfo
     */
    IDINFO(58),
    /**
     * Image
     */
    IMAGE(59),
    /**
     * Incident
     */
    INCIDENT(60),
    /**
     * 16-bit integer
     */
    INT16(61),
    /**
     * 32-bit integer
     */
    INT32(62),
    /**
     * 64-bit integer
     */
    INT64(63),
    /**
     * 8-bit integer
     */
    INT8(64),
    /**
     * Job
     */
    JOB(65),
    /**
     * JobMessage
     */
    JOBMESSAGE(66),
    /**
     * KmlNode
     */
    KMLNODE(67),
    /**
     * KmlGeometry
     */
    KMLGEOMETRY(68),
    /**
     * LabelingInfo
     */
    LABELINGINFO(69),
    /**
     * Layer
     */
    LAYER(70),
    /**
     * LegendInfo
     */
    LEGENDINFO(71),
    /**
     * LevelOfDetail
     */
    LEVELOFDETAIL(72),
    /**
     * Loadable Image
     */
    LOADABLEIMAGE(73),
    /**
     * LocatorAttribute
     */
    LOCATORATTRIBUTE(74),
    /**
     * Locator Task
     */
    LOCATORTASK(75),
    /**
     * Map
     */
    MAP(76),
    /**
     * MobileBasemapLayer
     */
    MOBILEBASEMAPLAYER(77),
    /**
     * MobileMapPackage
     */
    MOBILEMAPPACKAGE(78),
    /**
     * ModelSceneSymbol
     */
    MODELSCENESYMBOL(79),
    /**
     * OrderBy
     */
    ORDERBY(80),
    /**
     * PictureMarkerSymbol
     */
    PICTUREMARKERSYMBOL(81),
    /**
     * PointBarrier
     */
    POINTBARRIER(82),
    /**
     * PolygonBarrier
     */
    POLYGONBARRIER(83),
    /**
     * PolylineBarrier
     */
    POLYLINEBARRIER(84),
    /**
     * Popup
     */
    POPUP(85),
    /**
     * PopupField
     */
    POPUPFIELD(86),
    /**
     * PopupMedia
     */
    POPUPMEDIA(87),
    /**
     * Portal
     */
    PORTAL(88),
    /**
     * Portal Item
     */
    PORTALITEM(89),
    /**
     * Raster
     */
    RASTER(90),
    /**
     * RequestAttachment
     */
    REQUESTATTACHMENT(91),
    /**
     * RestrictionAttribute
     */
    RESTRICTIONATTRIBUTE(92),
    /**
     * Route
     */
    ROUTE(93),
    /**
     * Route Parameters
     */
    ROUTEPARAMETERS(94),
    /**
     * RouteResult
     */
    ROUTERESULT(95),
    /**
     * Route Task
     */
    ROUTETASK(96),
    /**
     * scene
     */
    SCENE(97),
    /**
     * ServiceAreaFacility
     */
    SERVICEAREAFACILITY(98),
    /**
     * ServiceAreaParameters
     */
    SERVICEAREAPARAMETERS(99),
    /**
     * ServiceAreaPolygon
     */
    SERVICEAREAPOLYGON(100),
    /**
     * ServiceAreaPolyline
     */
    SERVICEAREAPOLYLINE(101),
    /**
     * ServiceAreaResult
     */
    SERVICEAREARESULT(102),
    /**
     * ServiceAreaTask
     */
    SERVICEAREATASK(103),
    /**
     * Stop
     */
    STOP(104),
    /**
     * String
     */
    STRING(105),
    /**
     * SuggestResult
     */
    SUGGESTRESULT(106),
    /**
     * Surface
     */
    SURFACE(107),
    /**
     * Symbol
     */
    SYMBOL(108),
    /**
     * SymbolStyle
     */
    SYMBOLSTYLE(109),
    /**
     * SymbolStyleSearchParameters
     */
    SYMBOLSTYLESEARCHPARAMETERS(110),
    /**
     * SymbolStyleSearchResult
     */
    SYMBOLSTYLESEARCHRESULT(111),
    /**
     * SyncGeodatabaseParameters
     */
    SYNCGEODATABASEPARAMETERS(112),
    /**
     * SyncLayerOption
     */
    SYNCLAYEROPTION(113),
    /**
     * SyncLayerResult
     */
    SYNCLAYERRESULT(114),
    /**
     * TileCache
     */
    TILECACHE(115),
    /**
     * TransportationNetworkDataset
     */
    TRANSPORTATIONNETWORKDATASET(116),
    /**
     * TravelMode
     */
    TRAVELMODE(117),
    /**
     * 16-bit unsigned integer
     */
    UINT16(118),
    /**
     * 32-bit unsigned integer
     */
    UINT32(119),
    /**
     * 64-bit unsigned integer
     */
    UINT64(120),
    /**
     * 8-bit unsigned integer
     */
    UINT8(121),
    /**
     * UniqueValue
     */
    UNIQUEVALUE(122),
    /**
     * Variant
     */
    VARIANT(123),
    /**
     * Vector
     */
    VECTOR(124),
    /**
     * VectorTileSourceInfo
     */
    VECTORTILESOURCEINFO(125),
    /**
     * GeoprocessingParameterInfo
     */
    GEOPROCESSINGPARAMETERINFO(126),
    /**
     * GeoprocessingTask
     */
    GEOPROCESSINGTASK(127),
    /**
     * GeoprocessingParameters
     */
    GEOPROCESSINGPARAMETERS(128),
    /**
     * WmtsLayerInfo
     */
    WMTSLAYERINFO(129),
    /**
     * WmtsServiceInfo
     */
    WMTSSERVICEINFO(130),
    /**
     * WmtsTileMatrix
     */
    WMTSTILEMATRIX(131),
    /**
     * WmtsTileMatrixSet
     */
    WMTSTILEMATRIXSET(132),
    /**
     * TileImageFormat
     */
    TILEIMAGEFORMAT(133),
    /**
     * OfflineMapTask
     */
    OFFLINEMAPTASK(134),
    /**
     * ExportVectorTilesTask
     */
    EXPORTVECTORTILESTASK(135),
    /**
     * ExportVectorTilesParameters
     */
    EXPORTVECTORTILESPARAMETERS(136),
    /**
     * ArcGISFeatureTable
     */
    ARCGISFEATURETABLE(137),
    /**
     * RelationshipInfo
     */
    RELATIONSHIPINFO(138),
    /**
     * RelatedFeatureQueryResult
     */
    RELATEDFEATUREQUERYRESULT(139),
    /**
     * WmtsService
     */
    WMTSSERVICE(140),
    /**
     * Error
     */
    ERROR(141),
    /**
     * Service Feature Table
     */
    SERVICEFEATURETABLE(142),
    /**
     * GenerateOfflineMapParameters
     */
    GENERATEOFFLINEMAPPARAMETERS(143),
    /**
     * PictureFillSymbol
     */
    PICTUREFILLSYMBOL(145),
    /**
     * OfflineCapability
     */
    OFFLINECAPABILITY(146),
    /**
     * OfflineMapCapabilities
     */
    OFFLINEMAPCAPABILITIES(147),
    /**
     * RenderingRuleInfo
     */
    RENDERINGRULEINFO(148),
    /**
     * LabelDefinition
     */
    LABELDEFINITION(149),
    /**
     * RelationshipConstraintViolation
     */
    RELATIONSHIPCONSTRAINTVIOLATION(150),
    /**
     * OfflineMapSyncTask
     */
    OFFLINEMAPSYNCTASK(151),
    /**
     * OfflineMapSyncLayerResult
     */
    OFFLINEMAPSYNCLAYERRESULT(152),
    /**
     * PopupRelatedFeaturesSortOrder
     */
    POPUPRELATEDFEATURESSORTORDER(153),
    /**
     * StatisticDefinition
     */
    STATISTICDEFINITION(154),
    /**
     * StatisticsQueryResult
     */
    STATISTICSQUERYRESULT(155),
    /**
     * StatisticRecord
     */
    STATISTICRECORD(156),
    /**
     * KmlDataset
     */
    KMLDATASET(157),
    /**
     * PreplannedMapArea
     */
    PREPLANNEDMAPAREA(158),
    /**
     * WmsService
     */
    WMSSERVICE(159),
    /**
     * WmsServiceInfo
     */
    WMSSERVICEINFO(160),
    /**
     * WmsLayerInfo
     */
    WMSLAYERINFO(161),
    /**
     * MapServiceImageFormat
     */
    MAPSERVICEIMAGEFORMAT(162),
    /**
     * SpatialReference
     */
    SPATIALREFERENCE(163),
    /**
     * GeoPackage
     */
    GEOPACKAGE(164),
    /*
     * GeoPackageFeatureTable
     */
    GEOPACKAGEFEATURETABLE(165),
    /**
     * GeoPackageRaster
     */
    GEOPACKAGERASTER(166),
    /**
     * WmsSublayer
     */
    WMSSUBLAYER(167),
    /**
     * VectorTileCache
     */
    VECTORTILECACHE(168),
    /**
     * Analysis
     */
    ANALYSIS(169),
    /**
     * AnalysisOverlay
     */
    ANALYSISOVERLAY(170),
    /**
     * ItemResourceCache
     */
    ITEMRESOURCECACHE(171),
    /**
     * WmsFeature
     */
    WMSFEATURE(172),
    /**
     * NmeaSatelliteInfo
     */
    NMEASATELLITEINFO(173),
    /**
     * SymbolLayer
     */
    SYMBOLLAYER(174),
    /**
     * VectorMarkerSymbolElement
     */
    VECTORMARKERSYMBOLELEMENT(175),
    /**
     * GeometricEffect
     */
    GEOMETRICEFFECT(176),
    /**
     * PictureMarkerSymbolLayer
     */
    PICTUREMARKERSYMBOLLAYER(177),
    /**
     * PictureFillSymbolLayer
     */
    PICTUREFILLSYMBOLLAYER(178),
    /**
     * FeatureSubtype
     */
    FEATURESUBTYPE(179),
    /**
     * LabelStackSeparator
     */
    LABELSTACKSEPARATOR(180),
    /**
     * WfsService
     */
    WFSSERVICE(181),
    /**
     * WfsLayerInfo
     */
    WFSLAYERINFO(182),
    /**
     * OfflineMapParametersKey
     */
    OFFLINEMAPPARAMETERSKEY(183),
    /**
     * GenerateOfflineMapParameterOverrides
     */
    GENERATEOFFLINEMAPPARAMETEROVERRIDES(184),
    /**
     * QueryParameters
     */
    QUERYPARAMETERS(186),
    /**
     * StatisticsQueryParameters
     */
    STATISTICSQUERYPARAMETERS(187),
    /**
     * RouteTracker
     */
    ROUTETRACKER(188),
    /**
     * WfsFeatureTable
     */
    WFSFEATURETABLE(189),
    /**
     * DownloadPreplannedOfflineMapParameters
     */
    DOWNLOADPREPLANNEDOFFLINEMAPPARAMETERS(190),
    /**
     * AnnotationSublayer
     */
    ANNOTATIONSUBLAYER(192),
    /**
     * OfflineMapSyncParameters
     */
    OFFLINEMAPSYNCPARAMETERS(193),
    /**
     * OfflineMapUpdatesInfo
     */
    OFFLINEMAPUPDATESINFO(194),
    /**
     * DictionarySymbolStyleConfiguration
     */
    DICTIONARYSYMBOLSTYLECONFIGURATION(195),
    /**
     * Location
     */
    LOCATION(197),
    /**
     * ImageFrame
     */
    IMAGEFRAME(198),
    /**
     * ImageOverlay
     */
    IMAGEOVERLAY(199),
    /**
     * GeodatabaseDeltaInfo
     */
    GEODATABASEDELTAINFO(200),
    /**
     * OGCFeatureService
     */
    OGCFEATURESERVICE(300),
    /**
     * OgcFeatureCollectionInfo
     */
    OGCFEATURECOLLECTIONINFO(301),
    /**
     * OGCFeatureCollectionTable
     */
    OGCFEATURECOLLECTIONTABLE(302),
    /**
     * DatumTransformation
     */
    DATUMTRANSFORMATION(500),
    /**
     * GeographicTransformationStep
     */
    GEOGRAPHICTRANSFORMATIONSTEP(501),
    /**
     * HorizontalVerticalTransformationStep
     */
    HORIZONTALVERTICALTRANSFORMATIONSTEP(502),
    /**
     * ENCCell
     */
    ENCCELL(1000),
    /**
     * ENCDataset
     */
    ENCDATASET(1001),
    /**
     * ENCExchangeSet
     */
    ENCEXCHANGESET(1002),
    /**
     * ENCFeature
     */
    ENCFEATURE(1003),
    /**
     * MobileScenePackage
     */
    MOBILESCENEPACKAGE(1004),
    /**
     * PopupExpression
     */
    POPUPEXPRESSION(1005),
    /**
     * UtilityNetwork
     */
    UTILITYNETWORK(1006),
    /**
     * UtilityAssetType
     */
    UTILITYASSETTYPE(1007),
    /**
     * UtilityAssetGroup
     */
    UTILITYASSETGROUP(1008),
    /**
     * UtilityCategory
     */
    UTILITYCATEGORY(1009),
    /**
     * UtilityTerminal
     */
    UTILITYTERMINAL(1010),
    /**
     * UtilityNetworkAttribute
     */
    UTILITYNETWORKATTRIBUTE(1011),
    /**
     * UtilityNetworkSource
     */
    UTILITYNETWORKSOURCE(1012),
    /**
     * UtilityElement
     */
    UTILITYELEMENT(1013),
    /**
     * UtilityTraceResultType
     */
    UTILITYTRACERESULTTYPE(1014),
    /**
     * TrackingStatus
     */
    TRACKINGSTATUS(1015),
    /**
     * UtilityTraceResult
     */
    UTILITYTRACERESULT(1016),
    /**
     * UtilityDomainNetwork
     */
    UTILITYDOMAINNETWORK(1017),
    /**
     * UtilityTerminalConfiguration
     */
    UTILITYTERMINALCONFIGURATION(1018),
    /**
     * UtilityTier
     */
    UTILITYTIER(1019),
    /**
     * UtilityTierGroup
     */
    UTILITYTIERGROUP(1020),
    /**
     * UtilityPropagator
     */
    UTILITYPROPAGATOR(1021),
    /**
     * SubtypeSublayer
     */
    SUBTYPESUBLAYER(1022),
    /**
     * UtilityAssociation
     */
    UTILITYASSOCIATION(1023),
    /**
     * UtilityTraceFunctionBarrier
     */
    UTILITYTRACEFUNCTIONBARRIER(1024),
    /**
     * LicenseInfo
     */
    LICENSEINFO(1025),
    /**
     * RasterCell
     */
    RASTERCELL(1026),
    /**
     * UtilityTerminalPath
     */
    UTILITYTERMINALPATH(1027),
    /**
     * UtilityTerminalConfigurationPath
     */
    UTILITYTERMINALCONFIGURATIONPATH(1028),
    /**
     * PopupExpressionEvaluation
     */
    POPUPEXPRESSIONEVALUATION(1029),
    /**
     * UtilityTraceFunction
     */
    UTILITYTRACEFUNCTION(1030),
    /**
     * UtilityFunctionTraceResult
     */
    UTILITYFUNCTIONTRACERESULT(1031),
    /**
     * UtilityTraceFunctionOutput
     */
    UTILITYTRACEFUNCTIONOUTPUT(1032),
    /**
     * ServiceVersionInfo
     */
    SERVICEVERSIONINFO(1033),
    /**
     * UtilityGeometryTraceResult
     */
    UTILITYGEOMETRYTRACERESULT(1034),
    /**
     * FeatureTableEditResult
     */
    FEATURETABLEEDITRESULT(1035),
    /**
     * UtilityNamedTraceConfiguration
     */
    UTILITYNAMEDTRACECONFIGURATION(1037),
    /**
     * WifiReading
     */
    WIFIREADING(1038),
    /**
     * LocalFeatureEdit
     */
    LOCALFEATUREEDIT(1039),
    /**
     * FloorFacility
     */
    FLOORFACILITY(1041),
    /**
     * FloorLevel
     */
    FLOORLEVEL(1042),
    /**
     * FloorSite
     */
    FLOORSITE(1043),
    /**
     * LocalFeatureEditsResult
     */
    LOCALFEATUREEDITSRESULT(1047),
    /**
     * Geotrigger
     */
    GEOTRIGGER(1048),
    /**
     * DisplayFilter
     */
    DISPLAYFILTER(1049),
    /**
     * ScaleRangeDisplayFilter
     */
    SCALERANGEDISPLAYFILTER(1050),
    /**
     * Contingency
     */
    CONTINGENCY(1052),
    /**
     * ContingencyConstraintViolation
     */
    CONTINGENCYCONSTRAINTVIOLATION(1053),
    /**
     * ContingentValue
     */
    CONTINGENTVALUE(1054),
    /**
     * FieldGroup
     */
    FIELDGROUP(1055),
    /**
     * ArcadeEvaluationResult
     */
    ARCADEEVALUATIONRESULT(1056),
    /**
     * ServiceGeodatabase
     */
    SERVICEGEODATABASE(1058),
    /**
     * PopupElement
     */
    POPUPELEMENT(1060),
    /**
     * FieldDescription
     */
    FIELDDESCRIPTION(1061),
    /**
     * CodedValueDescription
     */
    CODEDVALUEDESCRIPTION(1062),
    /**
     * DynamicEntityObservation
     */
    DYNAMICENTITYOBSERVATION(1063),
    /**
     * PopupAttachment
     */
    POPUPATTACHMENT(1064),
    /**
     * LicenseStatus
     */
    LICENSESTATUS(1065),
    /**
     * ArcGISTokenInfo
     */
    ARCGISTOKENINFO(1067),
    /**
     * TokenInfo
     */
    TOKENINFO(1068),
    /**
     * TokenCredential
     */
    TOKENCREDENTIAL(1069),
    /**
     * ClientResponse
     */
    CLIENTRESPONSE(1071),
    /**
     * ClientReference
     */
    CLIENTREFERENCE(1072),
    /**
     * ArcGISCredential
     */
    ARCGISCREDENTIAL(1073),
    /**
     * OAuthUserTokenInfo
     */
    OAUTHUSERTOKENINFO(1074),
    /**
     * OAuthUserCredential
     */
    OAUTHUSERCREDENTIAL(1075),
    /**
     * UtilityRule
     */
    UTILITYRULE(1077)
    ;

    /**
     * Get enum value from int value.
     * @param value
     * @return enum value corresponding to int value.
     */
    public static CoreElementType fromValue(int value) {
        // Stays null unless some constant matches; the check after the loop depends on that.
        CoreElementType enumValue = null;
        // values() returns a fresh copy of the constants array on each call, and the loop compares
        // against every constant up to the match. Every lookup therefore costs a linear scan, with
        // UTILITYRULE, the last constant, costing the most.
        CoreElementType[] vs = values();
        for (CoreElementType v : vs) {
            // Compared against the native code, not the ordinal. fromValue(0) returns
            // ARCGISFEATURE, not NONE.
            if (value == v.mValue) {
                enumValue = v;
                break;
            }
        }

        // Codes that fall in a gap, for example 144 or 250, or that are above 1077 or below -1,
        // throw UnsupportedOperationException. They are never mapped to NONE, because NONE matches
        // only -1.
        if (enumValue == null) {
            throw new UnsupportedOperationException(
                    "Value " + value + " not found in CoreElementType.values()");
        }

        // Never null here, because the unmatched case threw above.
        return enumValue;
    }

    /**
     * Gets the actual enum value that gets passed to native methods.
     * @return an int value
     */
    public int getValue() {
        // Native methods receive this code, so values stored or exchanged with native code must
        // use getValue(), never ordinal().
        return mValue;
    }

    /**
     * Codes are set only by the constant declarations above.
     */
    private CoreElementType(int value) {
        this.mValue = value;
    }

    /**
     * Final, so the mapping between constants and codes cannot change at runtime.
     */
    private final int mValue;
}
