package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreInteractionConfiguration
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Configuration settings for user interaction with a geometry in an editor session.
 */
public class InteractionConfiguration(internal val coreInteractionConfiguration: CoreInteractionConfiguration) {
    /**
     * Starts from a new core configuration. The primary constructor instead shares an existing
     * one, so edits made here reach every holder of it.
     */
    public constructor() : this(CoreInteractionConfiguration())

    /** If `true`, allows deleting the selected element. */
    public var allowDeletingSelectedElement: Boolean
        get() = coreInteractionConfiguration.allowDeletingSelectedElement
        set(value) {
            // This class keeps no state of its own. Every property reads and writes the core
            // object, so changes from any other holder of the same core configuration show up
            // here.
            coreInteractionConfiguration.allowDeletingSelectedElement = value
        }

    /** If `true`, allows selecting the geometry. */
    public var allowGeometrySelection: Boolean
        get() = coreInteractionConfiguration.allowGeometrySelection
        set(value) {
            coreInteractionConfiguration.allowGeometrySelection = value
        }

    /** If `true`, allows selecting mid-vertices. */
    public var allowMidVertexSelection: Boolean
        get() = coreInteractionConfiguration.allowMidVertexSelection
        set(value) {
            coreInteractionConfiguration.allowMidVertexSelection = value
        }

    /**
     * If `true`, allows moving the selected element.
     */
    public var allowMovingSelectedElement: Boolean
        get() = coreInteractionConfiguration.allowMovingSelectedElement
        set(value) {
            coreInteractionConfiguration.allowMovingSelectedElement = value
        }

    /**
     * If `true`, allows creating new parts.
     */
    public var allowPartCreation: Boolean
        get() = coreInteractionConfiguration.allowPartCreation
        set(value) {
            coreInteractionConfiguration.allowPartCreation = value
        }

    /** If `true`, allows selecting parts. */
    public var allowPartSelection: Boolean
        get() = coreInteractionConfiguration.allowPartSelection
        set(value) {
            coreInteractionConfiguration.allowPartSelection = value
        }

    /**
     * If `true`, allows creating new vertices in an editor session.
     */
    public var allowVertexCreation: Boolean
        get() = coreInteractionConfiguration.allowVertexCreation
        set(value) {
            coreInteractionConfiguration.allowVertexCreation = value
        }

    /** If `true`, allows selecting vertices. */
    public var allowVertexSelection: Boolean
        get() = coreInteractionConfiguration.allowVertexSelection
        set(value) {
            coreInteractionConfiguration.allowVertexSelection = value
        }

    /**
     * If `true`, requires selecting the geometry before being able to move it.
     */
    public var requireSelectionBeforeMove: Boolean
        get() = coreInteractionConfiguration.requireSelectionBeforeMove
        set(value) {
            coreInteractionConfiguration.requireSelectionBeforeMove = value
        }

    /**
     * Convenience method to allow or disallow creation operations.
     * @param value If true, will allow create operations.
     */
    public fun setAllowCreation(value: Boolean) {
        // Changes flags in the core in one call. The individual allow properties read from the
        // core, so afterwards they reflect whatever this call changed.
        coreInteractionConfiguration.setAllowCreation(value)
    }

    /**
     * Convenience method to allow or disallow deletion operations.
     * @param value If true, will allow deletion operations.
     */
    public fun setAllowDeletion(value: Boolean) {
        coreInteractionConfiguration.setAllowDeletion(value)
    }

    /**
     * Convenience method to allow or disallow selection operations.
     * @param value If true, will allow select operations.
     */
    public fun setAllowSelection(value: Boolean) {
        coreInteractionConfiguration.setAllowSelection(value)
    }

    /**
     * Convenience method to allow or disallow move operations.
     * @param value If true, will allow move operations.
     */
    public fun setAllowTransformation(value: Boolean) {
        coreInteractionConfiguration.setAllowTransformation(value)
    }

    /**
     * Wraps an existing core configuration without copying it, for example the one VertexTool
     * reads from its core tool.
     */
    internal object Factory :
        WrappingFactory<CoreInteractionConfiguration, InteractionConfiguration>(::InteractionConfiguration)
}
