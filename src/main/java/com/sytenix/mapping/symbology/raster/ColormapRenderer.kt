package com.sytenix.mapping.symbology.raster

import com.sytenix.Color
import com.sytenix.internal.jni.CoreColormapRenderer
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Renderer used to symbolize data from a mosaic dataset.
 */

public class ColormapRenderer : RasterRenderer {

    /**
     * The same core object given to the superclass, kept typed for the colormap getter.
     */
    internal val coreColormapRenderer: CoreColormapRenderer

    /**
     * Initializes a new ColormapRenderer with the specified colormap.
     *
     * @param colormap a colormap object
     */
    public constructor(colormap: Colormap? = null) : this(
        coreColormapRenderer = CoreColormapRenderer(colormap?.coreColormap)
    ) {
        // Seeds the cache with the caller's colormap so the getter returns that instance. When it
        // is null, the getter falls back to the core object.
        _colormap = colormap
    }

    /**
     * The colors are passed straight to the core renderer and no Colormap wrapper is cached. The
     * first read of colormap wraps the core one.
     */
    public constructor(colors: Iterable<Color>) :
            this(coreColormapRenderer = CoreColormapRenderer(colors.createCoreVector(CoreElementType.COLOR)))

    /**
     * Wraps an existing core renderer, as Factory does. The cache starts empty.
     */
    public constructor(coreColormapRenderer: CoreColormapRenderer) : super(coreColormapRenderer) {
        this.coreColormapRenderer = coreColormapRenderer
    }

    /**
     * Cache for colormap. Null means not yet resolved, or the core renderer has none.
     */
    private var _colormap: Colormap? = null
    /**
     * A colormap to symbolize the cell values of the mosaic from a mosaic dataset based on their
     * attribute values.
     */
    public val colormap: Colormap?
        get() = _colormap ?: Colormap.Factory.convertToPublic(coreColormapRenderer.colormap).also {
            // A null result is cached as null, so later reads ask the core object again.
            _colormap = it
        }

    /**
     * Wraps core colormap renderers in [ColormapRenderer] objects.
     */
    public object Factory: WrappingFactory<CoreColormapRenderer, ColormapRenderer>(::ColormapRenderer)
}
