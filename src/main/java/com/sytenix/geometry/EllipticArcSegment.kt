package com.sytenix.geometry

import com.sytenix.internal.jni.CoreEllipticArcSegment
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The basic properties of an elliptic arc segment
 */
public class EllipticArcSegment internal constructor(
    internal val coreEllipticArcSegment: CoreEllipticArcSegment,
) : Segment(coreEllipticArcSegment) {

    /**
     * Create an elliptic arc segment from a center point and other geometric parameters
     *
     * @param centerPoint the center point of the ellipse.
     * @param rotationAngle the rotation angle (in degrees) of the ellipse. The rotation
     * angle represents the angle between the major axis of the ellipse and the x-axis.
     * @param semiMajorAxis the length of the major semi axis of the ellipse.
     * @param minorMajorRatio ratio of the minor semi axis to the major semi axis of the ellipse.
     * @param startAngle the start angle (in degrees) of the segment.
     * @param centralAngle the central angle (in degrees) of the segment, a positive value represents
     * the counter-clockwise direction and a negative value represents the clockwise direction.
     * @param spatialReference the associated spatial reference.
     */
    public constructor(
        centerPoint: Point,
        rotationAngle: Double,
        semiMajorAxis: Double,
        minorMajorRatio: Double,
        startAngle: Double,
        centralAngle: Double,
        spatialReference: SpatialReference? = null
    ) : this(
        CoreEllipticArcSegment(
            centerPoint.corePoint,
            rotationAngle,
            semiMajorAxis,
            minorMajorRatio,
            startAngle,
            centralAngle,
            spatialReference?.coreSpatialReference
        )
    ) {
        // Only the center point and spatial reference come from the arguments here. Start and end
        // points are not given to this constructor, so their first read converts them from the
        // core segment.
        _centerPoint = centerPoint
        _spatialReference = spatialReference
    }

    /**
     * Create an elliptic arc segment from start point, end point, and other geometric parameters.
     *
     * @param startPoint the start point of the segment.
     * @param endPoint the end point of the segment.
     * @param rotationAngle the rotation angle (in degrees) of the ellipse. The rotation
     * angle represents the angle between the major axis of the ellipse and the x-axis.
     * @param isMinor True to use the minor elliptic arc; false to use the major elliptic arc
     * @param isCounterClockwise True to use the counter-clockwise elliptic arc; false to use the
     * clock-wise arc.
     * @param semiMajorAxis the length of the major semi axis of the ellipse.
     * @param minorMajorRatio the ratio of the minor semi axis to the major semi axis of the ellipse.
     * @param spatialReference the associated spatial reference.
     */
    public constructor(
        startPoint: Point,
        endPoint: Point,
        rotationAngle: Double,
        isMinor: Boolean,
        isCounterClockwise: Boolean,
        semiMajorAxis: Double,
        minorMajorRatio: Double,
        spatialReference: SpatialReference? = null
    ) : this(
        CoreEllipticArcSegment(
            startPoint.corePoint,
            endPoint.corePoint,
            rotationAngle,
            isMinor,
            isCounterClockwise,
            semiMajorAxis,
            minorMajorRatio,
            spatialReference?.coreSpatialReference
        )
    ) {
        // Start and end points come from the arguments. The center is not an argument, so
        // centerPoint converts it from the core segment on first read.
        _startPoint = startPoint
        _endPoint = endPoint
        _spatialReference = spatialReference
    }

    /**
     * Empty after the start/end constructor and after Factory wrapping, and filled by the getter
     * below on first read.
     */
    private lateinit var _centerPoint: Point

    /**
     * The center point of the ellipse.
     */
    public val centerPoint: Point
        get() = if (::_centerPoint.isInitialized) _centerPoint
        else Point.Factory.convertToPublic(coreEllipticArcSegment.centerPoint)!!
            .also { _centerPoint = it }

    /**
     * The central angle (in degrees) of the segment. A positive value represents
     * the counter-clockwise direction and a negative value represents the clockwise
     * direction.
     */
    public val centralAngle: Double
        get() = coreEllipticArcSegment.centralAngle

    /**
     * The end angle (in degrees) of the segment.
     */
    public val endAngle: Double
        get() = coreEllipticArcSegment.endAngle

    /**
     * The ratio of minor semi axis to major semi axis of the ellipse.
     */
    public val minorMajorRatio: Double
        get() = coreEllipticArcSegment.minorMajorRatio

    /**
     * The rotation angle (in degrees) of the ellipse. The rotation
     * angle represents the angle between the major axis of the ellipse and the x-axis.
     */
    public val rotationAngle: Double
        get() = coreEllipticArcSegment.rotationAngle

    /**
     * Gets the length of the major semi axis of the ellipse.
     * A circular arc is considered a special type of ellipse.
     */
    public val semiMajorAxis: Double
        get() = coreEllipticArcSegment.semiMajorAxis

    /**
     * Gets the length of the minor semi axis of the ellipse.
     * A circular arc is considered a special type of ellipse.
     */
    public val semiMinorAxis: Double
        get() = coreEllipticArcSegment.semiMinorAxis

    /**
     * Gets the start angle (in degrees) of the segment.
     */
    public val startAngle: Double
        get() = coreEllipticArcSegment.startAngle

    /**
     * Gets a Boolean value indicating whether this [EllipticArcSegment] is circular.
     */
    public val isCircular: Boolean
        get() = coreEllipticArcSegment.isCircular

    /**
     * Indicates whether the elliptic arc segment uses counter-clockwise path.
     *
     * @return `true` if the elliptic arc segment uses counter-clockwise path.
     * Otherwise, the segment uses clockwise path.
     */
    public val isCounterClockwise: Boolean
        get() = coreEllipticArcSegment.isCounterClockwise

    /**
     * Wraps a core segment through the internal constructor, so no point or spatial reference is
     * cached until first read.
     */
    public object Factory : WrappingFactory<CoreEllipticArcSegment, EllipticArcSegment>(
        ::EllipticArcSegment
    )

    public companion object {
        /**
         * Builds a circular arc in the core. The sign of centralAngle gives the direction, as in
         * the primary constructor: startAngle 0 with centralAngle 90 sweeps a quarter turn
         * counter-clockwise, and -90 sweeps it clockwise.
         */
        public fun createCircularEllipticArc(
            centerPoint: Point,
            radius: Double,
            startAngle: Double,
            centralAngle: Double,
            spatialReference: SpatialReference? = null
        ): EllipticArcSegment {
            // The result is wrapped from the core object, so centerPoint is converted from the
            // core rather than reusing the argument. If the core returns null, !! throws
            // NullPointerException.
            return Factory.convertToPublic(
                CoreEllipticArcSegment.createCircularEllipticArcWithCenterRadiusAndAngles(
                    centerPoint.corePoint,
                    radius,
                    startAngle,
                    centralAngle,
                    spatialReference?.coreSpatialReference)
            )!!
        }

        /**
         * Three points fix a single circle. The interior point chooses which of the two arcs
         * between start and end is kept.
         */
        public fun createCircularEllipticArc(
            startPoint: Point,
            endPoint: Point,
            interiorPoint: Point,
            spatialReference: SpatialReference? = null
        ): EllipticArcSegment {
            // The result is wrapped from the core object, so none of the argument points are
            // cached. If the core returns null, !! throws NullPointerException.
            return Factory.convertToPublic(CoreEllipticArcSegment.createCircularEllipticArcWithStartEndAndInterior(
                startPoint.corePoint,
                endPoint.corePoint,
                interiorPoint.corePoint,
                spatialReference?.coreSpatialReference)
            )!!
        }
    }
}
