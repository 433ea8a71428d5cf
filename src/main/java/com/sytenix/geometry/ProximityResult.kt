package com.sytenix.geometry

import com.sytenix.internal.jni.CoreProximityResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Contains the nearest coordinate, the distance to it, and its part and point indexes.
 */
public class ProximityResult internal constructor(internal val coreProximityResult: CoreProximityResult) {

    /**
     * Maps a CoreProximityResult to a ProximityResult through the internal constructor.
     */
    public object Factory : WrappingFactory<CoreProximityResult, ProximityResult>(::ProximityResult)

    // Cached public wrapper of the core coordinate, created on first access.
    private lateinit var _coordinate: Point

    /**
     * The vertex of the geometry that is nearest to the input coordinates.
     *
     * @see distance
     * @see partIndex
     * @see pointIndex
     */
    public val coordinate: Point
        get() = if (::_coordinate.isInitialized) {
            // Returns the cached wrapper, so repeated reads of coordinate give the same Point
            // instance.
            _coordinate
        } else {
            // The first read converts the core coordinate and caches it. !! throws if conversion
            // yields null, and in that case nothing is cached, so the next read tries again.
            Point.Factory.convertToPublic(coreProximityResult.coordinate)!!.also { _coordinate = it }
        }

    /**
     * Returns the distance to the [coordinate].
     *
     * @see coordinate
     * @see partIndex
     * @see pointIndex
     */
    public val distance: Double
        get() = coreProximityResult.distance
    
    /**
     * Returns the part index in the geometry where the [coordinate] is located.
     *
     * @see coordinate
     * @see distance
     * @see pointIndex
     */
    public val partIndex: Int
        get() = coreProximityResult.partIndex.toInt()
    
    /**
     * Returns the vertex index in the geometry where the [coordinate] is located.
     *
     * @see coordinate
     * @see distance
     * @see partIndex
     */
    public val pointIndex: Int
        get() = coreProximityResult.pointIndex.toInt()
}
