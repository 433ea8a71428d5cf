/*
 * Turns a core segment into the matching public Segment subclass by reading its core type tag and
 * passing it to that subclass's own factory. Segment.Factory is an instance of this class.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreCubicBezierSegment
import com.sytenix.internal.jni.CoreEllipticArcSegment
import com.sytenix.internal.jni.CoreLineSegment
import com.sytenix.internal.jni.CoreSegment
import com.sytenix.internal.jni.CoreSegmentType
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * The factory to be used for conversion of [CoreSegment] to [Segment].
 */
internal open class SegmentFactory : ArcGISFactory<CoreSegment, Segment>() {

    /**
     * Convert the [CoreSegment] to [Segment] or its subclass.
     */
    override fun convertToPublic(coreObject: CoreSegment?): Segment? {
        // A null core segment yields null without any lookup.
        return coreObject?.let {
            when (coreObject.objectType) {
                // Each cast relies on the type tag matching the core class. The !! throws if a
                // subclass factory returns null.
                CoreSegmentType.LINESEGMENT -> LineSegment.Factory.convertToPublic(coreObject as CoreLineSegment)!!
                CoreSegmentType.ELLIPTICARCSEGMENT -> EllipticArcSegment.Factory.convertToPublic(coreObject as CoreEllipticArcSegment)!!
                CoreSegmentType.CUBICBEZIERSEGMENT -> CubicBezierSegment.Factory.convertToPublic(coreObject as CoreCubicBezierSegment)!!
                else -> {
                    // Any other tag, such as UNKNOWN, gives null rather than a base Segment.
                    null
                }
            }
        }
    }
}
