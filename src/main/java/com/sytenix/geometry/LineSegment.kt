package com.sytenix.geometry

import com.sytenix.internal.jni.CoreLineSegment
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A line segment defined by two endpoints which are represented by [Points][Point].
 */
public class LineSegment: Segment {

    /**
     * Creates a line segment based on the given [startPoint], [endPoint], and optional [spatialReference].
     *
     * @param startPoint start point for a line segment
     * @param endPoint end point for a line segment
     * @param spatialReference Specifies the spatial reference for the line segment. If a Line instance has multiple segments,
     * they must all use the same spatial reference. If the spatial reference isn't specified here, it must be
     * specified by the containing Line instance.
     */
    public constructor(
        startPoint : Point,
        endPoint: Point,
        spatialReference: SpatialReference? = null) :

            this(coreLineSegment = CoreLineSegment(
                startPoint.corePoint,
                endPoint.corePoint,
                spatialReference?.coreSpatialReference
            )) {
                // These fields are assigned in the constructor body, which runs only after the
                // delegated constructor has built the core segment from the same points.
                this@LineSegment._startPoint = startPoint
                this@LineSegment._endPoint = endPoint
                this@LineSegment._spatialReference = spatialReference
            }

    /**
     * Creates a line segment based on the given X and Y coordinates of the start and end point, and optional [spatialReference].
     *
     * @param xStart the x-coordinate of the start point for the line segment
     * @param yStart the y-coordinate of the start point for the line segment
     * @param xEnd the x-coordinate of the end point for the line segment
     * @param yEnd the y-coordinate of the end point for the line segment
     * @param spatialReference Specifies the spatial reference for the line segment. If a Line instance has multiple segments,
     * they must all use the same spatial reference. If the spatial reference isn't specified here, it must be
     * specified by the containing Line instance.
     */
    public constructor(
        xStart: Double,
        yStart: Double,
        xEnd: Double,
        yEnd: Double,
        spatialReference: SpatialReference? = null) :

            this(coreLineSegment = CoreLineSegment(
                xStart,
                yStart,
                xEnd,
                yEnd,
                spatialReference?.coreSpatialReference
            )) {
                // Only the spatial reference is recorded here. The points were given as raw
                // coordinates and exist only inside the core segment.
                this@LineSegment._spatialReference = spatialReference
            }

    /**
     * Creates a line segment based on the given X, Y and Z coordinates of the start and end point, and optional [spatialReference].
     *
     * @param xStart the x-coordinate of the start point for the line segment
     * @param yStart the y-coordinate of the start point for the line segment
     * @param zStart the z-coordinate of the start point for the line segment
     * @param xEnd the x-coordinate of the end point for the line segment
     * @param yEnd the y-coordinate of the end point for the line segment
     * @param zEnd the z-coordinate of the end point for the line segment
     * @param spatialReference the spatial reference for the line segment
     */
    public constructor(
        xStart: Double,
        yStart: Double,
        zStart: Double,
        xEnd: Double,
        yEnd: Double,
        zEnd: Double,
        spatialReference: SpatialReference? = null) :

            this(coreLineSegment = CoreLineSegment(
                xStart,
                yStart,
                zStart,
                xEnd,
                yEnd,
                zEnd,
                spatialReference?.coreSpatialReference
            )) {
                // As above, only the spatial reference is recorded. The start and end points,
                // including z, live only in the core segment.
                this@LineSegment._spatialReference = spatialReference
            }

    /**
     * Typed reference to the same core object passed to the superclass, so CoreLineSegment members
     * can be used without casting.
     */
    internal val coreLineSegment: CoreLineSegment

    /**
     * Every public constructor funnels through here, as does the Factory. When the Factory wraps
     * an existing core segment, the backing fields are left unset.
     */
    internal constructor(coreLineSegment: CoreLineSegment): super(coreLineSegment) {
        this.coreLineSegment = coreLineSegment
    }

    public companion object{
        /**
         * Creates a line segment with the line starting at the [startPoint] at the [angleRadians] of the desired [length]
         * from the [startPoint]. The angle system is counterclock-wise, and right is zero, following the standard
         * mathematical convention. To create a line ending at the [startPoint] use multiply start point [angleRadians] and [length] by -1.
         *
         * @throws IllegalArgumentException if [startPoint] is empty or [angleRadians] or [length] is not finite.
         */
        public fun createLineAtAngleFromStartPoint(startPoint : Point, angleRadians: Double, length: Double): LineSegment {
            // Input is validated before the native call, so bad input surfaces as
            // IllegalArgumentException with a message. A negative length is still accepted. For
            // example, start (0,0), angle π/2 and length 10 ends at (0,10) under the convention
            // above.
            require(!startPoint.isEmpty) { "startPoint must not be empty." }
            require(!angleRadians.isInfinite() && !angleRadians.isNaN()) { "angleRadians must be finite." }
            require(!length.isInfinite() && !length.isNaN()) { "length must be finite." }
            // The result is assumed non-null for validated input; a null here would throw
            // NullPointerException.
            return LineSegment.Factory.convertToPublic(
                CoreLineSegment.createLineAtAngleFromStartPoint(
                    startPoint.corePoint,
                    angleRadians,
                    length
                )
            )!!
        }
    }

    /**
     * Wraps core line segments returned from native calls into LineSegment instances.
     */
    internal object Factory : WrappingFactory<CoreLineSegment, LineSegment>(::LineSegment)

}
