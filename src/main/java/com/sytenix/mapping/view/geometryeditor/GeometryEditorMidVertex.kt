package com.sytenix.mapping.view.geometryeditor

import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreGeometryEditorMidVertex
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Mid-vertex of the GeometryEditorGeometry.
 */
public class GeometryEditorMidVertex internal constructor(
    internal val coreGeometryEditorMidVertex: CoreGeometryEditorMidVertex
) : GeometryEditorElement(coreGeometryEditorMidVertex) {

    /**
     * Part index.
     *
     * The part index for this mid-vertex.
     */
    public val partIndex: Int
        get() = coreGeometryEditorMidVertex.partIndex.toInt()

    /**
     * Holds the converted point after the first read of `point`.
     */
    private lateinit var _point: Point

    /**
     * The location of the mid-vertex in the geometry.
     */
    public val point: Point
        get() {
            // Only the first read converts. Later reads return the cached instance without asking
            // the core mid-vertex again.
            if (!::_point.isInitialized) {
                // The !! throws if the conversion returns null, because `point` cannot be null.
                _point = Point.Factory.convertToPublic(coreGeometryEditorMidVertex.point)!!
            }
            return _point
        }

    /**
     * Segment Index.
     *
     * The segment index for this mid-vertex.
     */
    public val segmentIndex: Int
        get() = coreGeometryEditorMidVertex.segmentIndex.toInt()

    /**
     * Builds the wrapper by passing the core mid-vertex to the internal constructor.
     */
    internal object Factory :
        WrappingFactory<CoreGeometryEditorMidVertex, GeometryEditorMidVertex>(::GeometryEditorMidVertex)
}
