package com.sytenix.tasks.networkanalysis

import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreIncident
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An incident location used in network analysis.
 */
public class Incident {
    /**
     * All state lives in this core incident. The wrapper adds only caches for geometry and network
     * location, which are the values that need wrapping into public objects.
     */
    internal val coreIncident: CoreIncident

    /**
     * Creates an [Incident] with the given [point].
     *
     * @param point the geometry of the incident
     */
    public constructor(point: Point) {
        coreIncident = CoreIncident(point.corePoint)
    }

    /**
     * Wraps an already existing core incident without building a new one. The wrapping factory
     * reaches this constructor.
     */
    internal constructor(coreIncident: CoreIncident) {
        this.coreIncident = coreIncident
    }

    /**
     * Returns a deep copy of this [Incident].
     *
     * @return a deep copy of this [Incident]
     */
    public fun clone(): Incident {
        // Clones the core incident and wraps the copy. The !! throws a NullPointerException if the
        // factory yields null, so callers always receive a non-null Incident.
        return Factory.convertToPublic(coreIncident.clone())!!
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
        return coreIncident.getAddedCost(attributeName)
    }

    /**
     * Returns the side of the street the incident is located on relative to the direction of travel.
     */
    public var curbApproach: CurbApproach
        get() = CurbApproach.Factory.convertToPublic(coreIncident.curbApproach)
        set(value) {
            coreIncident.curbApproach = value.coreCurbApproach
        }

    /**
     * Returns the current direction of travel with respect to the x-axis of the coordinate system,
     * also known as the current bearing. The bearing can be calculated by first computing the
     * heading angle of the travel and then adjusting it to the x-axis of the grid, which might not
     * be on a north/south alignment.
     */
    public var currentBearing: Double
        get() = coreIncident.currentBearing
        set(value) {
            coreIncident.currentBearing = value
        }

    /**
     * Returns a value to be used with the bearing from an incident to find locations that match a
     * given bearing within a maximum allowed number of degrees.
     */
    public var currentBearingTolerance: Double
        get() = coreIncident.currentBearingTolerance
        set(value) {
            coreIncident.currentBearingTolerance = value
        }

    /**
     * The distance in meters between the input stop and its network location.
     */
    public val distanceToNetworkLocation: Double
        get() = coreIncident.distanceToNetworkLocation

    /**
     * Holds the converted geometry after the first read, so repeated reads return the same Point
     * instance. The geometry cannot be set, so this cache is never invalidated here.
     */
    private var _geometry: Point? = null

    /**
     * The geometry of the incident.
     */
    public val geometry: Point
        get() = _geometry ?: Point.Factory.convertToPublic(coreIncident.geometry)!!.also {
            _geometry = it
        }

    /**
     * The total impedance value at which to cut off exploration along any route from this
     * incident. For example, if the impedance attribute in use is travel time, an impedance
     * cutoff of 60 means that only destinations that are within 60 minutes of this incident
     * should be returned.
     */
    public var impedanceCutoff: Double
        get() = coreIncident.impedanceCutoff
        set(value) {
            coreIncident.impedanceCutoff = value
        }

    /**
     * Returns the status of the attempt to locate the input stop.
     */
    public val locationStatus: LocationStatus
        get() = LocationStatus.Factory.convertToPublic(coreIncident.locationStatus)

    /**
     * ID of a feature represented by the incident.
     */
    public var incidentId: Int
        get() = coreIncident.incidentId
        set(value) {
            coreIncident.incidentId = value
        }

    /**
     * Returns the name of the incident.
     */
    public var name: String
        get() = coreIncident.name
        set(value) {
            coreIncident.name = value
        }

    /**
     * When the travel mode specifies a time-dependent driving mode (for example, Driving Time),
     * the time delay from the current time.
     */
    public var navigationLatency: Double
        get() = coreIncident.navigationLatency
        set(value) {
            coreIncident.navigationLatency = value
        }

    /**
     * When the travel mode specifies a time-dependent driving mode (for example, Driving Time), the
     * speed used to recalculate the traversal times of edges that are in traffic.
     */
    public var navigationSpeed: Double
        get() = coreIncident.navigationSpeed
        set(value) {
            coreIncident.navigationSpeed = value
        }

    /**
     * Holds the converted network location. A null conversion result leaves the cache null, so the
     * core value is read and converted again on the next access.
     */
    private var _networkLocation: NetworkLocation? = null

    /**
     * The location of the incident on the network.
     */
    public var networkLocation: NetworkLocation?
        get() = _networkLocation
            ?: NetworkLocation.Factory.convertToPublic(coreIncident.networkLocation).also {
                _networkLocation = it
            }
        set(value) {
            // The cache is assigned before the core value, so reads after a set hand back the
            // caller's own instance. Passing null empties both.
            _networkLocation = value
            coreIncident.networkLocation = value?.coreNetworkLocation
        }

    /**
     * The number of facilities to find for this incident.
     */
    public var targetFacilityCount: Int
        get() = coreIncident.targetFacilityCount
        set(value) {
            coreIncident.targetFacilityCount = value
        }

    /**
     * Sets a cost (impedance/restriction) increase (additive cost) to the specified [attributeName].
     *
     * @param attributeName the name of the cost attribute for which to assign an added cost
     * value
     * @param cost the additive cost to assign to the attribute
     */
    public fun setAddedCost(attributeName: String, cost: Double) {
        coreIncident.setAddedCost(attributeName, cost)
    }

    /**
     * Lets internal code turn a core incident into the public Incident through the internal
     * constructor.
     */
    internal object Factory : WrappingFactory<CoreIncident, Incident>(::Incident)
}
