package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreUnsupportedRenderer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A renderer that is not supported on this platform. It does not provide sensible symbology
 * and holds the content of the renderer it was read from.
 */
public class UnsupportedRenderer(coreUnsupportedRenderer: CoreUnsupportedRenderer, addToCache: Boolean) :
    Renderer(coreUnsupportedRenderer) {

    /**
     * Typed reference to the core object that is also passed to Renderer. It is used for caching
     * and cloning.
     */
    internal val coreUnsupportedRenderer: CoreUnsupportedRenderer = coreUnsupportedRenderer

    /**
     * Registers this wrapper for its core object when addToCache is true, so the factory returns
     * this instance for it.
     */
    init {
        if (addToCache) {
            Factory.cache(coreUnsupportedRenderer, this)
        }
    }

    /**
     * Returns a clone of an UnsupportedRenderer object.
     *
     * @return a clone of the UnsupportedRenderer object
     */
    public override fun clone(): UnsupportedRenderer {
        // The clone is cast to the unsupported core type and then wrapped. The cast or the !!
        // throws if either step does not hold.
        return Factory.convertToPublic(coreUnsupportedRenderer.clone() as CoreUnsupportedRenderer)!!
    }

    /**
     * A Factory used to convert [CoreUnsupportedRenderer] to [UnsupportedRenderer].
     *
     * @suppress
     */
    internal object Factory :
        WrapperCachingFactory<CoreUnsupportedRenderer, UnsupportedRenderer>(::UnsupportedRenderer)
}
