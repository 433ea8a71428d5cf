/*
 * Wraps a core part element: its part is converted on first read and cached in a lateinit field,
 * while its index is read from the core on every call.
 */
package com.sytenix.mapping.view.geometryeditor

import com.sytenix.geometry.Part
import com.sytenix.internal.jni.CoreGeometryEditorPart
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Part of the GeometryEditorGeometry.
 */
public class GeometryEditorPart internal constructor(
    internal val coreGeometryEditorPart: CoreGeometryEditorPart
) : GeometryEditorElement(coreGeometryEditorPart) {

    private lateinit var _part: Part

    /**
     * The part from the geometry.
     */
    public val part: Part
        get() {
            // The !! throws if conversion yields null, which leaves the field unset so the next
            // read tries again; once it is set, the same Part is returned without asking the core
            // again.
            if (!::_part.isInitialized) {
                _part = Part.Factory.convertToPublic(coreGeometryEditorPart.part)!!
            }
            return _part
        }

    /**
     * The index of the part within [GeometryEditorGeometry].
     */
    public val partIndex: Int
        get() = coreGeometryEditorPart.partIndex.toInt()

    internal object Factory :
        WrappingFactory<CoreGeometryEditorPart, GeometryEditorPart>(::GeometryEditorPart)

}
