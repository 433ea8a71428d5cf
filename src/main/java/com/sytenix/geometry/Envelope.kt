package com.sytenix.geometry

import com.sytenix.internal.jni.CoreEnvelope
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A minimum bounding envelope of some geometry or a set of geometries.
 *
 * @property center its center point.
 * @property depth its depth.
 * @property height its height.
 * @property mMax its maximum M value.
 * @property mMin its minimum M value.
 * @property width its width.
 * @property xMax its maximum X value.
 * @property xMin its minimum X value.
 * @property yMax its maximum Y value.
 * @property yMin its minimum Y value.
 * @property zMax its maximum Z value.
 * @property zMin its minimum Z value.
 */
public class Envelope internal constructor(
    internal val coreEnvelope: CoreEnvelope
) : Geometry(coreEnvelope) {

    /**
     * Constructs an Envelope with a minimum and a maximum point.
     *
     * @param min the minimum point of the envelope
     * @param max the maximum point of the envelope
     */
    public constructor(min: Point, max: Point) : this(CoreEnvelope(min.corePoint, max.corePoint))

    /**
     * Constructs an Envelope from its coordinate ranges and an optional spatial reference.
     *
     * @param xMin the min x coordinate
     * @param yMin the min y coordinate
     * @param xMax the max x coordinate
     * @param yMax the max y coordinate
     * @param zMin the min z coordinate
     * @param zMax the max z coordinate
     * @param mMin the min m coordinate
     * @param mMax the max m coordinate
     * @param spatialReference the spatial reference that defines the coordinate system of the envelope.
     */
    public constructor(
        xMin: Double,
        yMin: Double,
        xMax: Double,
        yMax: Double,
        zMin: Double? = null,
        zMax: Double? = null,
        mMin: Double? = null,
        mMax: Double? = null,
        spatialReference: SpatialReference? = null
    ) : this(createCoreEnvelope(xMin, yMin, xMax, yMax, zMin, zMax, mMin, mMax, spatialReference))

    /**
     * Constructs an Envelope given a center point and the extent in x and y and
     * optionally z dimensions.
     *
     * @param center the center of the envelope
     * @param width the width of the envelope in the x dimension
     * @param height the height of the envelope in the y dimension
     * @param depth the depth of the envelope in the z dimension
     */
    public constructor(
        center: Point,
        width: Double,
        height: Double,
        depth: Double? = null
    ) : this(createCoreEnvelope(center, width, height, depth)) {
        // Caches the caller's point, so center returns this same object and is not rebuilt from
        // the core center.
        this._center = center
    }

    /**
     * Stays null until the center constructor sets it or the first read of center fills it.
     */
    private var _center: Point? = null

    public val center: Point
        get() {
            // The first read converts the core center and stores it. Later reads return that same
            // Point.
            return if (_center != null) {
                // If center has been cached, return it
                _center!!
            } else {
                // If center hasn't been cached, cast it and cache it
                (Point.Factory.convertToPublic(coreEnvelope.center) as Point).also {
                    _center = it
                }
            }
        }

    /**
     * Null when the envelope has no z values, whatever the core depth holds.
     */
    public val depth: Double?
        get() = if (hasZ) coreEnvelope.depth else null

    public val height: Double
        get() = coreEnvelope.height

    /**
     * M bounds are null unless hasM is true. mMin follows the same rule.
     */
    public val mMax: Double?
        get() = if (hasM) coreEnvelope.mMax else null

    public val mMin: Double?
        get() = if (hasM) coreEnvelope.mMin else null

    public val width: Double
        get() = coreEnvelope.width

    public val xMax: Double
        get() = coreEnvelope.xMax

    public val xMin: Double
        get() = coreEnvelope.xMin

    public val yMax: Double
        get() = coreEnvelope.yMax

    public val yMin: Double
        get() = coreEnvelope.yMin

    /**
     * Z bounds are null unless hasZ is true. zMin follows the same rule.
     */
    public val zMax: Double?
        get() = if (hasZ) coreEnvelope.zMax else null

    public val zMin: Double?
        get() = if (hasZ) coreEnvelope.zMin else null

    /**
     * Wraps an existing core envelope through the internal constructor, so _center starts null and
     * center is read from the core.
     */
    public object Factory :
        WrappingFactory<CoreEnvelope, Envelope>(::Envelope)

    /**
     * Lists only ranges whose two ends are both numbers. With xMin 1.0, xMax 3.0, NaN y values and
     * no spatial reference, the result is "xRange: 1.0..3.0". If every part is skipped, the result
     * is an empty string.
     */
    override fun toString(): String {
        val str = mutableListOf<String>()
        if (!xMin.isNaN() && !xMax.isNaN()) {
            str.add("xRange: $xMin..$xMax")
        }
        if (!yMin.isNaN() && !yMax.isNaN()) {
            str.add("yRange: $yMin..$yMax")
        }
        /**
         * Local copies let the custom getters' nullable results be smart-cast in the check below.
         */
        val zMin = zMin
        val zMax = zMax
        if (zMin != null && zMax != null && !zMin.isNaN() && !zMax.isNaN()) {
            str.add("zRange: $zMin..$zMax")
        }
        val mMin = mMin
        val mMax = mMax
        if (mMin != null && mMax != null && !mMin.isNaN() && !mMax.isNaN()) {
            str.add("mRange: $mMin..$mMax")
        }
        if (spatialReference != null) {
            str.add("spatialReference: $spatialReference")
        }

        return str.joinToString(separator = ", ")
    }

    internal companion object {
        private fun createCoreEnvelope(
            center: Point,
            width: Double,
            height: Double,
            depth: Double? = null
        ): CoreEnvelope {
            // A null depth selects the two-dimensional core constructor.
            return if (depth != null) {
                CoreEnvelope(center.corePoint, width, height, depth)
            } else {
                CoreEnvelope(center.corePoint, width, height)
            }
        }

        @Suppress("LongParameterList")
        private fun createCoreEnvelope(
            xMin: Double,
            yMin: Double,
            xMax: Double,
            yMax: Double,
            zMin: Double? = null,
            zMax: Double? = null,
            mMin: Double? = null,
            mMax: Double? = null,
            spatialReference: SpatialReference? = null
        ): CoreEnvelope {
            // The order matters. Full z and m ranges are checked first, then z alone, then m
            // alone. A half-given pair is ignored. For example, zMin 0.0 with zMax null, plus mMin
            // 1.0 and mMax 2.0, gives an M-only envelope.
            return when {
                zMin != null && zMax != null && mMin != null && mMax != null ->
                    CoreEnvelope.createWithZMSpatialReference(
                        xMin, yMin, xMax, yMax, zMin, zMax, mMin, mMax, spatialReference?.coreSpatialReference
                    )
                zMin != null && zMax != null -> CoreEnvelope(
                    xMin, yMin, xMax, yMax, zMin, zMax, spatialReference?.coreSpatialReference
                )
                mMin != null && mMax != null ->
                    CoreEnvelope.createWithMSpatialReference(
                        xMin, yMin, xMax, yMax, mMin, mMax, spatialReference?.coreSpatialReference
                    )
                else -> CoreEnvelope(xMin, yMin, xMax, yMax, spatialReference?.coreSpatialReference)
            }
        }
    }
}
