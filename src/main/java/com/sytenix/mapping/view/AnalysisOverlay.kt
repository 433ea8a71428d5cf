/*
 * Wraps a CoreAnalysisOverlay in a public class: analyses and isVisible read and write through to
 * the core object, and Factory keeps a cache that maps core overlays back to their wrappers.
 */
package com.sytenix.mapping.view

import com.sytenix.analysis.Analysis
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreAnalysisOverlay
import com.sytenix.internal.wrapping.WrapperCachingFactory

public class AnalysisOverlay internal constructor(
    internal val coreAnalysisOverlay: CoreAnalysisOverlay,
    addToCache: Boolean
) {

    /**
     * Makes a new core overlay, caches this wrapper during init, then copies the given analyses
     * into the list.
     */
    constructor(analyses: Iterable<Analysis> = emptyList()) : this(CoreAnalysisOverlay(), true) {
        this.analyses.addAll(analyses)
    }

    init {
        if (addToCache) {
            Factory.cache(coreAnalysisOverlay, this)
        }
    }

    /** The core wrapper factory that provides public access to the [AnalysisOverlay] instance from a [CoreAnalysisOverlay]. */
    public object Factory : WrapperCachingFactory<CoreAnalysisOverlay, AnalysisOverlay>(
        ::AnalysisOverlay
    )

    /**
     * Set on the first read of analyses, so later reads return the same list object.
     */
    private var _analyses: MutableListImpl<Analysis>? = null
    public val analyses: MutableList<Analysis>
        get() = _analyses ?: coreAnalysisOverlay.analyses.convertToPublic<Analysis>().also {
            _analyses = it
        }

    public var isVisible: Boolean
        get() = coreAnalysisOverlay.isVisible
        set(value) {
            coreAnalysisOverlay.isVisible = value
        }

}
