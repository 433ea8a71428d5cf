package com.sytenix.data

import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreFeature
import com.sytenix.mapping.GeoElement

/**
 * Represents any object that has a location and a set of attributes.
 */
public sealed class Feature(
    internal val coreFeature: CoreFeature,
    addToCache: Boolean,
) : GeoElement {
    /**
     * Registers this wrapper against its core feature, so later conversions of the same core
     * feature can return this instance. This only happens when the caller passes addToCache.
     */
    init {
        if (addToCache) {
            Factory.cache(coreFeature, this)
        }
    }

    private var _attributes: MutableDictionaryImpl<String, Any?>? = null

    public override val attributes: MutableMap<String, Any?>
        get() = _attributes ?: coreFeature.attributes.convertToPublic<String, Any?>().also {
            _attributes = it
        }

    /**
     * The feature table that owns the feature.
     */
    public val featureTable: FeatureTable?
        get() = FeatureTable.Factory.convertToPublic(coreFeature.featureTable)

    private var _geometry: Geometry? = null

    /**
     * Reads are served from the cached wrapper once it has been built. Writes update both the
     * cache and the core feature, and assigning null clears the core geometry as well.
     */
    public override var geometry: Geometry?
        get() = _geometry ?: Geometry.Factory.convertToPublic(coreFeature.geometry).also {
            _geometry = it
        }
        set(value) {
            _geometry = value
            coreFeature.geometry = value?.coreGeometry
        }

    /**
     * The object type of the feature.
     *
     * This property is used especially to differentiate between features and objects.
     */
    internal val objectType: FeatureObjectType
        get() = FeatureObjectType.Factory.convertToPublic(coreFeature.objectType)

    /**
     * Indicates if the feature is already added in a feature table.
     */
    internal val isAddedToTable: Boolean
        get() = coreFeature.isAddedToTable

    /**
     * Refreshes the feature and clears the cached geometry and attribute data.
     */
    public fun refresh(): Boolean {
        // The core refresh runs before the cached data is invalidated. Reads after this call then
        // rebuild from the refreshed core data.
        val result = coreFeature.refresh()
        invalidateGeometryAndAttributes()
        return result
    }

    /**
     * Invalidate the cached attribute data so that trying to retrieve attribute data by key
     * returns up-to-date data.
     */
    internal fun invalidateAttributes() {
        // The map object is kept and only its cache is cleared. A reference to attributes taken
        // earlier is therefore still the same instance.
        _attributes?.clearCache()
    }

    /**
     * Invalidate the cached geometry and attribute data so that trying to retrieve geometry
     * returns up-to-date data.
     */
    internal fun invalidateGeometryAndAttributes() {
        // Unlike attributes, the geometry wrapper is dropped entirely. The next read converts it
        // again from the core feature.
        _geometry = null
        invalidateAttributes()
    }

    internal object Factory : FeatureFactory()
}
