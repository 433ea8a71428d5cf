package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeometryBuilderType

/**
 * Each object wraps exactly one core constant. Factory.convertToPublic maps each constant back to
 * its object.
 */
public sealed class GeometryBuilderType(
    internal val coreGeometryBuilderType: CoreGeometryBuilderType
)  {
    /**
     * A mutable point geometry.
     */
     object PointBuilder : GeometryBuilderType(CoreGeometryBuilderType.POINTBUILDER)

    /**
     * A mutable envelope geometry.
     */
     object EnvelopeBuilder : GeometryBuilderType(CoreGeometryBuilderType.ENVELOPEBUILDER)

    /**
     * A mutable polyline geometry.
     */
     object PolylineBuilder : GeometryBuilderType(CoreGeometryBuilderType.POLYLINEBUILDER)

    /**
     * A mutable polygon geometry.
     */
     object PolygonBuilder : GeometryBuilderType(CoreGeometryBuilderType.POLYGONBUILDER)

    /**
     * A mutable multipoint geometry.
     */
     object MultipointBuilder : GeometryBuilderType(CoreGeometryBuilderType.MULTIPOINTBUILDER)

    /**
     * Unknown type of [GeometryBuilderType]
     */
     object Unknown : GeometryBuilderType(CoreGeometryBuilderType.UNKNOWN)

    /**
     * [GeometryBuilderType] factory that converts between internal [CoreGeometryBuilderType] and public [GeometryBuilderType]
     */
    object Factory {
        /**
         * This when is an expression with no else branch, so the compiler requires every core
         * constant to be listed. A new core constant must be mapped here before this compiles.
         */
        fun convertToPublic(coreGeometryBuilderType: CoreGeometryBuilderType): GeometryBuilderType = when (coreGeometryBuilderType) {
            CoreGeometryBuilderType.POINTBUILDER -> PointBuilder
            CoreGeometryBuilderType.ENVELOPEBUILDER -> EnvelopeBuilder
            CoreGeometryBuilderType.POLYLINEBUILDER -> PolylineBuilder
            CoreGeometryBuilderType.POLYGONBUILDER -> PolygonBuilder
            CoreGeometryBuilderType.MULTIPOINTBUILDER -> MultipointBuilder
            CoreGeometryBuilderType.UNKNOWN -> Unknown
        }
    }
}
