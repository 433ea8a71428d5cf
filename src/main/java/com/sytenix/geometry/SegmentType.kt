package com.sytenix.geometry

import com.sytenix.internal.jni.CoreSegmentType

/**
 * Types of segments. Relates to each [Segment]'s individual subclass.
 */
public sealed class SegmentType(
    /**
     * Represents the type of segment.
     */
    internal val coreSegmentType: CoreSegmentType
) {

    /**
     * Unknown segment type.
     */
    public object Unknown : SegmentType(CoreSegmentType.UNKNOWN)

    /**
     * LineSegment represents line segment.
     */
    public object LineSegment : SegmentType(CoreSegmentType.LINESEGMENT)

    /**
     * CubicBezierSegment represents a cubic bezier segment.
     */
    public object CubicBezierSegment : SegmentType(CoreSegmentType.CUBICBEZIERSEGMENT)

    /**
     * EllipticArcSegment represents an elliptic arc.
     */
    public object EllipticArcSegment : SegmentType(CoreSegmentType.ELLIPTICARCSEGMENT)

    /**
     * The when has no else branch, so adding a core segment type stops this from compiling until
     * it is mapped.
     */
    internal object Factory {

        /**
         * Converts [CoreSegmentType] to [SegmentType] which is the public representation of the segment type.
         */
        fun convertToPublic(coreSegmentType: CoreSegmentType): SegmentType = when (coreSegmentType) {
            // Unknown is mapped explicitly, so this conversion never returns null, unlike
            // SegmentFactory.
            CoreSegmentType.UNKNOWN -> Unknown
            CoreSegmentType.LINESEGMENT -> LineSegment
            CoreSegmentType.CUBICBEZIERSEGMENT -> CubicBezierSegment
            CoreSegmentType.ELLIPTICARCSEGMENT -> EllipticArcSegment
        }
    }
}
