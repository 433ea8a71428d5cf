package com.sytenix.mapping.view.geometryeditor

import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreGeometryEditorVertex
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a vertex of a geometry in geometry editor.
 */
public class GeometryEditorVertex internal constructor(
    internal val coreGeometryEditorVertex: CoreGeometryEditorVertex,
) : GeometryEditorElement(coreGeometryEditorVertex) {

    /** The index of the part that contains the vertex. */
    public val partIndex: Int
        get() = coreGeometryEditorVertex.partIndex.toInt()

    /**
     * Stays null until point is first read.
     */
    private var _point: Point? = null
    /**
     * The location of the vertex.
     */
    public val point: Point
        get() {
            // Converted once on first read and cached; later reads return that instance without
            // asking the core vertex again. Throws if the conversion yields null.
            return _point ?: Point.Factory.convertToPublic(
                coreGeometryEditorVertex.point
            )!!.also {
                _point = it
            }
        }

    /** The index of the vertex in the part that contains the vertex. */
    public val vertexIndex: Int
        get() = coreGeometryEditorVertex.vertexIndex.toInt()

    internal object Factory: WrappingFactory<CoreGeometryEditorVertex, GeometryEditorVertex>(::GeometryEditorVertex)
}
