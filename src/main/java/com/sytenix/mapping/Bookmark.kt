package com.sytenix.mapping

import com.sytenix.internal.jni.CoreBookmark
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A named viewpoint.
 *
 * You can also define a [Bookmark] in memory within your app, with a name and an optional viewpoint.
 */
public class Bookmark internal constructor(internal val coreBookmark: CoreBookmark) {

    /**
     * Creates a Bookmark with the given [name] and [viewpoint].
     */
    public constructor(
        name: String = "",
        viewpoint: Viewpoint? = null
    ) : this(
        if (viewpoint == null) CoreBookmark().apply { this.name = name }
        else CoreBookmark(name, viewpoint.coreViewpoint)
    ) {
        // Keep the wrapper that was passed in, so the getter returns this same object instead of
        // wrapping the core viewpoint again. A null viewpoint leaves the cache empty.
        _viewpoint = viewpoint
    }

    /**
     * Clones the [Bookmark].
     */
    public fun clone(): Bookmark {
        return Factory.convertToPublic(coreBookmark.clone())!!
    }

    /**
     * The bookmark name.
     */
    public var name: String
        get() = coreBookmark.name
        set(value) {
            coreBookmark.name = value
        }

    private var _viewpoint: Viewpoint? = null

    /**
     * The bookmark viewpoint. It is cached after the first access.
     */
    public var viewpoint: Viewpoint?
        get() {
            val cachedViewpoint = _viewpoint
            return if (cachedViewpoint != null) {
                cachedViewpoint
            } else {
                // On a cache miss the core viewpoint is wrapped and cached. If the core has no
                // viewpoint, nothing is cached and each read asks the core again.
                Viewpoint.Factory.convertToPublic(coreBookmark.viewpoint).also {
                    _viewpoint = it
                }
            }
        }
        set(value) {
            // Update the cache together with the core so that later reads stay consistent. Setting
            // null empties the cache.
            _viewpoint = value
            coreBookmark.viewpoint = value?.coreViewpoint
        }

    public object Factory : WrappingFactory<CoreBookmark, Bookmark>(::Bookmark)
}
