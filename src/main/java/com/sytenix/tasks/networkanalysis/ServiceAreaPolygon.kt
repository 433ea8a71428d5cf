/*
 * Wraps a core service area polygon. The impedance cutoffs are read straight from the core object
 * on each access, while the geometry is converted once and then cached.
 */
package com.sytenix.tasks.networkanalysis

import com.sytenix.geometry.Polygon
import com.sytenix.internal.jni.CoreServiceAreaPolygon
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A resulting polygon describing the network service area reachable from a facility between
 * [fromImpedanceCutoff] and [toImpedanceCutoff].
 */
public class ServiceAreaPolygon internal constructor(
    internal val coreServiceAreaPolygon : CoreServiceAreaPolygon
) {

    public val fromImpedanceCutoff: Double
        get() = coreServiceAreaPolygon.fromImpedanceCutoff

    /**
     * The cache stays null until geometry is first read. After that, the same Polygon wrapper is
     * returned each time.
     */
    private var _geometry: Polygon? = null

    /**
     * The non-null assertion throws if conversion of the core geometry yields null.
     */
    public val geometry: Polygon
        get() = _geometry
            ?: Polygon.Factory.convertToPublic(coreServiceAreaPolygon.geometry)!!.also { _geometry = it }

    public val toImpedanceCutoff: Double
        get() = coreServiceAreaPolygon.toImpedanceCutoff

    /**
     * Builds public wrappers from core polygons through the constructor.
     */
    internal object Factory : WrappingFactory<CoreServiceAreaPolygon, ServiceAreaPolygon>(::ServiceAreaPolygon)
}
