/*
 * Ties each element kind to a singleton subtype that holds the matching core enum value; going to
 * the core reads that field, and the Factory maps a core value back to its singleton.
 */
package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreGeometryEditorElementType

/**
 * The different element (geometries, parts, vertices, mid-vertices) types of a GeometryEditorElement.
 */
public sealed class GeometryEditorElementType(
    internal val coreGeometryEditorElementType: CoreGeometryEditorElementType
) {
    /**
     * Edited geometry.
     */
    public object GeometryEditorGeometry : GeometryEditorElementType(CoreGeometryEditorElementType.GEOMETRYEDITORGEOMETRY)

    /**
     * Edited part of a geometry.
     */
    public object GeometryEditorPart : GeometryEditorElementType(CoreGeometryEditorElementType.GEOMETRYEDITORPART)

    /**
     * Edited vertex in a geometry.
     */
    public object GeometryEditorVertex : GeometryEditorElementType(CoreGeometryEditorElementType.GEOMETRYEDITORVERTEX)

    /**
     * Inferred mid-vertex in a geometry.
     */
    public object GeometryEditorMidVertex : GeometryEditorElementType(CoreGeometryEditorElementType.GEOMETRYEDITORMIDVERTEX)


    internal object Factory {
        fun convertToPublic(coreGeometryEditorElementType: CoreGeometryEditorElementType): GeometryEditorElementType {
            // The when is an expression with no else branch, so it must list every core value; a
            // new core value needs its own object and branch here.
            return when (coreGeometryEditorElementType) {
                // These simple names resolve to the nested objects above, not to the same-named
                // element classes in this package, because nested members take priority in scope.
                CoreGeometryEditorElementType.GEOMETRYEDITORGEOMETRY -> GeometryEditorGeometry
                CoreGeometryEditorElementType.GEOMETRYEDITORPART -> GeometryEditorPart
                CoreGeometryEditorElementType.GEOMETRYEDITORVERTEX -> GeometryEditorVertex
                CoreGeometryEditorElementType.GEOMETRYEDITORMIDVERTEX -> GeometryEditorMidVertex
            }
        }
    }
}
