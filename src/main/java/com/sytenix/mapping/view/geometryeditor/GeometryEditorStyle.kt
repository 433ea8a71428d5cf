/*
 * Wraps a core style and exposes its display symbols as properties that share one pattern: a
 * getter converts the core symbol on first read and caches it in a private field, and a setter
 * stores the given public symbol and passes its core symbol down. Because a null cache means "not
 * yet fetched", a symbol the core lacks is looked up again on every read. Opacity has no cache and
 * goes straight to the core.
 */
package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreGeometryEditorStyle
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.symbology.Symbol

/**
 * Defines the style of elements displayed by a GeometryEditorTool.
 */
public class GeometryEditorStyle internal constructor(
    internal val coreGeometryEditorStyle: CoreGeometryEditorStyle
) {


    /**
     * Creates a new core style, so every cache starts empty and the first read of each symbol
     * returns whatever default the core holds.
     */
    public constructor() : this(CoreGeometryEditorStyle())

    /**
     * Symbol for feedback lines.
     */
    private var _feedbackLineSymbol: Symbol? = null
    public var feedbackLineSymbol: Symbol?
        get() {
            // A null cache triggers a fetch; if the conversion also yields null, nothing is stored
            // and the next read asks the core again.
            if (_feedbackLineSymbol == null) {
                _feedbackLineSymbol = Symbol.Factory.convertToPublic(coreGeometryEditorStyle.feedbackLineSymbol)
            }
            return _feedbackLineSymbol
        }
        set(value) {
            // Keeping the given object in the cache means later reads return it as passed, not a
            // fresh conversion; setting null clears both sides, so the next read goes back to the
            // core.
            _feedbackLineSymbol = value
            coreGeometryEditorStyle.feedbackLineSymbol = value?.coreSymbol
        }

    /**
     * Symbol for feedback vertices.
     */
    private var _feedbackVertexSymbol: Symbol? = null
    public var feedbackVertexSymbol: Symbol?
        get() {
            if (_feedbackVertexSymbol == null) {
                // This is the same lazy fetch as feedbackLineSymbol: the core is read once here,
                // and the cached symbol is reused until the setter replaces it.
                _feedbackVertexSymbol =
                    Symbol.Factory.convertToPublic(coreGeometryEditorStyle.feedbackVertexSymbol)
            }
            return _feedbackVertexSymbol
        }
        set(value) {
            _feedbackVertexSymbol = value
            coreGeometryEditorStyle.feedbackVertexSymbol = value?.coreSymbol
        }

    /**
     * Symbol used to fill areas that are part of the sketch geometry.
     */
    private var _fillSymbol: Symbol? = null
    public var fillSymbol: Symbol?
        get() {
            if (_fillSymbol == null) {
                // Conversion happens only while the cache is null, so a symbol changed directly on
                // the core style after this first read is not seen through this property.
                _fillSymbol = Symbol.Factory.convertToPublic(coreGeometryEditorStyle.fillSymbol)
            }
            return _fillSymbol
        }
        set(value) {
            _fillSymbol = value
            // A null value removes the core fill symbol as well, since value?.coreSymbol passes
            // null through.
            coreGeometryEditorStyle.fillSymbol = value?.coreSymbol
        }

    /**
     * Symbol for lines that are part of the sketch geometry.
     */
    private var _lineSymbol: Symbol? = null
    public var lineSymbol: Symbol?
        get() {
            if (_lineSymbol == null) {
                _lineSymbol = Symbol.Factory.convertToPublic(coreGeometryEditorStyle.lineSymbol)
            }
            return _lineSymbol
        }
        set(value) {
            _lineSymbol = value
            coreGeometryEditorStyle.lineSymbol = value?.coreSymbol
        }

    /**
     * Symbol for mid-vertices of the sketch geometry.
     */
    private var _midVertexSymbol: Symbol? = null
    public var midVertexSymbol: Symbol?
        get() {
            if (_midVertexSymbol == null) {
                _midVertexSymbol = Symbol.Factory.convertToPublic(coreGeometryEditorStyle.midVertexSymbol)
            }
            return _midVertexSymbol
        }
        set(value) {
            _midVertexSymbol = value
            coreGeometryEditorStyle.midVertexSymbol = value?.coreSymbol
        }

    /**
     *  Opacity of the sketch geometry symbols.
     */
    public var opacity: Float
        get() =
            coreGeometryEditorStyle.opacity
        set(value) {
            // Opacity is written straight to the core with no range check here, and the getter
            // reads it back from the core each time.
            coreGeometryEditorStyle.opacity = value
        }

    /**
     * Symbol for the selected mid-vertices of the sketch geometry.
     */
    private var _selectedMidVertexSymbol: Symbol? = null
    public var selectedMidVertexSymbol: Symbol?
        get() {
            if (_selectedMidVertexSymbol == null) {
                _selectedMidVertexSymbol =
                    Symbol.Factory.convertToPublic(coreGeometryEditorStyle.selectedMidVertexSymbol)
            }
            return _selectedMidVertexSymbol
        }
        set(value) {
            _selectedMidVertexSymbol = value
            // The core receives only the wrapped coreSymbol; the public object itself lives only
            // in this wrapper's cache.
            coreGeometryEditorStyle.selectedMidVertexSymbol = value?.coreSymbol
        }

    /**
     * Symbol for selected vertices of the sketch geometry.
     */
    private var _selectedVertexSymbol: Symbol? = null
    public var selectedVertexSymbol: Symbol?
        get() {
            if (_selectedVertexSymbol == null) {
                _selectedVertexSymbol =
                    Symbol.Factory.convertToPublic(coreGeometryEditorStyle.selectedVertexSymbol)
            }
            return _selectedVertexSymbol
        }
        set(value) {
            _selectedVertexSymbol = value
            coreGeometryEditorStyle.selectedVertexSymbol = value?.coreSymbol
        }

    /**
     * Symbol for the vertices of the sketch geometry.
     */
    private var _vertexSymbol: Symbol? = null
    public var vertexSymbol: Symbol?
        get() {
            if (_vertexSymbol == null) {
                _vertexSymbol = Symbol.Factory.convertToPublic(coreGeometryEditorStyle.vertexSymbol)
            }
            return _vertexSymbol
        }
        set(value) {
            _vertexSymbol = value
            coreGeometryEditorStyle.vertexSymbol = value?.coreSymbol
        }

    /**
     * Symbol for the text of the vertices of the sketch geometry.
     */
    private var _vertexTextSymbol: Symbol? = null

    public var vertexTextSymbol: Symbol?
        get() {
            if (_vertexTextSymbol == null) {
                _vertexTextSymbol = Symbol.Factory.convertToPublic(coreGeometryEditorStyle.vertexTextSymbol)
            }
            return _vertexTextSymbol
        }
        set(value) {
            _vertexTextSymbol = value
            coreGeometryEditorStyle.vertexTextSymbol = value?.coreSymbol
        }


    /**
     * Wraps an existing core style through the internal constructor, as GeometryEditorTool's style
     * getter does; its caches start empty.
     */
    internal object Factory :
        WrappingFactory<CoreGeometryEditorStyle, GeometryEditorStyle>(::GeometryEditorStyle)
}
