package com.sytenix.mapping

import com.sytenix.internal.jni.CoreViewpointType

/**
 * A type that describes the result of a viewpoint. The result of the viewpoint can either be a
 * center and scale factor, or a boundary geometry. If type is `CenterAndScale`, a Viewpoint
 * was constructed from a center point and a scale and will have a valid center and scale value.
 * If it is `BoundingGeometry`, the Viewpoint was constructed from a boundingGeometry.
 * In either case, the Viewpoint will have a valid targetGeometry that represents the viewing region
 * if applied.
 */
public sealed class ViewpointType(internal val coreViewpointType: CoreViewpointType) {

    /**
     * The viewpoint center and scale.
     */
    public object CenterAndScale : ViewpointType(CoreViewpointType.CENTERANDSCALE)

    /**
     * The viewpoint boundary geometry.
     */
    public object BoundingGeometry : ViewpointType(CoreViewpointType.BOUNDINGGEOMETRY)

    /**
     * Maps the core enum to the public singleton objects. UNKNOWN has no public counterpart.
     */
    internal object Factory {
        fun convertToPublic(coreViewpointType: CoreViewpointType) = when (coreViewpointType) {
            CoreViewpointType.CENTERANDSCALE -> ViewpointType.CenterAndScale
            CoreViewpointType.BOUNDINGGEOMETRY -> ViewpointType.BoundingGeometry
            // An UNKNOWN core type throws, so reading `viewpointType` on such a viewpoint throws
            // IllegalArgumentException instead of returning a value.
            CoreViewpointType.UNKNOWN -> {
                throw IllegalArgumentException(
                    "Could not convert internal ViewpointType value to public type."
                )
            }
        }
    }
}
