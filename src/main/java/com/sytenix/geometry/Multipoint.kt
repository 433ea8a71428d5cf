package com.sytenix.geometry

import com.sytenix.internal.jni.CoreMultipoint
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A Multipoint is a [Geometry] of a collection of points with no implicit relationships between the points.
 *
 * @see [MultipointBuilder]
 */
public class Multipoint internal constructor(internal val coreMultipoint: CoreMultipoint) : Geometry(coreMultipoint) {

	public object Factory : WrappingFactory<CoreMultipoint, Multipoint>(::Multipoint)

	/**
	 * Caches the points wrapper. It is filled on the first read of points and reused afterwards.
	 */
	private var _points: PointCollection? = null

	/**
	 * Constructs a Multipoint geometry with the specified [points].
	 *
	 * @param points Points to be added to the multipoint.
	 * @param spatialReference The spatial reference of the multipoint.
	 */
	public constructor(
		points: Iterable<Point>,
		spatialReference: SpatialReference? = null
	) : this(MultipointBuilder(points, spatialReference).toGeometry().coreMultipoint)

	/**
	 * Points of this Multipoint.
	 */
	public val points: PointCollection
		get() {
			_points?.let {
				return it
			}

			// The core points are wrapped only once. Later reads return the same PointCollection
			// instance.
			val multipointPoints = PointCollection.Factory.convertToPublic(coreMultipoint.points)
			_points = multipointPoints
			return _points!!
		}

}
