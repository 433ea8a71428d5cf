/*
 * Wraps a core vertex tool and exposes its interaction configuration, caching the wrapper on first
 * read so repeated reads return the same instance.
 */
package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreVertexTool
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A [GeometryEditorTool] that allows users to create and edit vertices. 
 */
public class VertexTool(internal val coreVertexTool: CoreVertexTool) : GeometryEditorTool(coreVertexTool) {
    public constructor() : this(CoreVertexTool())

    private var _configuration: InteractionConfiguration? = null
    /**
     * The interaction configuration for this tool.
     */
    public var configuration: InteractionConfiguration
        get() {
            // On a cache miss, wraps the core tool's configuration and stores it; a null
            // conversion throws.
            return _configuration
                ?: InteractionConfiguration.Factory.convertToPublic(
                    coreVertexTool.configuration,
                )!!.also {
                    _configuration = it
                }
        }
        set(value) {
            // Caching the assigned object means later reads return it without re-wrapping.
            _configuration = value
            coreVertexTool.configuration = value.coreInteractionConfiguration
        }

    public object Factory: WrappingFactory<CoreVertexTool, VertexTool>(::VertexTool)
}
