package com.sytenix.mapping.view.geometryeditor

import com.sytenix.geometry.Envelope
import com.sytenix.internal.jni.CoreGeometryEditorElement

/**
 * The GeometryEditorElement is the base element which the geometry editor can edit.
 *
 */
public sealed class GeometryEditorElement(
    internal val coreGeometryEditorElement: CoreGeometryEditorElement
) {

    /** Indicates whether the selected element can be deleted or not. **/
    public val canDelete: Boolean
        get() = coreGeometryEditorElement.canDelete

    /** Indicates whether the selected element can be moved or not. **/
    public val canMove: Boolean
        get() = coreGeometryEditorElement.canMove

    /**
     * Once set, later reads return this first wrapped Envelope and do not query the core again.
     */
    private lateinit var _extent: Envelope

    /** The extent of the geometry element. **/
    public val extent: Envelope
        get() = if (::_extent.isInitialized) {
            _extent
        } else {
            // Wrap the core extent once and reuse it afterwards
            Envelope.Factory.convertToPublic(coreGeometryEditorElement.extent)!!.also {
                _extent = it
            }
        }

    /** The object type of the geometry element. **/
    internal val objectType: GeometryEditorElementType
        get() = GeometryEditorElementType.Factory.convertToPublic(coreGeometryEditorElement.objectType)

    /**
     * An internal factory to convert CoreGeometryEditorElement to the GeometryEditorElement type.
     */
    internal object Factory : GeometryEditorElementFactory()
}
