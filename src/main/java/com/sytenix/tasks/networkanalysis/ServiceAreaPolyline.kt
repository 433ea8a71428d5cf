package com.sytenix.tasks.networkanalysis

import com.sytenix.geometry.Polyline
import com.sytenix.internal.jni.CoreServiceAreaPolyline
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a line of a service area result.
 */
public class ServiceAreaPolyline internal constructor(
    internal val coreServiceAreaPolyline: CoreServiceAreaPolyline
) {
    /**
     * Gets the cumulative cost of the given attribute at the start of the line.
     */
    public fun getFromCumulativeCost(attributeName: String): Double {
        // Not cached, so every call asks the core again. The attribute name is passed through
        // unchecked.
        return coreServiceAreaPolyline.getFromCumulativeCost(attributeName)
    }

    /**
     * Only a non-null conversion is kept. A null start location is fetched and converted again on
     * every read.
     */
    private var cachedFromNetworkLocation: NetworkLocation? = null

    /**
     * Gets the network location at the start of the line.
     */
    public val fromNetworkLocation: NetworkLocation?
        get() = cachedFromNetworkLocation ?: NetworkLocation.Factory.convertToPublic(coreServiceAreaPolyline.getFromNetworkLocation()).also {
            cachedFromNetworkLocation = it
        }

    /**
     * Cached after the first read, so later reads return the same Polyline instance.
     */
    private var cachedGeometry: Polyline? = null

    /**
     * Gets the geometry of the line.
     */
    public val geometry: Polyline
        get() = cachedGeometry ?: Polyline.Factory.convertToPublic(coreServiceAreaPolyline.getGeometry())!!.also {
            // The !! above throws NullPointerException if the core yields no geometry, and nothing
            // is cached in that case.
            cachedGeometry = it
        }

    /**
     * Gets the cumulative cost of the given attribute at the end of the line.
     */
    public fun getToCumulativeCost(attributeName: String): Double {
        return coreServiceAreaPolyline.getToCumulativeCost(attributeName)
    }

    /**
     * Same rule as the start location: a null end location is never cached.
     */
    private var cachedToNetworkLocation: NetworkLocation? = null

    /**
     * Gets the network location at the end of the line.
     */
    public val toNetworkLocation: NetworkLocation?
        get() = cachedToNetworkLocation ?: NetworkLocation.Factory.convertToPublic(coreServiceAreaPolyline.getToNetworkLocation()).also {
            cachedToNetworkLocation = it
        }

    /**
     * Wraps core service area polylines in [ServiceAreaPolyline].
     */
    internal object Factory : WrappingFactory<CoreServiceAreaPolyline, ServiceAreaPolyline>(
        ::ServiceAreaPolyline
    )
}
