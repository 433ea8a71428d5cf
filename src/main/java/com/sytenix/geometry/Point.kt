package com.sytenix.geometry

import com.sytenix.internal.jni.CorePoint
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A [Point] object is a simple geometry composed of a single X,Y coordinate.
 *
 * When a [Point] contains Z and M values, these refer to the geographic elevation and user-defined
 * measure values of the underlying [Point]. When [hasZ] or [hasM] is false, [z] or [m] returns `null`.
 */
public class Point(
    internal val corePoint: CorePoint,
) : Geometry(corePoint) {

    public constructor(
        x: Double,
        y: Double,
        z: Double,
        spatialReference: SpatialReference? = null,
    ) : this(
        CorePoint(x, y, z, spatialReference?.coreSpatialReference)
    ) {
        // Keeps the caller's SpatialReference instance. The z/m constructor below never sets this.
        _spatialReference = spatialReference
    }

    public constructor(
        x: Double,
        y: Double,
        spatialReference: SpatialReference? = null,
    ) : this(
        CorePoint(x, y, spatialReference?.coreSpatialReference)
    ) {
        _spatialReference = spatialReference
    }

    /**
     * Only this constructor can carry an M value. Passing null for z or m leaves that value out of
     * the point.
     */
    public constructor(
        x: Double,
        y: Double,
        z: Double? = null,
        m: Double? = null,
        spatialReference: SpatialReference? = null
    ) : this(
        createCorePoint(x, y, z, m, spatialReference)
    )

    /**
     * The M value of the point if [hasM] is `true`, or `null` if the point does not contain M values.
     */
    public val m: Double?
        get() = if (hasM) corePoint.m else null

    /**
     * The X coordinate of the point.
     */
    public val x: Double
        get() = corePoint.x

    /**
     * The Y coordinate of the point.
     */
    public val y: Double
        get() = corePoint.y

    /**
     * The Z value of the point if [hasZ] is `true`, or `null` if the point does not contain Z values.
     */
    public val z: Double?
        get() = if (hasZ) corePoint.z else null

    /**
     * An object exposing a [WrappingFactory].
     *
     * This is used internally to convert core objects to their corresponding public objects.
     * You should not need to interact with it in normal usage of the API.
     */
    public object Factory : WrappingFactory<CorePoint, Point>(::Point)

    internal companion object {
        /**
         * Creates a [CorePoint], including Z and/or M values when they are given.
         */
        internal fun createCorePoint(
            x: Double,
            y: Double,
            z: Double? = null,
            m: Double? = null,
            spatialReference: SpatialReference? = null,
        ): CorePoint {
            // The case with both values must be tested first. Otherwise the m != null branch would
            // take a point with z and m and drop z. For example, z = 5.0 and m = 2.0 gives a ZM
            // point, while z = null and m = 2.0 gives an M-only point.
            return when {
                (z != null && m != null) ->
                    CorePoint.createWithZMSpatialReference(x, y, z, m, spatialReference?.coreSpatialReference)

                m != null -> CorePoint.createWithMSpatialReference(x, y, m, spatialReference?.coreSpatialReference)

                z != null -> CorePoint(x, y, z, spatialReference?.coreSpatialReference)

                else -> CorePoint(x, y, spatialReference?.coreSpatialReference)
            }
        }
    }
}
