/*
 * Maps each core dimension value to a single public object, so dimensions can be compared by
 * identity and each one keeps its core value for passing back to native code.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeometryDimension

/** The dimension for a geometry's coordinates. */
public sealed class GeometryDimension(
    internal val coreGeometryDimension: CoreGeometryDimension
) {
    
    public object Point : GeometryDimension(CoreGeometryDimension.POINT)
    
    public object Curve : GeometryDimension(CoreGeometryDimension.CURVE)
    
    public object Area : GeometryDimension(CoreGeometryDimension.AREA)

    public object Volume : GeometryDimension(CoreGeometryDimension.VOLUME)
    
    public object Unknown : GeometryDimension(CoreGeometryDimension.UNKNOWN)


    internal object Factory {
        /**
         * Returns the object that matches each core value; with no else branch, the when must
         * cover every core value to compile.
         */
        fun convertToPublic(coreGeometryDimension: CoreGeometryDimension): GeometryDimension =
            when (coreGeometryDimension) {
                CoreGeometryDimension.POINT -> Point
                CoreGeometryDimension.CURVE -> Curve
                CoreGeometryDimension.AREA -> Area
                CoreGeometryDimension.VOLUME -> Volume
                CoreGeometryDimension.UNKNOWN -> Unknown
            }
    }
}
