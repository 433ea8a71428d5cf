package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreUnsupportedSymbol
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A symbol that is not supported on this platform. It does not provide sensible symbology
 * and holds the content of the symbol it was read from.
 */
public class UnsupportedSymbol(coreUnsupportedSymbol: CoreUnsupportedSymbol, addToCache: Boolean) :
    Symbol(coreUnsupportedSymbol) {

    /**
     * Typed reference to the core object that is also passed to Symbol. It is used for caching and
     * cloning.
     */
    internal val coreUnsupportedSymbol: CoreUnsupportedSymbol = coreUnsupportedSymbol

    init {
        // Registers this wrapper for its core object when addToCache is true, so the factory
        // returns this instance for it.
        if (addToCache) {
            Factory.cache(coreUnsupportedSymbol, this)
        }
    }

    /**
     * Returns a clone of an UnsupportedSymbol object.
     *
     * @return a clone of the UnsupportedSymbol object
     */
    public override fun clone(): UnsupportedSymbol {
        // The clone is cast to the unsupported core type and then wrapped. The cast or the !!
        // throws if either step does not hold.
        return Factory.convertToPublic(coreUnsupportedSymbol.clone() as CoreUnsupportedSymbol)!!
    }

    /**
     * A Factory used to convert [CoreUnsupportedSymbol] to [UnsupportedSymbol].
     *
     * @suppress
     */
    internal object Factory :
        WrapperCachingFactory<CoreUnsupportedSymbol, UnsupportedSymbol>(::UnsupportedSymbol)

}
