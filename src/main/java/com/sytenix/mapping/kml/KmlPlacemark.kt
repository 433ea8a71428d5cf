package com.sytenix.mapping.kml

import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreKMLPlacemark
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.GeoElement

/**
 * A placemark in which the feature is defined by KML <Placemark> element.
 */
public class KmlPlacemark internal constructor(
    internal val coreKmlPlacemark: CoreKMLPlacemark,
    addToCache: Boolean
) : KmlNode(coreKmlPlacemark), GeoElement {

    /** Creates a placemark with the given [geometry]. */
    public constructor(geometry: KmlGeometry) : this(CoreKMLPlacemark(geometry.coreKmlGeometry), addToCache = true)

    /**
     * The public geometry constructor always passes addToCache = true, so every placemark a caller
     * creates is registered with Factory.
     */
    init {
        if (addToCache) {
            // register this wrapper for its core object
            Factory.cache(coreKmlPlacemark, this)
        }
    }

    private lateinit var _attributes: MutableDictionaryImpl<String, Any>

    /**
     * The attributes of the KML feature.
     */
    override val attributes: Map<String, Any>
        get() {
            // Attributes are converted once, on first read. Later reads return the same
            // dictionary.
            if (!::_attributes.isInitialized) {
                _attributes = coreKmlPlacemark.attributes.convertToPublic()
            }
            return _attributes
        }

    /**
     * The geometry of the KML placemark.
     */
    override var geometry: Geometry?
        get() = Geometry.Factory.convertToPublic(coreKmlPlacemark.geometry)
        set(value) {
            coreKmlPlacemark.geometry = value?.coreGeometry
            // the cached KML geometries no longer match the new geometry
            if (::_kmlGeometries.isInitialized) {
                _kmlGeometries.clearCache()
            }
        }

    /** The graphic type of the placemark. */
    public val graphicType: KmlGraphicType
        get() = KmlGraphicType.Factory.convertToPublic(coreKmlPlacemark.graphicType)

    private lateinit var _kmlGeometries: MutableListImpl<KmlGeometry>

    /**
     * Get the kml geometries of this placemark.
     */
    public val kmlGeometries: List<KmlGeometry>
        get() {
            // Built on first read. The geometry setter clears this list instead of replacing it,
            // so the same list object keeps being returned.
            if (!::_kmlGeometries.isInitialized) {
                _kmlGeometries = coreKmlPlacemark.geometries.convertToPublic<KmlGeometry>()
            }
            return _kmlGeometries
        }

    internal object Factory : WrapperCachingFactory<CoreKMLPlacemark, KmlPlacemark>(::KmlPlacemark)
}
