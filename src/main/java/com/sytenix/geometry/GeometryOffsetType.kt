package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeometryOffsetType

/** The type of geometry offsetting. */
public sealed class GeometryOffsetType(
    internal val coreGeometryOffsetType: CoreGeometryOffsetType
) {
    
    public object Mitered : GeometryOffsetType(CoreGeometryOffsetType.MITERED)

    public object Bevelled : GeometryOffsetType(CoreGeometryOffsetType.BEVELLED)

    /**
    * The standard type of offsetting where the edges between the independently offset edges
    * are created as arcs.
    */
    public object Rounded : GeometryOffsetType(CoreGeometryOffsetType.ROUNDED)

    public object Squared : GeometryOffsetType(CoreGeometryOffsetType.SQUARED)

    internal object Factory {
        /**
         * Maps each core offset type to its singleton object. There is no else branch and no
         * unknown fallback, so a core value added without a branch here stops compilation.
         */
        fun convertToPublic(coreGeometryOffsetType: CoreGeometryOffsetType): GeometryOffsetType =
            when (coreGeometryOffsetType) {
                CoreGeometryOffsetType.MITERED -> Mitered
                CoreGeometryOffsetType.BEVELLED -> Bevelled
                CoreGeometryOffsetType.ROUNDED -> Rounded
                CoreGeometryOffsetType.SQUARED -> Squared
            }
    }
}
