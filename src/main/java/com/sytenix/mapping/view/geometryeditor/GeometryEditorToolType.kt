package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreGeometryEditorToolType

/**
 * Represents the type of a geometry editor tool.
 */
public sealed class GeometryEditorToolType private constructor(
    internal val coreGeometryEditorToolType: CoreGeometryEditorToolType
) {
    /**
     * A tool type that represents the [VertexTool].
     */
    public object VertexTool : GeometryEditorToolType(CoreGeometryEditorToolType.VERTEXTOOL)

    /**
     * A tool type that represents the [FreehandTool].
     */
    public object FreehandTool : GeometryEditorToolType(CoreGeometryEditorToolType.FREEHANDTOOL)
    
    /**
     * Returns the singleton objects, so results can be compared by identity.
     */
    internal object Factory {
        
        /**
         * Converts a [CoreGeometryEditorToolType] to a [GeometryEditorToolType].
         */
        fun convertToPublic(coreGeometryEditorToolType: CoreGeometryEditorToolType): GeometryEditorToolType {
            // This when has no else, so adding a CoreGeometryEditorToolType value stops
            // compilation here until it is mapped.
            return when (coreGeometryEditorToolType) {
                CoreGeometryEditorToolType.VERTEXTOOL -> VertexTool
                CoreGeometryEditorToolType.FREEHANDTOOL -> FreehandTool
            }
        }
    }
}
