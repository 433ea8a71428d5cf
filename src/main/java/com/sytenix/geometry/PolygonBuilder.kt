package com.sytenix.geometry

import com.sytenix.internal.jni.CorePolygon
import com.sytenix.internal.jni.CorePolygonBuilder
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A builder used to construct [Polygon] geometries. This class provides a set of methods to add
 * points, segments and parts to the builder, and to construct the final [Polygon] object.
 */
public class PolygonBuilder internal constructor(internal val corePolygonBuilder: CorePolygonBuilder) :
    MultipartBuilder<Polygon>(corePolygonBuilder) {

    /**
     * Creates a new polygon builder from the given [polygon], which may be null.
     */
    public constructor(
        polygon: Polygon?,
        block: PolygonBuilder.() -> Unit = {}
    ) : this(CorePolygonBuilder(polygon?.corePolygon)) {
        // Runs after the core builder has been seeded from polygon, so edits made in block apply
        // on top of that content. A null polygon gives an empty builder.
        block()
    }

    /**
     * Creates a new polygon builder with the given [spatialReference]. If [spatialReference] is null, the builder
     * has no spatial reference.
     */
    public constructor(
        spatialReference: SpatialReference? = null,
        block: PolygonBuilder.() -> Unit = {}
    ) : this(CorePolygonBuilder(spatialReference?.coreSpatialReference)) {
        // Runs after the core builder exists, so block can rely on the spatial reference that was
        // just set.
        block()
    }

    /**
     * Creates a new polygon builder with the given [mutableParts]. The spatial reference of the first part, if any,
     * is used as the spatial reference of the builder, after which all of the parts in [mutableParts] are added to
     * the builder.
     */
    public constructor(
        mutableParts: Iterable<MutablePart>,
        block: PolygonBuilder.() -> Unit = {}
    ) : this(CorePolygonBuilder(mutableParts.firstOrNull()?.spatialReference?.coreSpatialReference)) {
        // The spatial reference comes only from the first part; an empty mutableParts gives a
        // builder with no spatial reference. Parts are appended in iteration order.
        mutableParts.toCollection(parts)
        // Runs after the parts are added, so block sees and can change them.
        block()
    }

    /**
     * Creates a new polygon builder with the given start [points] and an optional [spatialReference]. If
     * [spatialReference] is null, the spatial reference of the first point in [points] is used. All of the points
     * are then added to the builder.
     */
    public constructor(
        points: Iterable<Point>,
        spatialReference: SpatialReference? = null,
        block: PolygonBuilder.() -> Unit = {}
    ) : this(
        CorePolygonBuilder(
            spatialReference?.coreSpatialReference
                ?: points.firstOrNull()?.spatialReference?.coreSpatialReference
        )
    ) {
        // An explicit spatialReference takes precedence over the first point's. If points is empty
        // and spatialReference is null, the builder has no spatial reference.
        points.forEach { addPoint(it) }
        block()
    }

    /**
     * Maps a CorePolygonBuilder to a PolygonBuilder through the internal constructor.
     */
    public object Factory : WrappingFactory<CorePolygonBuilder, PolygonBuilder>(::PolygonBuilder)

    override fun replaceGeometry(polygon: Polygon?) {
        corePolygonBuilder.replaceGeometry(polygon?.corePolygon)
    }

    /**
     * The cast throws ClassCastException if the core builder returns anything other than a
     * CorePolygon, and !! throws if conversion yields null.
     */
    override fun toGeometry(): Polygon =
        Polygon.Factory.convertToPublic(corePolygonBuilder.toGeometry() as CorePolygon)!!

    /**
     * Converts the underlying polygon geometry to a polyline geometry.
     */
    public fun toPolyline(): Polyline = Polyline.Factory.convertToPublic(corePolygonBuilder.toPolyline())!!
}
