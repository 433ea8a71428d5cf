package com.sytenix.mapping.floor

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreSiteLayerDefinition
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * A class that contains metadata about the fields and layer from the mobile map package that
 * specify a [site][Site].
 */
class SiteLayerDefinition(
    internal val coreSiteLayerDefinition: CoreSiteLayerDefinition
) : JsonSerializable by JsonSerializableImpl(coreSiteLayerDefinition) {

    /**
     * Cached public view of the core unknown JSON, created on first access.
     */
    private var _unknownJson: MutableDictionaryImpl<String, Any?>? = null

    /**
     * Cached public view of the core unsupported JSON, created on first access.
     */
    private var _unsupportedJson: MutableDictionaryImpl<String, Any?>? = null

    /**
     * Creates a SiteLayerDefinition.
     */
    constructor(
        layerId: String,
        nameField: String,
        siteIdField: String
    ) : this(
        CoreSiteLayerDefinition(
            layerId,
            nameField,
            siteIdField
        )
    )

    /**
     * The layer ID at design time that uniquely identifies the layer that has site polygons
     * in the mobile map package.
     */
    val layerId: String
        get() = coreSiteLayerDefinition.layerId

    /**
     * The field set at design time to hold the unique name of the site. All sites in a
     * mobile map package have unique names.
     */
    val nameField: String
        get() = coreSiteLayerDefinition.nameField

    /**
     * The field set at design time to hold unique IDs. All sites in a mobile map package
     * have unique site IDs. The site ID is an alphanumeric value, for example,
     * "AVT-Stadium-34".
     */
    val siteIdField: String
        get() = coreSiteLayerDefinition.siteIdField

    /**
     * The unknown JSON containing properties that are not recognized by the SDK.
     */
    internal val unknownJson: Map<String, Any?>
        get() = _unknownJson ?: coreSiteLayerDefinition.unknownJSON
            .convertToPublic<String, Any?>().also { _unknownJson = it }

    /**
     * The unsupported JSON containing properties that are not currently supported by the SDK.
     */
    internal val unsupportedJson: Map<String, Any?>
        get() = _unsupportedJson ?: coreSiteLayerDefinition.unsupportedJSON
            .convertToPublic<String, Any?>().also { _unsupportedJson = it }

    /**
     * Represents the factory that wraps CoreSiteLayerDefinition and returns the SiteLayerDefinition object
     */
    object Factory : WrappingFactory<CoreSiteLayerDefinition, SiteLayerDefinition>(::SiteLayerDefinition)

    /**
     * This mirrors the level definition's parse path, so a site definition can be built from JSON
     * without first supplying layerId, nameField and siteIdField.
     */
    companion object {
        /**
         * Create a SiteLayerDefinition from [json], or null if the parse fails.
         */
        fun fromJsonOrNull(
            json: String
        ): SiteLayerDefinition? = try {
            // The core type parses the JSON. A failure here throws, and the catch below turns it
            // into null.
            val coreJson = CoreSiteLayerDefinition.fromJSON(json)
            // The wrapper built by Factory reads every property from this core object.
            Factory.convertToPublic(coreJson)
        } catch (exception: Throwable) {
            // Any Throwable from either step yields null, so the cause of a failed parse is not
            // available to callers.
            null
        }
    }
}
