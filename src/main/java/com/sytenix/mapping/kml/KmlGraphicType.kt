package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLGraphicType

/**
 * The representation of this KmlGraphic as a Graphic.
 */
public sealed class KmlGraphicType(internal val coreKmlGraphicType: CoreKMLGraphicType) {

    /**
     * A null geometry is present.
     */
    public object None : KmlGraphicType(CoreKMLGraphicType.NONE)

    /**
     * This geometry is represented as a point.
     */
    public object Point : KmlGraphicType(CoreKMLGraphicType.POINT)

    /**
     * This geometry is represented as a polyline.
     */
    public object Polyline : KmlGraphicType(CoreKMLGraphicType.POLYLINE)

    /**
     * This geometry is represented as a polygon.
     */
    public object Polygon : KmlGraphicType(CoreKMLGraphicType.POLYGON)

    /**
     * This graphic is represented as an extruded point.
     */
    public object ExtrudedPoint : KmlGraphicType(CoreKMLGraphicType.EXTRUDEDPOINT)

    /**
     * This graphic is represented as an extruded polyline.
     */
    public object ExtrudedPolyline : KmlGraphicType(CoreKMLGraphicType.EXTRUDEDPOLYLINE)

    /**
     * This graphic is represented as an extruded polygon.
     */
    public object ExtrudedPolygon : KmlGraphicType(CoreKMLGraphicType.EXTRUDEDPOLYGON)

    /**
     * This graphic is represented as a 3D model.
     */
    public object Model : KmlGraphicType(CoreKMLGraphicType.MODEL)

    /**
     * This graphic is represented as a series of multiple geometries.
     */
    public object MultiGeometry : KmlGraphicType(CoreKMLGraphicType.MULTIGEOMETRY)

    /**
     * Geometry type is not known.
     */
    public object Unknown : KmlGraphicType(CoreKMLGraphicType.UNKNOWN)

    internal object Factory {
        /**
         * There is no else branch, so every CoreKMLGraphicType value must be listed here. None and
         * Unknown map to separate objects and must not be merged.
         */
        fun convertToPublic(coreKmlGraphicType: CoreKMLGraphicType): KmlGraphicType = when (coreKmlGraphicType) {
            CoreKMLGraphicType.NONE -> None
            CoreKMLGraphicType.POINT -> Point
            CoreKMLGraphicType.POLYLINE -> Polyline
            CoreKMLGraphicType.POLYGON -> Polygon
            CoreKMLGraphicType.EXTRUDEDPOINT -> ExtrudedPoint
            CoreKMLGraphicType.EXTRUDEDPOLYLINE -> ExtrudedPolyline
            CoreKMLGraphicType.EXTRUDEDPOLYGON -> ExtrudedPolygon
            CoreKMLGraphicType.MODEL -> Model
            CoreKMLGraphicType.MULTIGEOMETRY -> MultiGeometry
            CoreKMLGraphicType.UNKNOWN -> Unknown
        }
    }
}
