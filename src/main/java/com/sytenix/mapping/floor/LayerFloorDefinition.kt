package com.sytenix.mapping.floor

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreLayerFloorDefinition
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import com.sytenix.internal.collections.MutableDictionaryImpl

/**
Represents layer-specific indoor floor aware metadata.

@see GeoModelFloorDefinition
 */
public class LayerFloorDefinition internal constructor(

    internal val coreLayerFloorDefinition: CoreLayerFloorDefinition

) : JsonSerializable by JsonSerializableImpl(coreLayerFloorDefinition) {

    /**
     * Builds a new core definition from the floor field name alone.
     */
    constructor(floorField: String) : this(CoreLayerFloorDefinition(floorField))

    /**
     * The name of the floor field.
     */
    public val floorField: String
        get() = coreLayerFloorDefinition.getFloorField()

    /**
     * Returns the unknown JSON properties of the definition.
     */
    internal val unknownJson: Map<String, Any>
        get() = _unknownJson
            ?: coreLayerFloorDefinition.getUnknownJSON().convertToPublic<String, Any>()
            .also { _unknownJson = it }
    /**
     * Converted once and kept; floorField, in contrast, is read from the core on every access.
     */
    private var _unknownJson: MutableDictionaryImpl<String, Any>? = null

    /**
     * Returns the unsupported JSON properties of the definition.
     */
    internal val unsupportedJson: Map<String, Any>
        get() = _unsupportedJson
            ?: coreLayerFloorDefinition.getUnsupportedJSON().convertToPublic<String, Any>()
            .also { _unsupportedJson = it }
    /**
     * Converted once and kept, the same as unknownJson.
     */
    private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null

    companion object {

        /**
         * Creates a LayerFloorDefinition object from the given JSON string, or null if that fails.
         */
        public fun fromJsonOrNull(json: String): LayerFloorDefinition? {
            // Any Throwable from parsing or wrapping becomes null, so callers can't tell why it
            // failed.
            return try {
                Factory.convertToPublic(CoreLayerFloorDefinition.fromJSON(json))
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * Creates [LayerFloorDefinition] wrappers from core objects.
     */
    internal object Factory : WrappingFactory<CoreLayerFloorDefinition, LayerFloorDefinition>(
        ::LayerFloorDefinition
    )
}
