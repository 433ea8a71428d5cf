package com.sytenix.geometry

import com.sytenix.internal.jni.CoreImmutablePointCollection
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * List of points.
 */
public class PointCollection internal constructor(
    internal val coreImmutablePointCollection: CoreImmutablePointCollection,
) : AbstractList<Point>() {

    /**
     * Cache filled on first read. A null result is not stored, so it is fetched again each time.
     */
    private var _spatialReference: SpatialReference? = null

    /**
     * Returns `true` if the list is empty, `false` otherwise.
     */
    public override fun isEmpty(): Boolean {
        return coreImmutablePointCollection.isEmpty
    }

    /**
     * Returns the [Point] at index [index].
     */
    public override operator fun get(index: Int): Point {
        // Throws NullPointerException if the core point converts to null.
        return Point.Factory.convertToPublic(coreImmutablePointCollection.getPoint(index))!!
    }

    /**
     * Returns the index of the first occurrence of [element] in this
     * collection, or -1 if this collection does not contain the [element].
     */
    public override fun indexOf(element: Point): Int {
        // The match is made on the wrapped core point, not on Kotlin equals. Without this
        // override, AbstractList would compare the Point wrappers with equals.
        return coreImmutablePointCollection.indexOf(element.corePoint).toInt()
    }

    /**
     * The total number of [Point] objects in the [PointCollection].
     */
    public override val size: Int
        get() = coreImmutablePointCollection.size.toInt()

    /**
     * The spatial reference associated with the geometry.
     */
    public val spatialReference: SpatialReference?
        get() = _spatialReference ?: SpatialReference.Factory.convertToPublic(
            coreImmutablePointCollection.spatialReference).also {
            _spatialReference = it
        }

    /**
     * An object exposing a [WrappingFactory].
     *
     * This is used internally to convert core objects to their corresponding public objects.
     * You should not need to interact with it in normal usage of the API.
     */
    public object Factory : WrappingFactory<CoreImmutablePointCollection, PointCollection>(::PointCollection)
}
