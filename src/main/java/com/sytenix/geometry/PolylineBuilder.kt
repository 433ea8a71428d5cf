package com.sytenix.geometry

import com.sytenix.internal.jni.CorePolyline
import com.sytenix.internal.jni.CorePolylineBuilder
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A builder used to construct [Polyline] geometries. This class provides a set of methods to add points, segments and
 * parts to the builder, and to construct the final [Polyline] object.
 */
public class PolylineBuilder internal constructor(internal val corePolylineBuilder: CorePolylineBuilder) :
    MultipartBuilder<Polyline>(corePolylineBuilder) {

    /**
     * Create a new instance of PolylineBuilder with the given [polyline], which may be null. If polyline is not null,
     * the builder is based on it.
     */
    public constructor(
        polyline: Polyline?,
        block: PolylineBuilder.() -> Unit = {}
    ) : this(CorePolylineBuilder(polyline?.corePolyline)) {
        // Runs after the core builder has been seeded from polyline, so block edits that content.
        // A null polyline gives an empty builder.
        block()
    }

    /**
     * Create a new polyline builder with the given [spatialReference]. If [spatialReference] is null, the builder
     * has no spatial reference.
     */
    public constructor(
        spatialReference: SpatialReference? = null,
        block: PolylineBuilder.() -> Unit = {}
    ) : this(CorePolylineBuilder(spatialReference?.coreSpatialReference)) {
        block()
    }

    /**
     * Create a new polyline builder with the given [mutableParts]. The spatial reference of the first part, if any,
     * is used as the spatial reference of the builder, after which all of the parts in [mutableParts] are added to
     * the builder.
     */
    public constructor(
        mutableParts: Iterable<MutablePart>,
        block: PolylineBuilder.() -> Unit = {}
    ) : this(CorePolylineBuilder(mutableParts.firstOrNull()?.spatialReference?.coreSpatialReference)) {
        // Only the first part sets the spatial reference; an empty mutableParts gives none. Parts
        // are appended in iteration order.
        mutableParts.toCollection(parts)
        // Runs after the parts are added, so block sees and can change them.
        block()
    }

    /**
     * Create a new polyline builder with the given start [points] and an optional [spatialReference]. If
     * [spatialReference] is null, the spatial reference of the first point in [points] is used. All of the points
     * are then added to the builder.
     */
    public constructor(
        points: Iterable<Point>,
        spatialReference: SpatialReference? = null,
        block: PolylineBuilder.() -> Unit = {}
    ) : this(
        CorePolylineBuilder(
            spatialReference?.coreSpatialReference
                ?: points.firstOrNull()?.spatialReference?.coreSpatialReference
        )
    ) {
        // An explicit spatialReference takes precedence over the first point's. Empty points with
        // a null spatialReference gives no spatial reference.
        points.forEach { addPoint(it) }
        block()
    }

    public object Factory : WrappingFactory<CorePolylineBuilder, PolylineBuilder>(::PolylineBuilder)

    override fun replaceGeometry(polyline: Polyline?) {
        corePolylineBuilder.replaceGeometry(polyline?.corePolyline)
    }

    /**
     * The cast throws ClassCastException for a non-CorePolyline result, and !! throws if
     * conversion yields null.
     */
    override fun toGeometry(): Polyline =
        Polyline.Factory.convertToPublic(corePolylineBuilder.toGeometry() as CorePolyline)!!
}
