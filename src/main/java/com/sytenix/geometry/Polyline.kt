package com.sytenix.geometry

import com.sytenix.internal.jni.CorePolyline
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Describes a multipart path for segments and paths. A polyline is composed of one or more continuous paths.
 */
public class Polyline internal constructor(internal val corePolyline: CorePolyline) : Multipart(corePolyline) {

    /**
     * Create a new instance of Polyline using the given [mutableParts] and the spatial reference of the first part.
     */
    public constructor(mutableParts: Iterable<MutablePart>) : this(
        PolylineBuilder(mutableParts).toGeometry().corePolyline
    )

    /**
     * Create a new instance of Polyline using the given [points] and an optional [spatialReference].
     *
     * If [spatialReference] is provided, the Polyline will have the same spatial reference as the one provided.
     * If null, the polyline will have the same spatial reference as the first point in the [points] list. If the
     * first point's spatial reference is also null, the polyline will have no spatial reference.
     */
    public constructor(
        points: Iterable<Point>,
        spatialReference: SpatialReference? = null
    ) : this(PolylineBuilder(points, spatialReference).toGeometry().corePolyline)

    /**
     * Wraps a CorePolyline in a public Polyline through the internal constructor.
     * Polygon.toPolyline, PolygonBuilder.toPolyline and PolylineBuilder.toGeometry apply !! to
     * convertToPublic, so a null result there throws NullPointerException.
     */
    public object Factory : WrappingFactory<CorePolyline, Polyline>(::Polyline)
}
