package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreGeometryEditorTool

/**
 * Geometry editor tool.
 */
public sealed class GeometryEditorTool protected constructor(
    internal val coreGeometryEditorTool: CoreGeometryEditorTool
) {

    /**
     * Internal property.
     *
     * Determine the implementing object type.
     */
    internal val objectType: GeometryEditorToolType
        get() = GeometryEditorToolType.Factory.convertToPublic(coreGeometryEditorTool.objectType)

    /**
     * Style that drives the appearance of display elements of the tool.
     */
    private var _style: GeometryEditorStyle? = null
    public var style: GeometryEditorStyle
        get() {
            if (_style == null) {
                // Converted on first read and cached. Later reads do not re-query the core tool.
                _style = GeometryEditorStyle.Factory.convertToPublic(coreGeometryEditorTool.style)
            }
            // The !! throws if the conversion returned null, because `style` cannot be null.
            return _style!!
        }
        set(value) {
            // The caller's instance is kept, so later reads return that same object.
            _style = value
            coreGeometryEditorTool.style = value.coreGeometryEditorStyle
        }

    /**
     * Dispatches on the core object type to build the matching tool subclass.
     */
    internal object Factory : GeometryEditorToolFactory()
}
