/*
 * Wraps a core distance composite scene symbol whose appearance varies with viewing distance. A
 * caching factory keeps one public wrapper per core object. The ranges list is wrapped on first
 * access.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDistanceCompositeSceneSymbol
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A 3D symbol whose appearance changes with distance.
 */
public class DistanceCompositeSceneSymbol internal constructor(
    internal val coreDistanceCompositeSceneSymbol: CoreDistanceCompositeSceneSymbol,
    addToCache: Boolean
) : Symbol(coreDistanceCompositeSceneSymbol) {

    /**
     * Registering here lets later conversions of the same core object return this instance rather
     * than a new wrapper.
     */
    init {
        if (addToCache) {
            Factory.cache(coreDistanceCompositeSceneSymbol, this)
        }
    }

    public constructor() : this(CoreDistanceCompositeSceneSymbol(), true)

    public override fun clone(): DistanceCompositeSceneSymbol = Factory.convertToPublic(
        coreDistanceCompositeSceneSymbol.clone() as CoreDistanceCompositeSceneSymbol
    )!!

    private var _ranges: MutableListImpl<DistanceSymbolRange>? = null

    /**
     * The distance symbol ranges.
     */
    public val ranges: MutableList<DistanceSymbolRange>
        get() {
            // Built once on first read and then reused, so every caller gets the same list
            // instance.
            if (_ranges == null) {
                _ranges = coreDistanceCompositeSceneSymbol.ranges.convertToPublic()
            }
            return _ranges!!
        }

    internal object Factory : WrapperCachingFactory<CoreDistanceCompositeSceneSymbol, DistanceCompositeSceneSymbol>(
        ::DistanceCompositeSceneSymbol
    )
}
