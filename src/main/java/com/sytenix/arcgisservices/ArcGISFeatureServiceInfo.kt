package com.sytenix.arcgisservices

import com.sytenix.geometry.Envelope
import com.sytenix.geometry.MeasurementUnit
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreArcGISFeatureServiceInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Provides metadata for an ArcGIS feature service.
 */
public class ArcGISFeatureServiceInfo internal constructor(
    internal val coreArcGISFeatureServiceInfo: CoreArcGISFeatureServiceInfo
) {

    // Public wrappers are created on first access and kept; nullable ones are retried while null.
    private var _documentInfo: ServiceDocumentInfo? = null
    private var _editorTrackingInfo: EditorTrackingInfo? = null
    /**
     * The non-null wrappers use lateinit instead of a null sentinel. isInitialized is the only
     * test of whether the core value has been converted yet.
     */
    private lateinit var _featureServiceCapabilities: FeatureServiceCapabilities
    private var _fullExtent: Envelope? = null
    private var _initialExtent: Envelope? = null
    private var _spatialReference: SpatialReference? = null
    private var _syncCapabilities: SyncCapabilities? = null
    private lateinit var _unit: MeasurementUnit

    /**
     * A Boolean indicating whether the current user is allowed to apply updates to feature
     * geometries in this service.
     */
    public val allowGeometryUpdates: Boolean
        get() = coreArcGISFeatureServiceInfo.allowGeometryUpdates

    /**
     * A Boolean indicating whether the current user is allowed to apply updates to feature
     * geometries using true curve definitions in this service.
     *
     * @see [onlyAllowTrueCurveUpdatesByTrueCurveClients]
     */
    public val allowTrueCurvesUpdates: Boolean
        get() = coreArcGISFeatureServiceInfo.allowTrueCurvesUpdates

    /**
     * Text attribution to be displayed usually in a map or scene view when showing the
     * layer in the map or scene.
     */
    public val attribution: String
        get() = coreArcGISFeatureServiceInfo.attribution


    /**
     * The description for the layer/table.
     */
    public val description: String
        get() = coreArcGISFeatureServiceInfo.description

    /**
     * Information about the layer document (map document) being published by the feature
     * service. Can be null.
     */
    public val documentInfo: ServiceDocumentInfo?
        get() {
            // The core is read only while the cache is empty. Once a wrapper is stored, every
            // later read returns that same instance, even if the core value would now differ.
            if (_documentInfo == null) {
                _documentInfo = ServiceDocumentInfo.Factory.convertToPublic(coreArcGISFeatureServiceInfo.documentInfo)
            }
            return _documentInfo
        }

    /**
     * Provides information about the editor tracking field specified on the feature
     * service. Can be null.
     */
    public val editorTrackingInfo: EditorTrackingInfo?
        get() {
            if (_editorTrackingInfo == null) {
                _editorTrackingInfo = EditorTrackingInfo.Factory.convertToPublic(coreArcGISFeatureServiceInfo.editorTrackingInfo)
            }
            return _editorTrackingInfo
        }

    /**
     * Descriptive information about the capabilities supported by the layer/table.
     */
    public val featureServiceCapabilities: FeatureServiceCapabilities
        get() {
            // The !! turns a null conversion into a NullPointerException at the caller. The field
            // then stays uninitialized, so the next read converts again.
            if (!::_featureServiceCapabilities.isInitialized) {
                _featureServiceCapabilities = FeatureServiceCapabilities.Factory.convertToPublic(
                    coreArcGISFeatureServiceInfo.featureServiceCapabilities
                )!!
            }
            return _featureServiceCapabilities
        }

    /**
     * The full extent as defined by the layer/table, usually an envelope. If the layer
     * does not have an extent defined, then the extent will be null.
     */
    public val fullExtent: Envelope?
        get() {
            if (_fullExtent == null) {
                _fullExtent = Envelope.Factory.convertToPublic(coreArcGISFeatureServiceInfo.fullExtent)
            }
            return _fullExtent
        }

    /**
     * A Boolean indicating whether the data on the service is static.
     */
    public val hasStaticData: Boolean
        get() = coreArcGISFeatureServiceInfo.hasStaticData

    /**
     * A Boolean indicating whether the geodatabase on the service supports synchronization.
     */
    public val hasSyncEnabled: Boolean
        get() = coreArcGISFeatureServiceInfo.syncEnabled

    /**
     * A Boolean indicating whether the layer/table on the service is versioned.
     */
    public val hasVersionedData: Boolean
        get() = coreArcGISFeatureServiceInfo.hasVersionedData

    /**
     * The initial extent as defined by the layer/table, usually an envelope. If the layer
     * does not have an extent defined, then the extent will be null.
     */
    public val initialExtent: Envelope?
        get() {
            if (_initialExtent == null) {
                _initialExtent = Envelope.Factory.convertToPublic(coreArcGISFeatureServiceInfo.initialExtent)
            }
            return _initialExtent
        }

    /**
     * Information about the layers as published by the feature service.
     */
    public val layerInfos: List<IdInfo>
        get() = coreArcGISFeatureServiceInfo.layerInfos.convertToPublic()

    /**
     * The maximum number of records that can be queried, created, or updated with a
     * single service call.
     */
    public val maxRecordCount: Long
        get() = coreArcGISFeatureServiceInfo.maxRecordCount

    /**
     * Whether to only allow true curve updates for true curve clients.
     *
     * @see [allowTrueCurvesUpdates]
     */
    public val onlyAllowTrueCurveUpdatesByTrueCurveClients: Boolean
        get() = coreArcGISFeatureServiceInfo.onlyAllowTrueCurveUpdatesByTrueCurveClients

    /**
     * The text description of the feature service.
     */
    public val serviceDescription: String
        get() = coreArcGISFeatureServiceInfo.serviceDescription


    /**
     * The spatial reference of the layer/table, usually a coordinate system. Can be null.
     */
    public val spatialReference: SpatialReference?
        get() {
            if (_spatialReference == null) {
                _spatialReference = SpatialReference.Factory.convertToPublic(coreArcGISFeatureServiceInfo.spatialReference)
            }
            return _spatialReference
        }

    /**
     * A Boolean indicating whether the service on the server supports disconnected editing.
     */
    public val supportsDisconnectedEditing: Boolean
        get() = coreArcGISFeatureServiceInfo.supportsDisconnectedEditing

    /**
     * A Boolean indicating whether the service supports true curve geometries.
     *
     * @see [allowTrueCurvesUpdates]
     * @see [onlyAllowTrueCurveUpdatesByTrueCurveClients]
     */
    public val supportsTrueCurve: Boolean
        get() = coreArcGISFeatureServiceInfo.supportsTrueCurve

    /**
     * Descriptive information about the sync capabilities supported by the layer/table.
     * Can be null.
     */
    public val syncCapabilities: SyncCapabilities?
        get() {
            if (_syncCapabilities == null) {
                _syncCapabilities = SyncCapabilities.Factory.convertToPublic(coreArcGISFeatureServiceInfo.syncCapabilities)
            }
            return _syncCapabilities
        }

    /**
     * Information about the tables as exposed by the feature service.
     */
    public val tableInfos: List<IdInfo>
        get() = coreArcGISFeatureServiceInfo.tableInfos.convertToPublic()

    /**
     * The units of the map.
     */
    public val unit: MeasurementUnit
        get() {
            // This follows the same rule as featureServiceCapabilities: a null conversion throws
            // here and is retried on the next read.
            if (!::_unit.isInitialized) {
                _unit = MeasurementUnit.Factory.convertToPublic(coreArcGISFeatureServiceInfo.unit)!!
            }
            return _unit
        }

    /**
     * The URL for the layer/table. Can be null if the service being referred to does not
     * have a URL.
     */
    public val url: String?
        get() = coreArcGISFeatureServiceInfo.url

    /**
     * A string value that indicates the version of the layer/table.
     */
    public val version: String
        get() = coreArcGISFeatureServiceInfo.version


    /**
     * Z Default value for features.
     */
    public val zDefault: Double
        get() = coreArcGISFeatureServiceInfo.zDefault

    /**
     * A Boolean indicating if Z should be null or a default value for new features and
     * vertices.
     */
    public val zDefaultsEnabled: Boolean
        get() = coreArcGISFeatureServiceInfo.zDefaultsEnabled

    /**
     * Wraps core instances into [ArcGISFeatureServiceInfo] objects.
     */
    internal object Factory : WrappingFactory<CoreArcGISFeatureServiceInfo, ArcGISFeatureServiceInfo>(
        ::ArcGISFeatureServiceInfo
    )
}
