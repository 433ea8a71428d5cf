package com.sytenix.mapping.view.geometryeditor

import com.sytenix.geometry.Geometry
import com.sytenix.geometry.GeometryType
import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreCanRedoChangedCallbackListener
import com.sytenix.internal.jni.CoreCanUndoChangedCallbackListener
import com.sytenix.internal.jni.CoreGeometryChangedCallbackListener
import com.sytenix.internal.jni.CoreGeometryEditor
import com.sytenix.internal.jni.CoreIsStartedChangedCallbackListener
import com.sytenix.internal.jni.CoreSelectedElementChangedCallbackListener
import com.sytenix.internal.wrapping.WrappingFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Used for interactively editing a geometry.
 *  It provides a set of APIs which support vertex selection, mid-vertex selection, part selection, moving the
 *  selected element, inserting vertices and deleting the selected element.
 *
 */
public class GeometryEditor internal constructor(internal val coreGeometryEditor: CoreGeometryEditor) {

    /**
     * Creates a GeometryEditor instance.
     */
    public constructor() : this(CoreGeometryEditor())

    /**
     * Cached tool wrapper, filled either by the first get or by the setter.
     */
    private lateinit var _tool: GeometryEditorTool

    /**
     * Seeded from the core's current value so collectors see the right state before the first
     * callback arrives.
     */
    private val _canRedo: MutableStateFlow<Boolean> = MutableStateFlow(coreGeometryEditor.canRedo)

    /** Event triggered when the CanRedo state changes. */
    public val canRedo: StateFlow<Boolean> = _canRedo.asStateFlow()

    /**
     * Each listener is held in a field so this editor keeps a reference to it. The core receives
     * it in the init block.
     */
    private val canRedoChangedCallbackListener = CoreCanRedoChangedCallbackListener { value ->
        _canRedo.value = value
    }

    private val _canUndo: MutableStateFlow<Boolean> = MutableStateFlow(coreGeometryEditor.canUndo)

    /** Event triggered when the CanUndo state changes. */
    public val canUndo: StateFlow<Boolean> = _canUndo.asStateFlow()

    private val canUndoChangedCallbackListener = CoreCanUndoChangedCallbackListener { value ->
        _canUndo.value = value
    }

    private val _geometry: MutableStateFlow<Geometry?> =
        MutableStateFlow(Geometry.Factory.convertToPublic(coreGeometryEditor.geometry))

    /** Event triggered when the current geometry changes. */
    public val geometry: StateFlow<Geometry?> = _geometry.asStateFlow()

    /**
     * Every geometry change is wrapped again, so each emission is a fresh public Geometry.
     */
    private val geometryChangedCallbackListener = CoreGeometryChangedCallbackListener { coreGeometry ->
        _geometry.value = Geometry.Factory.convertToPublic(coreGeometry)
    }

    private val _isStarted: MutableStateFlow<Boolean> = MutableStateFlow(coreGeometryEditor.isStarted)

    /** Event triggered when the GeometryEditor started state has changed. */
    public val isStarted: StateFlow<Boolean> = _isStarted.asStateFlow()

    private val isStartedChangedCallbackListener = CoreIsStartedChangedCallbackListener { value ->
        _isStarted.value = value
    }

    /**
     * Nullable, so collectors must handle a null selected element.
     */
    private val _selectedElement: MutableStateFlow<GeometryEditorElement?> =
        MutableStateFlow(GeometryEditorElement.Factory.convertToPublic(coreGeometryEditor.selectedElement))

    /** Event triggered when the GeometryEditor selected element has changed. */
    public val selectedElement: StateFlow<GeometryEditorElement?> = _selectedElement.asStateFlow()

    private val selectedElementChangedCallbackListener = CoreSelectedElementChangedCallbackListener { value ->
        _selectedElement.value = GeometryEditorElement.Factory.convertToPublic(value)
    }

    /**
     * Property initializers and init blocks run in source order. Registering the callbacks after
     * every flow field exists ensures a callback never writes to a field that is not yet
     * initialized.
     */
    init {
        coreGeometryEditor.setCanRedoChangedCallback(canRedoChangedCallbackListener)
        coreGeometryEditor.setCanUndoChangedCallback(canUndoChangedCallbackListener)
        coreGeometryEditor.setGeometryChangedCallback(geometryChangedCallbackListener)
        coreGeometryEditor.setIsStartedChangedCallback(isStartedChangedCallbackListener)
        coreGeometryEditor.setSelectedElementChangedCallback(selectedElementChangedCallbackListener)
    }

    /** The tool being used by the GeometryEditor. */
    public var tool: GeometryEditorTool
        get() = if (::_tool.isInitialized) {
            _tool
        } else {
            // Wrap the core tool once and reuse it afterwards
            GeometryEditorTool.Factory.convertToPublic(coreGeometryEditor.tool)!!.also {
                _tool = it
            }
        }
        set(value) {
            // The setter updates the cache and the core together, so a later get returns the same
            // instance that was set.
            _tool = value
            coreGeometryEditor.tool = value.coreGeometryEditorTool
        }

