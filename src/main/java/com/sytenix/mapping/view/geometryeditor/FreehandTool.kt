package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreFreehandTool
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Freehand Tool is used by the GeometryEditor class to provide freehand mode.
 */
public class FreehandTool internal constructor(internal val coreFreehandTool: CoreFreehandTool) :
    GeometryEditorTool(coreFreehandTool) {

    /**
     * Constructs a FreehandTool
     */
    public constructor() : this(CoreFreehandTool())

    /**
     * Holds the configuration wrapper once it has been read or set, so repeated reads return the
     * same instance.
     */
    private lateinit var _configuration: InteractionConfiguration

    /**
     * Provides control over how graphic is drawn.  See InteractionConfiguration.
     */
    public var configuration: InteractionConfiguration
        get() = if (::_configuration.isInitialized) {
            _configuration
        } else {
            // Wrap the core configuration once and reuse it afterwards
            InteractionConfiguration.Factory.convertToPublic(coreFreehandTool.configuration)!!.also {
                _configuration = it
            }
        }
        set(value) {
            // The cached wrapper and the core value are updated together. If only one changed, the
            // getter would return an object the core no longer uses.
            _configuration = value
            coreFreehandTool.configuration = value.coreInteractionConfiguration
        }

    internal object Factory : WrappingFactory<CoreFreehandTool, FreehandTool>(::FreehandTool)
}
