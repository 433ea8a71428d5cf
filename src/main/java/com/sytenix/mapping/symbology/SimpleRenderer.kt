package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSimpleRenderer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A renderer that assigns the same symbol to everything it renders.
 */
public class SimpleRenderer internal constructor(
    internal val coreSimpleRenderer: CoreSimpleRenderer,
    addToCache: Boolean
) : Renderer(coreSimpleRenderer) {

    /**
     * Creates a simple renderer using the input symbol.
     */
    public constructor(symbol: Symbol? = null) : this(
        coreSimpleRenderer = CoreSimpleRenderer(
            symbol?.coreSymbol,
        ),
        addToCache = true
    ) {
        // Storing the symbol that was passed in lets the symbol getter return that exact object
        // rather than a new wrapper built from the core.
        _symbol = symbol
    }

    init {
        if (addToCache) {
            Factory.cache(coreSimpleRenderer, this)
        }
    }

    /**
     * Copies the core renderer and wraps the copy, so changes to the clone never reach this
     * renderer.
     */
    override fun clone(): SimpleRenderer {
        return Factory.convertToPublic(coreSimpleRenderer.clone() as CoreSimpleRenderer)!!
    }

    /**
     * Description of the renderer's symbol.
     */
    public var description: String
        get() = coreSimpleRenderer.description
        set(value) { coreSimpleRenderer.description = value }

    /**
     * String that gives clients an indication of the meaning of the symbol. This value can be used by
     * clients to label the symbol in a legend.
     */
    public var label: String
        get() = coreSimpleRenderer.label
        set(value) { coreSimpleRenderer.label = value }

    /**
     * Symbol that is used for all features.
     */
    public var symbol: Symbol?
        get() = _symbol ?: Symbol.Factory.convertToPublic(coreSimpleRenderer.symbol)
            .also { _symbol = it }
        set(value) {
            // The caller's instance is kept, so symbol returns it unchanged. Null clears both the
            // stored field and the core symbol.
            _symbol = value
            coreSimpleRenderer.symbol = value?.coreSymbol
        }
    private var _symbol: Symbol? = null

    internal object Factory :
        WrapperCachingFactory<CoreSimpleRenderer, SimpleRenderer>(::SimpleRenderer)
}
