package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLGeometryType

/**
 * The geometry type for KmlGeometry.
 *
 * @see KmlGeometry
 */
public sealed class KmlGeometryType(internal val coreKmlGeometryType: CoreKMLGeometryType) {

    /**
     * The point geometry type.
     */
    public object Point : KmlGeometryType(CoreKMLGeometryType.POINT)

    /**
     * The polyline geometry type.
     */
    public object Polyline : KmlGeometryType(CoreKMLGeometryType.POLYLINE)

    /**
     * The polygon geometry type.
     */
    public object Polygon : KmlGeometryType(CoreKMLGeometryType.POLYGON)

    /**
     * The model geometry type.
     */
    public object Model : KmlGeometryType(CoreKMLGeometryType.MODEL)

    /**
     * Unknown geometry type.
     */
    public object Unknown : KmlGeometryType(CoreKMLGeometryType.UNKNOWN)

    internal object Factory {
        /**
         * This when has no else branch, so it must list every CoreKMLGeometryType value. A new
         * core value then fails to compile here until it is mapped.
         */
        fun convertToPublic(coreKmlGeometryType: CoreKMLGeometryType): KmlGeometryType = when (coreKmlGeometryType) {
            CoreKMLGeometryType.POINT -> Point
            CoreKMLGeometryType.POLYLINE -> Polyline
            CoreKMLGeometryType.POLYGON -> Polygon
            CoreKMLGeometryType.MODEL -> Model
            CoreKMLGeometryType.UNKNOWN -> Unknown
        }
    }
}
