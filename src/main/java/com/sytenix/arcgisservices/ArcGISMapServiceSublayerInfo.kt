/*
 * Wraps a core sublayer-info object and exposes its values as public types, and delegates JSON
 * serialization to JsonSerializableImpl over the same core object. Plain values are read from the
 * core on every access. Single object values are converted once through their Factory and kept in
 * private backing fields. List values are converted again on every call. The scale properties turn
 * non-positive or NaN core values into null. Instances come only from Factory or fromJsonOrNull,
 * because the constructor is internal.
 */
package com.sytenix.arcgisservices

import com.sytenix.data.FeatureSubtype
import com.sytenix.data.FeatureType
import com.sytenix.data.Field
import com.sytenix.geometry.Envelope
import com.sytenix.geometry.GeometryType
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreArcGISMapServiceSublayerInfo
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * Represents information for a sublayer of a map service.
 */
public class ArcGISMapServiceSublayerInfo internal constructor(internal val coreArcGISMapServiceSublayerInfo: CoreArcGISMapServiceSublayerInfo) : JsonSerializable by JsonSerializableImpl(
    coreArcGISMapServiceSublayerInfo
) {

    /**
     * Reads straight from the core object with no caching, so it always reflects the core's
     * current value; the other plain getters below work the same way.
     */
    public val attribution: String
        get() = coreArcGISMapServiceSublayerInfo.attribution

    public val canModifyLayer: Boolean
        get() = coreArcGISMapServiceSublayerInfo.canModifyLayer

    public val canScaleSymbols: Boolean
        get() = coreArcGISMapServiceSublayerInfo.canScaleSymbols

    /**
     * Stays null until the first read of capabilities fills it, so later reads skip the
     * conversion.
     */
    private var _capabilities: MapServiceCapabilities? = null

    /**
     * The !! makes this getter throw if the conversion returns null, which keeps the declared type
     * non-null.
     */
    public val capabilities: MapServiceCapabilities
        get() = _capabilities ?: MapServiceCapabilities.Factory.convertToPublic(coreArcGISMapServiceSublayerInfo.capabilities)!!.also {
            _capabilities = it
        }

    private var _defaultSubtypeCode: Any? = null
    /**
     * If the core value is null the result is null and nothing is cached, so the core is asked
     * again on the next read.
     */
    public val defaultSubtypeCode: Any?
        get() = _defaultSubtypeCode ?: coreArcGISMapServiceSublayerInfo.defaultSubtypeCode?.convertToPublic<Any>().also {
            _defaultSubtypeCode = it
        }

    public val defaultVisibility: Boolean
        get() = coreArcGISMapServiceSublayerInfo.defaultVisibility

    public val definitionExpression: String
        get() = coreArcGISMapServiceSublayerInfo.definitionExpression

    public val description: String
        get() = coreArcGISMapServiceSublayerInfo.description

    public val displayFieldName: String
        get() = coreArcGISMapServiceSublayerInfo.displayFieldName

    private var _drawingInfo: DrawingInfo? = null

    /**
     * A null conversion is not cached, so a missing drawing info is looked up again on each
     * access; this also holds for the other cached nullable getters.
     */
    public val drawingInfo: DrawingInfo?
        get() = _drawingInfo ?: DrawingInfo.Factory.convertToPublic(coreArcGISMapServiceSublayerInfo.drawingInfo).also {
            _drawingInfo = it
        }

    /**
     * Returns the core value only when lte(0.0) is false and it is not NaN. For example, 0.0 or
     * NaN gives null, while 25000.0 is returned as is.
     */
    public val effectiveMaxScale: Double?
        get() = if (!coreArcGISMapServiceSublayerInfo.effectiveMaxScale.lte(0.0) && !coreArcGISMapServiceSublayerInfo.effectiveMaxScale.isNaN()) coreArcGISMapServiceSublayerInfo.effectiveMaxScale
        else null

    /**
     * Uses the same null rule as effectiveMaxScale.
     */
    public val effectiveMinScale: Double?
        get() = if (!coreArcGISMapServiceSublayerInfo.effectiveMinScale.lte(0.0) && !coreArcGISMapServiceSublayerInfo.effectiveMinScale.isNaN()) coreArcGISMapServiceSublayerInfo.effectiveMinScale
        else null

    private var _extent: Envelope? = null

    public val extent: Envelope?
        get() = _extent ?: Envelope.Factory.convertToPublic(coreArcGISMapServiceSublayerInfo.extent).also { _extent = it }

    /**
     * No cache: each read builds a new public list from the core list.
     */
    public val featureSubtypes: List<FeatureSubtype>
        get() = coreArcGISMapServiceSublayerInfo.featureSubtypes.convertToPublic()

    public val featureTypes: List<FeatureType>
        get() = coreArcGISMapServiceSublayerInfo.featureTypes.convertToPublic()

    /**
     * Delegates the lookup by name to the core and wraps the result. The result is nullable, so a
     * name the core does not resolve gives null.
     */
    public fun getField(fieldName: String): Field? =
        Field.Factory.convertToPublic(coreArcGISMapServiceSublayerInfo.getField(fieldName))

    public val fields: List<Field>
        get() = coreArcGISMapServiceSublayerInfo.fields.convertToPublic()

    public val geometryType: GeometryType
        get() = GeometryType.Factory.convertToPublic(coreArcGISMapServiceSublayerInfo.geometryType)

    public val hasAttachments: Boolean
        get() = coreArcGISMapServiceSublayerInfo.hasAttachments

    public val hasLabels: Boolean
        get() = coreArcGISMapServiceSublayerInfo.hasLabels

    public val hasM: Boolean
        get() = coreArcGISMapServiceSublayerInfo.hasM

    public val hasZ: Boolean
        get() = coreArcGISMapServiceSublayerInfo.hasZ

    public val maxRecordCount: Long
        get() = coreArcGISMapServiceSublayerInfo.maxRecordCount

    /**
     * Uses the same rule: non-positive or NaN gives null.
     */
    public val maxScale: Double?
        get() = if (!coreArcGISMapServiceSublayerInfo.maxScale.lte(0.0) && !coreArcGISMapServiceSublayerInfo.maxScale.isNaN()) coreArcGISMapServiceSublayerInfo.maxScale
        else null

    /**
     * Uses the same rule as maxScale.
     */
    public val minScale: Double?
        get() = if (!coreArcGISMapServiceSublayerInfo.minScale.lte(0.0) && !coreArcGISMapServiceSublayerInfo.minScale.isNaN()) coreArcGISMapServiceSublayerInfo.minScale
        else null

    private var _ownershipBasedAccessControl: OwnershipBasedAccessControlInfo? = null

    public val ownershipBasedAccessControl: OwnershipBasedAccessControlInfo?
        get() =
            _ownershipBasedAccessControl
                ?: OwnershipBasedAccessControlInfo.Factory.convertToPublic(coreArcGISMapServiceSublayerInfo.ownershipBasedAccessControl).also {
                    _ownershipBasedAccessControl = it
                }

    private var _parentLayerInfo: IdInfo? = null

    public val parentLayerInfo: IdInfo?
        get() =
            _parentLayerInfo
                ?: IdInfo.Factory.convertToPublic(coreArcGISMapServiceSublayerInfo.parentLayerInfo).also { _parentLayerInfo = it }

    public val relationshipInfos: List<RelationshipInfo>
        get() = coreArcGISMapServiceSublayerInfo.relationshipInfos.convertToPublic()

    public val serviceLayerId: Long
        get() = coreArcGISMapServiceSublayerInfo.serviceLayerId

    public val serviceLayerName: String
        get() = coreArcGISMapServiceSublayerInfo.serviceLayerName

    public val sublayerInfos: List<IdInfo>
        get() = coreArcGISMapServiceSublayerInfo.sublayerInfos.convertToPublic()

    /**
     * Maps the core value to one of the singleton objects through
     * ArcGISMapServiceSublayerType.Factory.
     */
    public val sublayerType: ArcGISMapServiceSublayerType
        get() = ArcGISMapServiceSublayerType.Factory.convertToPublic(coreArcGISMapServiceSublayerInfo.sublayerType)

    public val subtypeField: String
        get() = coreArcGISMapServiceSublayerInfo.subtypeField

    public val supportsAdvancedQueries: Boolean
        get() = coreArcGISMapServiceSublayerInfo.supportsAdvancedQueries

    public val supportsStatistics: Boolean
        get() = coreArcGISMapServiceSublayerInfo.supportsStatistics

    private var _timeInfo: LayerTimeInfo? = null

    public val timeInfo: LayerTimeInfo?
        get() = _timeInfo ?: LayerTimeInfo.Factory.convertToPublic(coreArcGISMapServiceSublayerInfo.timeInfo).also { _timeInfo = it }

    public val typeIdFieldName: String
        get() = coreArcGISMapServiceSublayerInfo.typeIdFieldName

    private var _unknownJson: MutableDictionaryImpl<String, Any?>? = null

    /**
     * The cache is held as a MutableDictionaryImpl but exposed through the read-only Map type, and
     * it is visible only inside the module.
     */
    internal val unknownJson: Map<String, Any?>
        get() = _unknownJson ?: coreArcGISMapServiceSublayerInfo.unknownJSON.convertToPublic<String, Any?>().also { _unknownJson = it }

    private var _unsupportedJson: MutableDictionaryImpl<String, Any?>? = null

    /**
     * Caches the converted map on first access, the same way as unknownJson.
     */
    internal val unsupportedJson: Map<String, Any?>
        get() = _unsupportedJson ?: coreArcGISMapServiceSublayerInfo.unsupportedJSON.convertToPublic<String, Any?>().also {
            _unsupportedJson = it
        }

    /**
     * Passes the core's nullable value through unchanged.
     */
    public val url: String?
        get() = coreArcGISMapServiceSublayerInfo.url

    public val useStandardizedQueries: Boolean
        get() = coreArcGISMapServiceSublayerInfo.useStandardizedQueries

    public val version: String
        get() = coreArcGISMapServiceSublayerInfo.version

    public val isDataVersioned: Boolean
        get() = coreArcGISMapServiceSublayerInfo.isDataVersioned

    /**
     * Builds wrappers through the internal constructor reference. Code elsewhere therefore gets
     * instances only through this factory or fromJsonOrNull.
     */
    public object Factory :
        WrappingFactory<CoreArcGISMapServiceSublayerInfo, ArcGISMapServiceSublayerInfo>(::ArcGISMapServiceSublayerInfo)

    public companion object {

        /**
         * Creates a sublayer info from JSON, or returns null if the JSON cannot be parsed.
         */
        public fun fromJsonOrNull(json: String): ArcGISMapServiceSublayerInfo? =
            try {
                // Parses with the core first, then wraps the resulting core object.
                Factory.convertToPublic(
                    CoreArcGISMapServiceSublayerInfo.fromJSON(
                        json
                    )
                )
            } catch (e: Throwable) {
                // Every Throwable raised by parsing or wrapping, including errors, becomes null,
                // so callers never see an exception.
                null
            }
    }
}
