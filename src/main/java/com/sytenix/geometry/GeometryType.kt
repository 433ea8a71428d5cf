/*
 * Maps each core geometry type to a single public object and keeps the core value for calls back
 * to native code.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeometryType

/** The type of geometry. */
public sealed class GeometryType(
    internal val coreGeometryType: CoreGeometryType
) {
    
    public object Point: GeometryType(CoreGeometryType.POINT)
    
    public object Envelope: GeometryType(CoreGeometryType.ENVELOPE)
    
    public object Polyline: GeometryType(CoreGeometryType.POLYLINE)
    
    public object Polygon: GeometryType(CoreGeometryType.POLYGON)
    
    public object Multipoint: GeometryType(CoreGeometryType.MULTIPOINT)
    
    public object Unknown: GeometryType(CoreGeometryType.UNKNOWN)
    

    internal object Factory {
        /**
         * Returns the matching object for each of the six core types; with no else branch the when
         * must cover every core value to compile, unlike GeometryFactory, which returns null for
         * types it does not handle.
         */
        fun convertToPublic(coreGeometryType: CoreGeometryType): GeometryType =
            when (coreGeometryType) {
                CoreGeometryType.POINT -> Point
                CoreGeometryType.ENVELOPE -> Envelope
                CoreGeometryType.POLYLINE -> Polyline
                CoreGeometryType.POLYGON -> Polygon
                CoreGeometryType.MULTIPOINT -> Multipoint
                CoreGeometryType.UNKNOWN -> Unknown
            }
    }
}