    /** The visibility of the GeometryEditor. */
    public var isVisible: Boolean
        get() = coreGeometryEditor.isVisible
        set(value) {
            coreGeometryEditor.isVisible = value
        }

    /**
     * Stops the editing session and returns the geometry.
     */
    public fun stop(): Geometry? {
        // Ends the session and wraps whatever geometry the core hands back. The result is nullable
        // and callers must handle null.
        return Geometry.Factory.convertToPublic(coreGeometryEditor.stop())
    }

    /**
     * Clears the current geometry.
     *
     * This method is intended to be used when the geometry is active.
     */
    public fun clearGeometry() {
        coreGeometryEditor.clearGeometry()
    }

    /**
     * Removes the currently selected element in the geometry.
     *
     * This method is intended to be used when the geometry is active.
     */
    public fun deleteSelectedElement() {
        coreGeometryEditor.deleteSelectedElement()
    }

    /**
     * Inserts a vertex at the specified point.
     *
     * This method is intended to be used when the geometry is active.
     */
    public fun insertVertex(point: Point) {
        coreGeometryEditor.insertVertex(point.corePoint)
    }

    /**
     * Moves the selected element, if any, by the specified delta in X and Y.
     *
     * This method is intended to be used when the geometry is active.
     */
    public fun moveSelectedElement(deltaX: Double, deltaY: Double) {
        // Moves by an offset in X and Y, unlike the overload below, which moves to an absolute
        // point.
        coreGeometryEditor.moveSelectedElementWithDelta(deltaX, deltaY)
    }

    /**
     * Moves the selected element to the specified point.
     */
    public fun moveSelectedElement(newPoint: Point) {
        coreGeometryEditor.moveSelectedElement(newPoint.corePoint)
    }

    /**
     * Restores the last change that was undone.
     */
    public fun redo() {
        coreGeometryEditor.redo()
    }

    /**
     * Replaces the geometry with the given geometry.
     */
    public fun replaceGeometry(geometry: Geometry) {
        coreGeometryEditor.replaceGeometry(geometry.coreGeometry)
    }

    /**
     * Clears the current selection and selects the geometry.
     *
     * This method is intended to be used when the geometry is active.
     */
    public fun selectGeometry() {
        coreGeometryEditor.selectGeometry()
    }

    /**
     * Selects a mid-vertex in the specified part and vertex indices.
     *
     * partIndex The index of the part to select.
     * vertexIndex The index of the vertex within the part to select.
     *
     * This method is intended to be used when the geometry is active.
     */
    public fun selectMidVertex(partIndex: Int, vertexIndex: Int) {
        // Part and vertex indices are passed to the core unchanged; this class does no range
        // checking.
        coreGeometryEditor.selectMidVertex(partIndex, vertexIndex)
    }

    /**
     * Selects the part at the specified index.
     *
     * partIndex The index of the part to select.
     *
     * This method is intended to be used when the geometry is active.
     */
    public fun selectPart(partIndex: Int) {
        coreGeometryEditor.selectPart(partIndex)
    }

    /**
     * Selects a vertex in the specified part and vertex indices.
     *
     * partIndex The index of the part to select.
     * vertexIndex The index of the vertex within the part to select.
     *
     * This method is intended to be used when the geometry is active.
     */
    public fun selectVertex(partIndex: Int, vertexIndex: Int) {
        coreGeometryEditor.selectVertex(partIndex, vertexIndex)
    }

    /**
     * Clears the current selection.
     *
     * This method is intended to be used when the geometry is active.
     */
    public fun clearSelection() {
        coreGeometryEditor.clearSelection()
    }

    /**
     * Undoes the last change to the geometry.
     *
     * This method is intended to be used when the geometry is active.
     */
    public fun undo() {
        coreGeometryEditor.undo()
    }

    /**
     * Starts an edit session with an existing geometry.
     *
     * The GeometryEditor must not be started when calling this method. Call stop() to exit any active edit sessions.
     */
    public fun start(initialGeometry: Geometry) {
        // The editor must not already be started. Call stop() first to end any active session.
        coreGeometryEditor.startWithGeometry(initialGeometry.coreGeometry)
    }

    /**
     * Starts an edit session with a Geometry of the specified type.
     *
     * The GeometryEditor must not be started when calling this method. Call stop() to exit any active edit sessions.
     */
    public fun start(geometryType: GeometryType) {
        // Same precondition as the geometry overload: the editor must not already be started.
        coreGeometryEditor.startWithGeometryType(geometryType.coreGeometryType)
    }

    /**
     * The factory wraps an existing core editor through the internal constructor. The init block
     * then registers this wrapper's callbacks on that core object.
     */
    internal object Factory : WrappingFactory<CoreGeometryEditor, GeometryEditor>(::GeometryEditor)
}
