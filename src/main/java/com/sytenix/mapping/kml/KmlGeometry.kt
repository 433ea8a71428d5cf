package com.sytenix.mapping.kml

import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreKMLGeometry
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The base geometry of a KML geometry.
 */
public class KmlGeometry {

    /**
     * Holds the public Geometry once it is known, so every read of geometry returns the same
     * instance instead of converting the core geometry again.
     */
    private var _geometry: Geometry? = null

    internal val coreKmlGeometry: CoreKMLGeometry

    /**
     * Creates a KmlGeometry with a [geometry], [altitudeMode], [isExtruded], and [isTessellated].
     */
    public constructor(
        geometry: Geometry,
        altitudeMode: KmlAltitudeMode,
        isExtruded: Boolean = false,
        isTessellated: Boolean = false
    ) : this(
        CoreKMLGeometry(geometry.coreGeometry, altitudeMode.coreKmlAltitudeMode, isExtruded, isTessellated)
    ) {
        // Keeps the caller's own object so the getter returns it rather than a new conversion of
        // the core geometry.
        _geometry = geometry
    }

    /**
     * Creates a KmlGeometry with the corresponding [CoreKMLGeometry].
     */
    internal constructor(coreKmlGeometry: CoreKMLGeometry) {
        this.coreKmlGeometry = coreKmlGeometry
    }

    /**
     * The KML altitude mode.
     */
    public val altitudeMode: KmlAltitudeMode
        get() = KmlAltitudeMode.Factory.convertToPublic(coreKmlGeometry.altitudeMode)

    /**
     * The ArcGIS geometry of this KML geometry. The geometry may be internally cached.
     */
    public val geometry: Geometry
        get() {
            _geometry?.let {
                return it
            }
            // Converts at most once per wrapper, then caches the result. The !! throws
            // NullPointerException if the conversion yields null.
            return Geometry.Factory.convertToPublic(coreKmlGeometry.geometry)!!.also {
                _geometry = it
            }
        }

    /**
     * The KML geometry type.
     */
    public val type: KmlGeometryType
        get() = KmlGeometryType.Factory.convertToPublic(coreKmlGeometry.type)

    /**
     * Defines whether the KML geometry is extruded (true) or not (false).
     */
    public val isExtruded: Boolean
        get() = coreKmlGeometry.isExtruded

    /**
     * Defines whether the KML geometry is tessellated (true) or not (false).
     */
    public val isTessellated: Boolean
        get() = coreKmlGeometry.isTessellated

    /**
     * Wraps through the internal constructor, so a wrapper built this way starts with no cached
     * geometry.
     */
    internal object Factory : WrappingFactory<CoreKMLGeometry, KmlGeometry>(
        ::KmlGeometry
    )
}

/**
 * Converts this KmlGeometry into a CoreElement with the corresponding type.
 */
internal val KmlGeometry.coreElementForKmlGeometry: CoreElement
    get() = CoreElement.fromKMLGeometry(coreKmlGeometry)
