package com.sytenix.geometry

import com.sytenix.internal.jni.CorePolygon
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Describes a multipart region. Regions are areal geometries composed of closed rings that
 * enclose areas. Regions may be concave and have holes. Regions can consist of multiple rings,
 * some of which may contain others (holes).
 */
public class Polygon internal constructor(
    internal val corePolygon: CorePolygon
) : Multipart(corePolygon) {
    
    /**
     * Creates a new polygon using [mutableParts]. The spatial reference of the first part is used.
     */
    public constructor(mutableParts: Iterable<MutablePart>) : this(
        PolygonBuilder(mutableParts).toGeometry().corePolygon
    )

    /**
     * Creates a new polygon using [points] and an optional [spatialReference].
     */
    public constructor(
        points: Iterable<Point>,
        spatialReference: SpatialReference? = null
    ) : this(PolygonBuilder(points, spatialReference).toGeometry().corePolygon)

    /**
     * Wraps a CorePolygon in a public Polygon through the internal constructor. toPolyline and
     * PolygonBuilder.toGeometry apply !! to convertToPublic, so a null result there throws
     * NullPointerException rather than returning null.
     */
    public object Factory : WrappingFactory<CorePolygon, Polygon>(::Polygon)

    /**
     * Converts this polygon to polyline geometry.
     */
    public fun toPolyline(): Polyline =
        Polyline.Factory.convertToPublic(corePolygon.toPolyline())!!
}
