package com.sytenix.arcgisservices

import com.sytenix.data.FeatureSubtype
import com.sytenix.data.FeatureTemplate
import com.sytenix.data.FeatureType
import com.sytenix.data.Field
import com.sytenix.geometry.Envelope
import com.sytenix.geometry.GeometryType
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreArcGISFeatureLayerInfo
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represent information from an ArcGIS feature layer endpoint. This information
 * includes the metadata from the `layerInfo` parameters that are included at
 * a given feature service or map service endpoint.
 */
public class ArcGISFeatureLayerInfo internal constructor(
    internal val coreArcGISFeatureLayerInfo: CoreArcGISFeatureLayerInfo
) {
    /**
     * Cache for `capabilities`. It stays null until the first read fills it, so the core
     * conversion runs once and later reads return the same wrapper.
     */
    private var _capabilities: FeatureServiceCapabilities? = null

    /** Specific capabilities supported by this feature layer. */
    public val capabilities: FeatureServiceCapabilities
        get() {
            // Lazy fill: convert only on first access.
            if (_capabilities == null) {
                _capabilities = FeatureServiceCapabilities.Factory
                    .convertToPublic(coreArcGISFeatureLayerInfo.capabilities)
            }
            // `!!` holds only if the conversion returned non-null. A null result throws
            // NullPointerException on every read, because the cache is never filled.
            return _capabilities!!
        }

    /**
     * Records whether the layer's geometry can be directly updated.
     */
    public val allowGeometryUpdates: Boolean
        get() = coreArcGISFeatureLayerInfo.allowGeometryUpdates

    /**
     * Indicates attribution requirement when using information from the layer. The attribution
     * string may contain HTML markup for formatting, including links and images.
     */
    public val attribution: String
        get() = coreArcGISFeatureLayerInfo.attribution

    /**
     * Returns the version of CIM specification used for the service.
     */
    public val cimVersion: String
        get() = coreArcGISFeatureLayerInfo.cimVersion

    /**
     * Returns `true` if the versioning has been enabled for the table.
     */
    public val dataIsVersioned: Boolean
        get() = coreArcGISFeatureLayerInfo.dataVersioned

    /** Returns the default subtype. */
    public val defaultSubtypeCode: Any?
        get() {
            // Null marks both "not yet read" and "no default subtype". When the core value is
            // null, this check passes on every read and the lookup repeats.
            if (_defaultSubtypeCode == null) {
                // A safe call skips the conversion when the core code is null, so the getter
                // returns null and the cache stays unset.
                _defaultSubtypeCode = coreArcGISFeatureLayerInfo.defaultSubtypeCode?.convertToPublic()
            }
            return _defaultSubtypeCode
        }
    /**
     * Backing cache for `defaultSubtypeCode`. Null doubles as the "not cached" marker.
     */
    private var _defaultSubtypeCode: Any? = null

    /**
     * The detailed description of the feature layer. This description may contain
     * HTML markup for formatting, such as for titles, tables, images and links.
     * Consider sanitizing the description parameter before viewing.
     */
    public val description: String
        get() = coreArcGISFeatureLayerInfo.description

    /**
     * The name of the feature layer's field which is used for symbolizing the feature
     * layer's display values.
     */
    public val displayFieldName: String
        get() = coreArcGISFeatureLayerInfo.displayFieldName

    /** Information about layer's drawing. */
    public val drawingInfo: DrawingInfo?
        get() {
            // As with `defaultSubtypeCode`, a null conversion result leaves the cache empty, so
            // absent drawing info is converted again on each read.
            if (_drawingInfo == null) {
                _drawingInfo = DrawingInfo.Factory.convertToPublic(coreArcGISFeatureLayerInfo.drawingInfo)
            }
            return _drawingInfo
        }
    /**
     * Backing cache for `drawingInfo`. Null means either not read yet or absent.
     */
    private var _drawingInfo: DrawingInfo? = null

    /** Information about capabilities that can be used for this feature layer. */
    public val editFieldsInfo: EditFieldsInfo
        get() {
            if (_editFieldsInfo == null) {
                // The first read stores the wrapper. Later reads return that same instance without
                // touching the core object.
                _editFieldsInfo =
                    EditFieldsInfo.Factory.convertToPublic(coreArcGISFeatureLayerInfo.editFieldsInfo)
            }
            // `!!` assumes the conversion above never yields null for edit fields info.
            return _editFieldsInfo!!
        }
    /**
     * Backing cache for `editFieldsInfo`, filled on first read.
     */
    private var _editFieldsInfo: EditFieldsInfo? = null

    /**
     * The effective maximum scale from the service. If unspecified (null), then maximum scale isn't
     * enforced for this layer.
     */
    public val effectiveMaxScale: Double?
        get() = if (coreArcGISFeatureLayerInfo.effectiveMaxScale
                .lte(0.0) || coreArcGISFeatureLayerInfo.effectiveMaxScale
                .isNaN()
        ) null
        else coreArcGISFeatureLayerInfo.effectiveMaxScale

    /**
     * The effective minimum scale from the service. If unspecified (null), then minimum scale isn't
     * enforced for this layer.
     */
    public val effectiveMinScale: Double?
        get() = if (coreArcGISFeatureLayerInfo.effectiveMinScale
                .lte(0.0) || coreArcGISFeatureLayerInfo.effectiveMinScale
                .isNaN()
        ) null
        else coreArcGISFeatureLayerInfo.effectiveMinScale

    /** The extent of the feature layer. */
    public val extent: Envelope
        get() {
            // Extent is converted once and reused. Changes made to the returned envelope's core
            // object are therefore seen by every caller.
            if (_extent == null) {
                _extent = Envelope.Factory.convertToPublic(coreArcGISFeatureLayerInfo.extent)
            }
            // `!!` relies on the core extent converting to a non-null envelope.
            return _extent!!
        }
    /**
     * Backing cache for `extent`.
     */
    private var _extent: Envelope? = null

    /**
     * The feature service type of the feature service.
     */
    public val featureServiceType: ArcGISFeatureLayerInfoServiceType
        get() {
            // Not cached. The mapping runs on every read, but it returns singleton objects, so
            // repeated reads still compare equal by identity.
            return ArcGISFeatureLayerInfoServiceType.Factory
                .convertToPublic(coreArcGISFeatureLayerInfo.serviceType)
        }

    /** Collection of feature subtypes in the layer. */
    public val featureSubtypes: List<FeatureSubtype>
        get() {
            // Not cached. The conversion runs against the core collection on every read.
            return coreArcGISFeatureLayerInfo.featureSubtypes.convertToPublic()
        }

    /**
     * Collection of [FeatureTemplate]s in the layer.
     */
    public val featureTemplates: List<FeatureTemplate>
        get() {
            // Not cached. Each read converts the core template collection again.
            return coreArcGISFeatureLayerInfo.featureTemplates.convertToPublic()
        }

    /**
     * Retrieves a feature type by name if it exists.
     *
     * @param name The name of the feature type to search for.
     * @return The feature type with the specified name if it exists; `null` otherwise.
     */
    public fun getFeatureType(name: String): FeatureType? {
        // Each call queries the core object by name. A missing type yields null, and that null
        // passes through the factory, which gives the nullable result.
        return FeatureType.Factory.convertToPublic(coreArcGISFeatureLayerInfo.getFeatureType(name))
    }

    /**
     * The collection of [FeatureType] objects in the layer.
     */
    public val featureTypes: List<FeatureType>
        get() = coreArcGISFeatureLayerInfo.featureTypes.convertToPublic()

    /**
     * Retrieves the [Field] in the feature layer with the
     * given field name or null if not found.
     *
     * @return The field with the given field name or null if not found.
     */
    public fun getField(fieldName: String): Field? {
        // Each call looks the field up in the core object again. A null from the core lookup
        // becomes the null return value.
        return Field.Factory.convertToPublic(coreArcGISFeatureLayerInfo.getField(fieldName))
    }

    /**
     * Represents the collection of [Field]s for this feature
     * layer.
     */
    public val fields: List<Field>
        get() = coreArcGISFeatureLayerInfo.fields.convertToPublic()

    /**
     * The geometry type of this layer, if the layer is a feature layer.
     */
    public val geometryType: GeometryType
        get() = GeometryType.Factory.convertToPublic(coreArcGISFeatureLayerInfo.geometryType)

    /**
     * The name of the field that contains global IDs.
     */
    public val globalIdFieldName: String
        get() = coreArcGISFeatureLayerInfo.globalIdFieldName

    /**
     * Boolean indicating whether the layer has a flag for attachments.
     */
    public val hasAttachments: Boolean
        get() = coreArcGISFeatureLayerInfo.hasAttachments

    /**
     * Boolean indicating whether the layer's geometry has M values.
     */
    public val hasM: Boolean
        get() = coreArcGISFeatureLayerInfo.hasM

    /**
     * Boolean indicating whether the layer's geometry has Z values.
     */
    public val hasZ: Boolean
        get() = coreArcGISFeatureLayerInfo.hasZ

    /**
     * The maximum number of records exported by this layer.
     */
    public val maxRecordCount: Long
        get() = coreArcGISFeatureLayerInfo.maxRecordCount

    /**
     * The maximum scale from the service. If unspecified (null), then maximum scale isn't
     * enforced for this layer.
     */
    public val maxScale: Double?
        get() = if (coreArcGISFeatureLayerInfo.maxScale
                .lte(0.0) || coreArcGISFeatureLayerInfo.maxScale.isNaN()
        ) null
        else coreArcGISFeatureLayerInfo.maxScale

    /**
     * The minimum scale from the service. If unspecified (null), then minimum scale isn't
     * enforced for this layer.
     */
    public val minScale: Double?
        get() = if (coreArcGISFeatureLayerInfo.minScale
                .lte(0.0) || coreArcGISFeatureLayerInfo.minScale.isNaN()
        ) null
        else coreArcGISFeatureLayerInfo.minScale

    /**
     * The name of the field that contains the OID field.
     */
    public val objectIdFieldName: String
        get() = coreArcGISFeatureLayerInfo.objectIdFieldName

    /**
     * Returns the collection of all ownership based access control information.
     */
    public val ownershipBasedAccessControl: OwnershipBasedAccessControlInfo?
        get() {
            // Null is also the "not cached" marker. A layer without ownership-based access control
            // info repeats this conversion on each read.
            if (_ownershipBasedAccessControl == null) {
                _ownershipBasedAccessControl = OwnershipBasedAccessControlInfo.Factory.convertToPublic(
                    coreArcGISFeatureLayerInfo.ownershipBasedAccessControl
                )
            }
            // May return null when the service gives no ownership-based access control info.
            return _ownershipBasedAccessControl
        }
    /**
     * Backing cache for `ownershipBasedAccessControl`.
     */
    private var _ownershipBasedAccessControl: OwnershipBasedAccessControlInfo? = null

    /** Collection of [RelationshipInfo] objects in this layer. */
    public val relationshipInfos: List<RelationshipInfo>
        get() = coreArcGISFeatureLayerInfo.relationshipInfos.convertToPublic()

    /**
     * The ID of the service layer this feature layer corresponds to within its original service.
     */
    public val serviceLayerId: Long
        get() = coreArcGISFeatureLayerInfo.serviceLayerId

    /**
     * The name of the service layer this feature layer corresponds to within its original service.
     */
    public val serviceLayerName: String
        get() = coreArcGISFeatureLayerInfo.serviceLayerName

    /**
     * The source service type of the feature service.
     */
    public val sourceServiceType: ServiceType
        get() = ServiceType.Factory.convertToPublic(coreArcGISFeatureLayerInfo.serviceSourceType)

    /**
     * Returns the field that the service uses as a subtype designator.
     */
    public val subtypeField: String
        get() = coreArcGISFeatureLayerInfo.subtypeField

    /**
     * Boolean indicating whether querying with advanced parameters is supported.
     */
    public val supportsAdvancedQueries: Boolean
        get() = coreArcGISFeatureLayerInfo.supportsAdvancedQueries

    /**
     * Returns a Boolean value indicating whether OBAC works for anonymous users.
     */
    public val supportsObacForAnonymousUsers: Boolean
        get() = coreArcGISFeatureLayerInfo.supportsOBACForAnonymousUsers

    /** Whether the feature service supports pagination. */
    public val supportsPagination: Boolean
        get() = coreArcGISFeatureLayerInfo.supportsPagination

    /**
     * Boolean indicating whether querying features by extent is supported.
     */
    public val supportsQueryExtent: Boolean
        get() = coreArcGISFeatureLayerInfo.supportsQueryExtent

    /**
     * Boolean indicating whether the feature service supports the rollbackOnFailure parameter for
     * `Edit` operations.
     */
    public val supportsRollbackOnFailureParameter: Boolean
        get() = coreArcGISFeatureLayerInfo.supportsRollbackOnFailureParameter

    /**
     * Boolean indicating whether statistics-related properties apply for the service.
     */
    public val supportsStatistics: Boolean
        get() = coreArcGISFeatureLayerInfo.supportsStatistics

    /**
     * Time metadata for the feature layer.
     */
    public val timeInfo: LayerTimeInfo?
        get() {
            // A layer without time metadata keeps this cache null, so the conversion repeats on
            // every read.
            if (_timeInfo == null) {
                _timeInfo = LayerTimeInfo.Factory.convertToPublic(coreArcGISFeatureLayerInfo.timeInfo)
            }
            return _timeInfo
        }
    /**
     * Backing cache for `timeInfo`. Null means either not read yet or no time info.
     */
    private var _timeInfo: LayerTimeInfo? = null

    /** The name of the field containing the subtype type identifier. */
    public val typeIdFieldName: String
        get() = coreArcGISFeatureLayerInfo.typeIdFieldName

    /**
     * Gets the URL for the JSON response of the feature service layer.
     */
    public val url: String
        get() = coreArcGISFeatureLayerInfo.url

    /**
     * The version of the service.
     */
    public val version: String
        get() = coreArcGISFeatureLayerInfo.version

    /**
     * The default z value used for newly created points and multipoints.
     */
    public val zDefault: Double
        get() = coreArcGISFeatureLayerInfo.zDefault

    /**
     * Boolean indicating whether a default z value can be specified for the service.
     */
    public val zDefaultsEnabled: Boolean
        get() = coreArcGISFeatureLayerInfo.zDefaultsEnabled

    /**
     * Boolean indicating whether a layer should be turned on by default.
     */
    public val isVisibleByDefault: Boolean
        get() = coreArcGISFeatureLayerInfo.defaultVisibility

    /**
     * The factory is given the internal constructor, so public wrappers are created only from
     * within this module and never built from outside.
     */
    internal object Factory :
        WrappingFactory<CoreArcGISFeatureLayerInfo, ArcGISFeatureLayerInfo>(
            ::ArcGISFeatureLayerInfo
        )
}
