package com.sytenix.tasks.networkanalysis

import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreFacility
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A geographic location from which travel or impedance begins in an analysis.
 */
public class Facility {
    /**
     * Every public property reads from and writes to this core object. The wrapper itself holds
     * only the cached geometry and network location.
     */
    internal val coreFacility: CoreFacility

    /**
     * Creates a [Facility] with the given [point].
     *
     * @param point the facility geometry
     */
    public constructor(point: Point) {
        coreFacility = CoreFacility(point.corePoint)
    }

    /**
     * Wraps an existing core facility as is. Factory uses this to rebuild the public object for a
     * core instance.
     */
    internal constructor(coreFacility: CoreFacility) {
        this.coreFacility = coreFacility
    }

    /**
     * Returns a deep copy of this [Facility].
     *
     * @return a deep copy of this [Facility]
     */
    public fun clone(): Facility {
        // The wrapping factory returns a nullable result. The !! turns a null into a
        // NullPointerException instead of returning null from a non-null signature.
        return Factory.convertToPublic(coreFacility.clone())!!
    }

    /**
     * Returns the cost added to the specified [attributeName]. For example, the toll for crossing
     * a bridge could be added to the `Deliver` cost attribute of a network for a point or line
     * representing the bridge.
     *
     * @param attributeName the name of the cost attribute to which an added cost has been
     * assigned
     */
    public fun getAddedCost(attributeName: String): Double {
        return coreFacility.getAddedCost(attributeName)
    }

    /**
     * Returns the side of the street the facility is located on relative to the direction of
     * travel.
     */
    public var curbApproach: CurbApproach
        get() = CurbApproach.Factory.convertToPublic(coreFacility.curbApproach)
        set(value) {
            coreFacility.curbApproach = value.coreCurbApproach
        }

    /**
     * Returns the current direction of travel with respect to the x-axis of the coordinate system,
     * also known as the current bearing. The bearing can be calculated by first computing the
     * heading angle of the travel and then adjusting it to the x-axis of the grid, which might not
     * be on a north/south alignment.
     */
    public var currentBearing: Double
        get() = coreFacility.currentBearing
        set(value) {
            coreFacility.currentBearing = value
        }

    /**
     * Returns a value to be used with the bearing from a stop to find locations that match a
     * given bearing within a maximum allowed number of degrees.
     */
    public var currentBearingTolerance: Double
        get() = coreFacility.currentBearingTolerance
        set(value) {
            coreFacility.currentBearingTolerance = value
        }

    /**
     * The distance in meters between the input stop and its network location.
     */
    public val distanceToNetworkLocation: Double
        get() = coreFacility.distanceToNetworkLocation

    /**
     * The ID of a feature represented by the facility.
     */
    public var facilityId: Int
        get() = coreFacility.facilityId
        set(value) {
            coreFacility.facilityId = value
        }

    /**
     * Caches the wrapped geometry. The first read converts the core point, and later reads return
     * that same Point instance. There is no setter, so nothing in this class replaces it.
     */
    private var _geometry: Point? = null

    /**
     * The facility's geometry.
     */
    public val geometry: Point
        get() = _geometry ?: Point.Factory.convertToPublic(coreFacility.geometry)!!.also {
            _geometry = it
        }

    /**
     * The total impedance value at which to cut off exploration along any route from this
     * facility. For example, if the impedance attribute in use is travel time, an impedance
     * cutoff of 60 means that only destinations that are within 60 minutes of this facility
     * should be returned.
     */
    public var impedanceCutoff: Double
        get() = coreFacility.impedanceCutoff
        set(value) {
            coreFacility.impedanceCutoff = value
        }

    /**
     * Returns the status of the attempt to locate the input stop.
     */
    public val locationStatus: LocationStatus
        get() = LocationStatus.Factory.convertToPublic(coreFacility.locationStatus)

    /**
     * The name of the facility.
     */
    public var name: String
        get() = coreFacility.name
        set(value) {
            coreFacility.name = value
        }

    /**
     * When the travel mode specifies a time-dependent driving mode (for example, Driving Time),
     * the time delay from the current time.
     */
    public var navigationLatency: Double
        get() = coreFacility.navigationLatency
        set(value) {
            coreFacility.navigationLatency = value
        }

    /**
     * When the travel mode specifies a time-dependent driving mode (for example, Driving Time), the
     * speed used to recalculate the traversal times of edges that are in traffic.
     */
    public var navigationSpeed: Double
        get() = coreFacility.navigationSpeed
        set(value) {
            coreFacility.navigationSpeed = value
        }

    /**
     * Caches the wrapped network location. If the core value converts to null, the null is stored
     * and each later read converts again.
     */
    private var _networkLocation: NetworkLocation? = null

    /**
     * The location of the facility on the network.
     */
    public var networkLocation: NetworkLocation?
        get() = _networkLocation
            ?: NetworkLocation.Factory.convertToPublic(coreFacility.networkLocation).also {
                _networkLocation = it
            }
        set(value) {
            // The cache is updated together with the core object, so a following read returns
            // exactly the instance passed in. Setting null clears both the cache and the core
            // value.
            _networkLocation = value
            coreFacility.networkLocation = value?.coreNetworkLocation
        }

    /**
     * Sets a cost (impedance/restriction) increase (additive cost) to the specified [attributeName].
     *
     * @param attributeName the name of the cost attribute for which to assign an added cost
     * value
     * @param cost the additive cost to assign to the attribute
     */
    public fun setAddedCost(attributeName: String, cost: Double) {
        coreFacility.setAddedCost(attributeName, cost)
    }

    /**
     * Builds a Facility from a core facility through the internal constructor.
     */
    internal object Factory: WrappingFactory<CoreFacility, Facility>(::Facility)
}
