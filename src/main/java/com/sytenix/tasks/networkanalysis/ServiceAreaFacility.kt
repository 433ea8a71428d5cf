package com.sytenix.tasks.networkanalysis

import com.sytenix.geometry.Point
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreServiceAreaFacility
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The ServiceAreaFacility class represents a facility that is used during service area analysis.
 */
public class ServiceAreaFacility internal constructor(
    internal val coreServiceAreaFacility: CoreServiceAreaFacility
) {
    /**
     * Creates a [ServiceAreaFacility] from the given [point].
     */
    public constructor(point: Point): this(CoreServiceAreaFacility(point.corePoint))

    /**
     * Gets a clone of the ServiceAreaFacility instance.
     */
    public fun clone(): ServiceAreaFacility = Factory.convertToPublic(coreServiceAreaFacility.clone())!!

    /**
     * Gets the added cost of the cost attribute named [attributeName].
     */
    public fun getAddedCost(attributeName: String): Double =
        coreServiceAreaFacility.getAddedCost(attributeName)

    /**
     * Indicates which side of the vehicle the curb is considered to be on.
     */
    public var curbApproach: CurbApproach
        get() = CurbApproach.Factory.convertToPublic(coreServiceAreaFacility.curbApproach)
        set(value) {
            // Setters write straight through to the core object. Only networkLocation also keeps a
            // local copy.
            coreServiceAreaFacility.curbApproach = value.coreCurbApproach
        }

    /**
     * Gets or sets the bearing of the facility.
     */
    public var currentBearing: Double
        get() = coreServiceAreaFacility.currentBearing
        set(value) {
            coreServiceAreaFacility.currentBearing = value
        }

    /**
     * Gets or sets the tolerance applied to [currentBearing].
     */
    public var currentBearingTolerance: Double
        get() = coreServiceAreaFacility.currentBearingTolerance
        set(value) {
            coreServiceAreaFacility.currentBearingTolerance = value
        }

    /**
     * Gets the distance between the facility and its network location.
     */
    public val distanceToNetworkLocation: Double
        get() = coreServiceAreaFacility.distanceToNetworkLocation

    /**
     * Gets or sets the identifier of the facility.
     */
    public var facilityId: Int
        get() = coreServiceAreaFacility.facilityId
        set(value) {
            coreServiceAreaFacility.facilityId = value
        }

    /**
     * There is no setter, so this cache can only change through the first non-null read.
     */
    private var _geometry: Point? = null

    /**
     * Gets the location of the service area facility.
     */
    public val geometry: Point?
        get() = _geometry ?: Point.Factory.convertToPublic(coreServiceAreaFacility.geometry).also {
            _geometry = it
        }

    private var _impedanceCutoffs: MutableListImpl<Double>? = null

    /**
     * Gets the list of impedance cutoffs for the service area facility.
     */
    public val impedanceCutoffs: List<Double>
        get() = _impedanceCutoffs ?: coreServiceAreaFacility.impedanceCutoffs.convertToPublic<Double>().also {
                // The same list instance is returned on every later read of impedanceCutoffs.
                _impedanceCutoffs = it
        }

    /**
     * Gets `LocationStatus`. Represents the status of the location based on the input point.
     */
    public val locationStatus: LocationStatus
        get() = LocationStatus.Factory.convertToPublic(coreServiceAreaFacility.locationStatus)

    /**
     * Gets or sets the name of the facility.
     */
    public var name: String
        get() = coreServiceAreaFacility.name
        set(value) {
            coreServiceAreaFacility.name = value
        }

    /**
     * Gets or sets the navigation latency of the facility.
     */
    public var navigationLatency: Double
        get() = coreServiceAreaFacility.navigationLatency
        set(value) {
            coreServiceAreaFacility.navigationLatency = value
        }

    /**
     * Gets or sets the navigation speed of the facility.
     */
    public var navigationSpeed: Double
        get() = coreServiceAreaFacility.navigationSpeed
        set(value) {
            coreServiceAreaFacility.navigationSpeed = value
        }

    private var _networkLocation: NetworkLocation? = null

    /**
     * Gets or sets the location in the network where the service area facility was snapped.
     */
    public var networkLocation: NetworkLocation?
        get() {
            // Converts from the core only while nothing is cached. This happens after a null set,
            // or when the core returns no location.
            return _networkLocation
                ?: NetworkLocation.Factory.convertToPublic(coreServiceAreaFacility.networkLocation).also {
                    _networkLocation = it
                }
        }
        set(value) {
            // The cache is set before the core so that the getter hands back the same instance the
            // caller passed. Setting null clears the cache, and the next read converts whatever
            // the core then holds.
            _networkLocation = value
            // A null value passes null to the core, which detaches the network location there as
            // well.
            coreServiceAreaFacility.networkLocation = value?.coreNetworkLocation
        }

    /**
     * Sets the added [cost] of the cost attribute named [attributeName].
     */
    public fun setAddedCost(attributeName: String, cost: Double): Unit =
        coreServiceAreaFacility.setAddedCost(attributeName, cost)

    /**
     * Wraps a core facility in a new ServiceAreaFacility. clone relies on it and asserts a
     * non-null result, so it throws if the core clone yields null.
     */
    internal object Factory : WrappingFactory<CoreServiceAreaFacility, ServiceAreaFacility>(::ServiceAreaFacility)
}
