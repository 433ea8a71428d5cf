package com.sytenix.geometry

import com.sytenix.internal.jni.CorePoint
import com.sytenix.internal.jni.CorePointBuilder
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The mutable version of a [Point].
 *
 * Because the [Point] class is immutable, you will need to create a [PointBuilder]
 * if you wish to change a [Point].
 *
 * @see Point
 */
public class PointBuilder(
    internal val corePointBuilder: CorePointBuilder,
) : GeometryBuilder<Point>(corePointBuilder) {

    /**
     * The block runs after the core builder exists, so it can change x, y, z or m on the new
     * builder. A null point is passed through to the core as null.
     */
    public constructor(
        point: Point?,
        block: PointBuilder.() -> Unit = {},
    ) : this(
        CorePointBuilder(point?.corePoint)
    ) {
        block.invoke(this)
    }

    /**
     * The block runs after the core builder is created with the given spatial reference. A null
     * reference is passed to the core as null.
     */
    public constructor(
        spatialReference: SpatialReference? = null,
        block: PointBuilder.() -> Unit = {},
    ) : this(
        corePointBuilder = CorePointBuilder(spatialReference?.coreSpatialReference)
    ) {
        block.invoke(this)
    }

    /**
     * Normalizes the X coordinate.
     */
    internal fun normalize() {
        corePointBuilder.normalize()
    }

    /**
     * Normalizes the X coordinate to the span of [envelope].
     */
    internal fun normalize(envelope: Envelope) {
        corePointBuilder.normalizeToEnvelope(
            envelope.coreEnvelope
        )
    }

    /**
     * Normalizes the X coordinate to a value closest to the X coordinate of point [target].
     */
    internal fun normalize(target: Point) {
        corePointBuilder.normalizeToPointClosestTo(
            target.corePoint
        )
    }

    /**
     * Replace the geometry represented by a builder with the [Point]'s geometry.
     *
     * Use this function to re-build a [PointBuilder] with new geometry.
     */
    public override fun replaceGeometry(
        point: Point?
    ) {
        // A null point is passed to the core as null.
        corePointBuilder.replaceGeometry(
            point?.corePoint
        )
    }

    /**
     * Converts the builder to a [Point].
     *
     * @return a [Point] created from the contents of this builder.
     */
    public override fun toGeometry(): Point {
        // The cast throws ClassCastException if the core returns a non-point geometry. The !!
        // throws if the conversion yields null.
        return Point.Factory.convertToPublic(
            corePointBuilder.toGeometry() as CorePoint)!!;
    }

    /**
     * The M value of the point.
     *
     * @see hasM
     */
    public var m: Double
        get() = corePointBuilder.m
        set(value) {
            // Unlike Point.m, this value is never null. Whether it belongs to the geometry depends
            // on hasM.
            corePointBuilder.setM(
                value
            )
        }

    /**
     * The X coordinate of the point.
     */
    public var x: Double
        get() = corePointBuilder.x
        set(value) {
            corePointBuilder.setX(
                value
            )
        }

    /**
     * The Y coordinate of the point.
     */
    public var y: Double
        get() = corePointBuilder.y
        set(value) {
            corePointBuilder.setY(
                value
            )
        }

    /**
     * The Z value of the point.
     *
     * @see hasZ
     */
    public var z: Double
        get() = corePointBuilder.z
        set(value) {
            // Never null, unlike Point.z. Whether it belongs to the geometry depends on hasZ.
            corePointBuilder.setZ(
                value
            )
        }

    /**
     * Offset the position of the point by the amount specified in horizontal (dx) and vertical (dy)
     * directions.
     */
    public fun offsetBy(dx: Double, dy: Double) {
        // Changes only x and y. For example, (1, 2) offset by (3, -1) becomes (4, 1).
        corePointBuilder.offsetBy(dx, dy)
    }

    /**
     * Sets the X and Y coordinates
     *
     * @param x X coordinate of the point
     * @param y Y coordinate of the point
     */
    public fun setXy(x: Double, y: Double) {
        // Sets both coordinates in one core call instead of two separate setter calls.
        corePointBuilder.setXY(x, y);
    }

    /**
     * An object exposing a [WrappingFactory].
     *
     * This is used internally to convert core objects to their corresponding public objects.
     * You should not need to interact with it in normal usage of the API.
     */
    public object Factory :
        WrappingFactory<CorePointBuilder, PointBuilder>(::PointBuilder)
}
