package com.sytenix.geometry

import com.sytenix.internal.jni.CoreImmutablePartCollection
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * List of parts of a multipart polygon or polyline.
 */
public class PartCollection internal constructor(
    internal val coreImmutablePartCollection: CoreImmutablePartCollection,
) : AbstractList<Part>() {

    /**
     * Cache filled on first read. A null result is not stored, so it is fetched again each time.
     */
    private var _spatialReference: SpatialReference? = null

    /**
     * Returns `true` if the list is empty, `false` otherwise.
     */
    public override fun isEmpty(): Boolean {
        return coreImmutablePartCollection.isEmpty
    }

    /**
     * Returns the [Part] at index [index].
     */
    public override operator fun get(index: Int): Part {
        // Throws NullPointerException if the core part converts to null.
        return Part.Factory.convertToPublic(coreImmutablePartCollection.getPart(index))!!
    }

    /**
     * Returns the index of the first occurrence of [element] in this
     * collection, or -1 if this collection does not contain the [element].
     */
    public override fun indexOf(element: Part): Int {
        // The match is made on the wrapped core part, not on Kotlin equals. Without this override,
        // AbstractList would compare the Part wrappers with equals.
        return coreImmutablePartCollection.indexOf(element.coreImmutablePart).toInt()
    }

    /**
     * The total number of [Part] objects in the [PartCollection].
     */
    public override val size: Int
        get() = coreImmutablePartCollection.size.toInt()

    /**
     * The spatial reference associated with the geometry.
     */
    public val spatialReference: SpatialReference?
        get() = _spatialReference ?: SpatialReference.Factory.convertToPublic(
            coreImmutablePartCollection.spatialReference).also {
            _spatialReference = it
        }

    /**
     * An object exposing a [WrappingFactory].
     *
     * This is used internally to convert core objects to their corresponding public objects.
     * You should not need to interact with it in normal usage of the API.
     */
    public object Factory : WrappingFactory<CoreImmutablePartCollection, PartCollection>(::PartCollection)
}
