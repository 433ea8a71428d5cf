/*
 * Wraps a native geo element and builds its public attributes map and geometry lazily on first
 * read, caching each in a backing field. The invalidate methods let callers drop these caches.
 * Invalidating geometry discards the cached object entirely, while invalidating attributes keeps
 * the same map instance and only clears its cache.
 */
package com.sytenix.mapping

import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeoElement

/**
 * The internal implementation of [GeoElement].
 */
internal class GeoElementImpl(internal val coreGeoElement: CoreGeoElement) : GeoElement {

    private var _attributes: MutableDictionaryImpl<String, Any?>? = null
    override val attributes: MutableMap<String, Any?>
        get() = _attributes ?: coreGeoElement.attributes.convertToPublic<String, Any?>().also {
            _attributes = it
        }

    private var _geometry: Geometry? = null
    override val geometry: Geometry?
        get() = _geometry
            ?: Geometry.Factory.convertToPublic(coreGeoElement.geometry).also {
                // If conversion gives null, nothing is cached and every later read converts again.
                _geometry = it
            }

    /**
     * Clear cached attributes.
     */
    fun invalidateAttributes() {
        _attributes?.clearCache()
    }

    /**
     * Clear cached geometry and attributes.
     */
    fun invalidateGeometryAndAttributes() {
        _geometry = null
        invalidateAttributes()
    }
}
