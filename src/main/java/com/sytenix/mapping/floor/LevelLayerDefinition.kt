package com.sytenix.mapping.floor

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreLevelLayerDefinition
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * A LevelLayerDefinition contains metadata about the fields and layer that specify the
 * [levels][Level] data for the mobile map package.
 */
class LevelLayerDefinition(
    internal val coreLevelLayerDefinition: CoreLevelLayerDefinition
) : JsonSerializable by JsonSerializableImpl(coreLevelLayerDefinition) {

    /**
     * Cached public view of the core unknown JSON, created on first access.
     */
    private var _unknownJson: MutableDictionaryImpl<String, Any?>? = null

    /**
     * Cached public view of the core unsupported JSON, created on first access.
     */
    private var _unsupportedJson: MutableDictionaryImpl<String, Any?>? = null

    /**
     * Creates a [LevelLayerDefinition].
     */
    constructor(
        layerId: String,
        levelIdField: String,
        levelNumberField: String,
        shortNameField: String,
        longNameField: String,
        verticalOrderField: String,
        facilityIdField: String
    ) : this(
        coreLevelLayerDefinition = CoreLevelLayerDefinition(
            layerId,
            levelIdField,
            levelNumberField,
            shortNameField,
            longNameField,
            verticalOrderField,
            facilityIdField
        )
    )

    /**
     * The field set at design time to hold facility IDs. The field name should exist in
     * the [FacilityLayer] and have a foreign key relationship with another field that is in the
     * [LevelLayer].
     */
    val facilityIdField: String
        get() = coreLevelLayerDefinition.facilityIdField

    /**
     * The layer ID to uniquely identify the layer that has the level polygon.
     */
    val layerId: String
        get() = coreLevelLayerDefinition.layerId

    /**
     * The level ID field set at design time to hold unique level IDs. All the levels in a
     * site have unique level IDs with alphanumeric characters.
     */
    val levelIdField: String
        get() = coreLevelLayerDefinition.levelIdField

    /**
     * The level number field set at design time to hold level numbers. All the levels in a
     * site have unique level numbers. Level numbers are numeric and can be negative.
     */
    val levelNumberField: String
        get() = coreLevelLayerDefinition.levelNumberField

    /**
     * The long name field set at design time to hold long names. All the levels in a site have
     * unique long names. The name is used as a descriptive label for the level to differentiate
     * the levels, for example, "Ground entry level", "First floor level", etc.
     */
    val longNameField: String
        get() = coreLevelLayerDefinition.longNameField

    /**
     * The short name field set at design time to hold the short names. All the levels in a site
     * have unique short names. The name is used as a label for the level to differentiate the
     * levels, for example, "GF", "1F", etc.
     */
    val shortNameField: String
        get() = coreLevelLayerDefinition.shortNameField

    /**
     * The unknown JSON containing properties that are not recognized by the SDK.
     */
    internal val unknownJson: Map<String, Any?>
        get() = _unknownJson ?: coreLevelLayerDefinition.unknownJSON
            .convertToPublic<String, Any?>().also { _unknownJson = it }

    /**
     * The unsupported JSON containing properties that are not currently supported by the SDK.
     */
    internal val unsupportedJson: Map<String, Any?>
        get() = _unsupportedJson ?: coreLevelLayerDefinition.unsupportedJSON
            .convertToPublic<String, Any?>().also { _unsupportedJson = it }

    /**
     * The field set at design time to hold order information used to sort levels into an
     * intuitive and consistent order.
     */
    val verticalOrderField: String
        get() = coreLevelLayerDefinition.verticalOrderField

    /**
     * Represents the factory that wraps CoreLevelLayerDefinition and returns the LevelLayerDefinition object
     */
    object Factory : WrappingFactory<CoreLevelLayerDefinition, LevelLayerDefinition>(::LevelLayerDefinition)

    /**
     * Parsing sits on the companion so a definition can be built from JSON without an instance.
     * The primary constructor needs a core object, and the secondary one needs all seven field
     * names.
     */
    companion object {
        /**
         * Create a LevelLayerDefinition from [json], or null if the parse fails.
         */
        fun fromJsonOrNull(json: String): LevelLayerDefinition? = try {
            // The core type does the parsing. Any failure here surfaces as a throw, and the catch
            // below turns it into null.
            val coreJson = CoreLevelLayerDefinition.fromJSON(json)
            // The core object is wrapped through Factory. The returned wrapper's field getters
            // then read straight from this core object, so nothing is copied at this point.
            Factory.convertToPublic(coreJson)
        } catch (exception: Throwable) {
            // Every Throwable from parsing or wrapping ends here. Callers get null with no cause
            // and cannot tell which step failed, so null only means no definition could be built.
            null
        }
    }
}
