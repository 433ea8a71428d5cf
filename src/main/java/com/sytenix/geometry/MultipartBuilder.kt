package com.sytenix.geometry

import com.sytenix.internal.jni.CoreMultipartBuilder

/**
 * MultipartBuilder is a base class for building geometries with Parts, such as [Polylines][Polyline] and [Polygons][Polygon].
 */
public sealed class MultipartBuilder<T : Multipart>(internal val coreMultipartBuilder: CoreMultipartBuilder) : GeometryBuilder<T>(coreMultipartBuilder) {

	public object Factory : MultipartBuilderFactory()

	private var _parts: MutablePartCollection? = null

	/**
	 * The parts of this builder, created lazily on first access.
	 */
	public var parts: MutablePartCollection
		get() {
			// After the first read, this returns the cached wrapper instead of wrapping the core
			// parts again.
			_parts?.let {
				return it
			}

			val partsTemp = MutablePartCollection.Factory.convertToPublic(coreMultipartBuilder.parts)
			_parts = partsTemp
			return partsTemp!!
		}
		set(value) {
			// Both the cache and the core builder are updated. Otherwise a later read of parts
			// would return the old wrapper while the core builder holds the new collection.
			_parts = value

			coreMultipartBuilder.parts = value.coreMutablePartCollection
		}

	/**
	 * Adds a point to the end of the active Part with the specified [x] and [y] coordinate.
	 *
	 * @param x The x component of the coordinate.
	 * @param y The y component of the coordinate.
	 * @return the Geometry Index of the added point.
	 */
	public fun addPoint(x: Double, y: Double): Int {
		// The point goes to the end of the active part, not to a new part. The returned index
		// comes from the core builder.
		return coreMultipartBuilder.addPointXY(x, y).toInt()
	}

	/**
	 * Adds a point to the end of the active Part with the specified [x], [y], and [z] coordinate.
	 *
	 * @param x The x component of the coordinate.
	 * @param y The y component of the coordinate.
	 * @param z The z component of the coordinate.
	 * @return the Geometry Index of the added point.
	 */
	public fun addPoint(x: Double, y: Double, z: Double): Int {
		return coreMultipartBuilder.addPointXYZ(x, y, z).toInt()
	}

	/**
	 * Adds the [point] to the end of the active Part.
	 *
	 * @param point The point which will be added to the active part of the MultipartBuilder.
	 * @return the Geometry Index of the added point.
	 */
	public fun addPoint(point: Point): Int {
		return coreMultipartBuilder.addPoint(point.corePoint).toInt()
	}

}
