package com.sytenix.mapping.floor

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeoModelFloorDefinition
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import com.sytenix.internal.collections.MutableDictionaryImpl

/**
Represents geometric model-specific indoor floor metadata, made of facility, level and optional site layer definitions.

@see FloorManager

@see LayerFloorDefinition
 */
public class GeoModelFloorDefinition internal constructor(

    internal val coreGeoModelFloorDefinition: CoreGeoModelFloorDefinition,

) : JsonSerializable by JsonSerializableImpl(coreGeoModelFloorDefinition) {

    /**
     * Metadata defining facility data.
     */
    public val facilityLayerDefinition: FacilityLayerDefinition
        get() = _facilityLayerDefinition
            ?: FacilityLayerDefinition.Factory.convertToPublic(coreGeoModelFloorDefinition.getFacilityLayerDefinition())!!
            .also { _facilityLayerDefinition = it }
    /**
     * The !! means a null facility definition from the core throws NullPointerException on the
     * first read. A non-null result is kept for later reads.
     */
    private var _facilityLayerDefinition: FacilityLayerDefinition? = null

    /**
     * Metadata defining level data.
     */
    public val levelLayerDefinition: LevelLayerDefinition
        get() = _levelLayerDefinition
            ?: LevelLayerDefinition.Factory.convertToPublic(coreGeoModelFloorDefinition.getLevelLayerDefinition())!!
            .also { _levelLayerDefinition = it }
    /**
     * The same !! rule applies to the level definition: a null from the core throws on read.
     */
    private var _levelLayerDefinition: LevelLayerDefinition? = null

    /**
     * Metadata defining site data, or null if there is none.
     */
    public val siteLayerDefinition: SiteLayerDefinition?
        get() = _siteLayerDefinition
            ?: SiteLayerDefinition.Factory.convertToPublic(coreGeoModelFloorDefinition.getSiteLayerDefinition())
            .also { _siteLayerDefinition = it }
    /**
     * The site definition may be null. A null result is not cached because ?: treats it as unset,
     * so each read asks the core again.
     */
    private var _siteLayerDefinition: SiteLayerDefinition? = null

    /**
     * Returns the unknown JSON properties of the definition.
     */
    internal val unknownJson: Map<String, Any>
        get() = _unknownJson
            ?: coreGeoModelFloorDefinition.getUnknownJSON().convertToPublic<String, Any>()
            .also { _unknownJson = it }
    /**
     * Converted once and kept, so later reads return the same map rather than a fresh copy from
     * the core.
     */
    private var _unknownJson: MutableDictionaryImpl<String, Any>? = null

    /**
     * Returns the unsupported JSON properties of the definition.
     */
    internal val unsupportedJson: Map<String, Any>
        get() = _unsupportedJson
            ?: coreGeoModelFloorDefinition.getUnsupportedJSON().convertToPublic<String, Any>()
            .also { _unsupportedJson = it }
    /**
     * Converted once and kept, the same as unknownJson.
     */
    private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null

    /**
     * Create a GeoModelFloorDefinition object from facility, level and site layer definitions.
     * The siteLayerDefinition may be null.
     */
    public constructor(
        facilityLayerDefinition: FacilityLayerDefinition,
        levelLayerDefinition: LevelLayerDefinition,
        siteLayerDefinition: SiteLayerDefinition?
    ) : this(
        CoreGeoModelFloorDefinition(
            facilityLayerDefinition.coreFacilityLayerDefinition,
            levelLayerDefinition.coreLevelLayerDefinition,
            siteLayerDefinition?.coreSiteLayerDefinition
        )
    ) {
        // Seeds the caches with the caller's wrappers, so the getters return these same instances
        // instead of new wrappers over the core objects.
        _facilityLayerDefinition = facilityLayerDefinition
        _levelLayerDefinition = levelLayerDefinition
        _siteLayerDefinition = siteLayerDefinition
    }

    public companion object {

        /**
         * Creates a GeoModelFloorDefinition object from the given JSON string, or null if that fails.
         */
        public fun fromJsonOrNull(json: String): GeoModelFloorDefinition? {
            // Any Throwable from parsing or wrapping becomes null, so callers can't tell one
            // failure from another.
            return try {
                Factory.convertToPublic(CoreGeoModelFloorDefinition.fromJSON(json))
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * Creates [GeoModelFloorDefinition] wrappers from core objects.
     */
    internal object Factory : WrappingFactory<CoreGeoModelFloorDefinition, GeoModelFloorDefinition>(
        ::GeoModelFloorDefinition
    )
}
