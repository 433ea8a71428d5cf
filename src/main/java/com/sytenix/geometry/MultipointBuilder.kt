package com.sytenix.geometry

import com.sytenix.internal.jni.CoreMultipoint
import com.sytenix.internal.jni.CoreMultipointBuilder
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * MultipointBuilder is a convenience class for creating or modifying multipoints.  A [MultipointBuilder] may be
 * initialized with an existing multipoint geometry or be instantiated with no multipoint.
 */
public class MultipointBuilder
/**
 * The public constructors each create a new core builder and delegate here, then run their block.
 */
internal constructor(internal val coreMultipointBuilder: CoreMultipointBuilder)
	: GeometryBuilder<Multipoint>(coreMultipointBuilder) {

	public object Factory : WrappingFactory<CoreMultipointBuilder, MultipointBuilder>(::MultipointBuilder)

	private var _points: MutablePointCollection? = null

	/**
	 * Initializes [MultipointBuilder] with no multipoint.
	 *
	 * @param spatialReference The spatial reference of the multipoint.
	 */
	public constructor(
		spatialReference: SpatialReference? = null,
		block: (MultipointBuilder.() -> Unit) = {}
	) : this(CoreMultipointBuilder(spatialReference?.coreSpatialReference)) {
		// The block runs only after the core builder exists, so it can read and change points.
		block()
	}

	/**
	 * Initializes [MultipointBuilder] with the provided [multipoint].
	 *
	 * @param multipoint The multipoint from which to instantiate the builder.
	 */
	public constructor(
		multipoint: Multipoint?,
		block: (MultipointBuilder.() -> Unit) = {}
	) : this(CoreMultipointBuilder(multipoint?.coreMultipoint)) {
		block()
	}

	/**
	 * Initializes [MultipointBuilder] with a list of [points].  The spatial reference of the first point will determine
	 * the spatial reference of the multipoint that will be built unless spatialReference is provided.
	 *
	 * @param points The points from which to instantiate the builder.
	 * @param spatialReference The spatial reference of the multipoint.
	 */
	public constructor(
		points: Iterable<Point>,
		spatialReference: SpatialReference? = null,
		block: (MultipointBuilder.() -> Unit) = {}
	) : this(
		CoreMultipointBuilder(
			spatialReference?.coreSpatialReference ?: points.firstOrNull()?.spatialReference?.coreSpatialReference
		)
	) {
		// Points are added before the block runs, so the block sees them. The spatial reference is
		// the explicit one if given, otherwise the first point's. With no points and no explicit
		// one, it is null.
		this.points.addAll(points)
		block()
	}

	override fun toGeometry(): Multipoint {
		// The cast assumes the core multipoint builder always produces a core multipoint.
		return Multipoint.Factory.convertToPublic(coreMultipointBuilder.toGeometry() as CoreMultipoint)!!
	}

	override fun replaceGeometry(geometry: Multipoint?) {
		coreMultipointBuilder.replaceGeometry(geometry?.coreMultipoint)
	}

	/**
	 * Points of this MultipointBuilder.
	 */
	public var points: MutablePointCollection
		get() {
			_points?.let {
				return it
			}

			val thePoints = MutablePointCollection.Factory.convertToPublic(coreMultipointBuilder.points)
			_points = thePoints
			return thePoints!!

		}
		set(value) {
			// Both the cache and the core builder are updated, so later reads of points return the
			// assigned collection rather than an old wrapper.
			_points = value
			coreMultipointBuilder.points = value.coreMutablePointCollection
		}

}
