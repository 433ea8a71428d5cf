package com.sytenix.analysis

import com.sytenix.UnitSystem
import com.sytenix.geometry.Distance
import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreLocationDistanceMeasurement
import com.sytenix.internal.jni.CoreMeasurementChangedCallbackListener
import com.sytenix.internal.jni.CorePoint
import com.sytenix.internal.wrapping.WrapperCachingFactory
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * An analysis object to measure distances between two locations in 3D space.
 */
public class LocationDistanceMeasurement internal constructor(
    internal val coreLocationDistanceMeasurement: CoreLocationDistanceMeasurement,
    addToCache: Boolean
) : Analysis(coreLocationDistanceMeasurement) {

    /**
     * Creates a LocationDistanceMeasurement.
     *
     * @param startLocation represents the 3D start location of the distance measure line.
     * @param endLocation represents the 3D end location of the distance measure line.
     */
    public constructor(
        startLocation: Point,
        endLocation: Point
    ) : this(CoreLocationDistanceMeasurement(startLocation.corePoint, endLocation.corePoint), true) {
        // Seeds the cached points with the caller's instances, so the getters return these without
        // converting back from the core object.
        _startLocation = startLocation
        _endLocation = endLocation
    }

    public object Factory : WrapperCachingFactory<CoreLocationDistanceMeasurement, LocationDistanceMeasurement>(
        ::LocationDistanceMeasurement
    )

    /**
     * The linear distance between the start and end locations.
     */
    public val directDistance: Distance?
        get() = _directDistance ?: Distance.Factory.convertToPublic(coreLocationDistanceMeasurement.directDistance).also {
            /**
             * Once a non-null value is cached, later reads return it without querying the core
             * object. A null result is queried again on the next read.
             */
            _directDistance = it
        }

    private var _directDistance: Distance? = null

    /**
     * The horizontal distance between the start and end locations.
     */
    public val horizontalDistance: Distance?
        get() = _horizontalDistance ?: Distance.Factory.convertToPublic(coreLocationDistanceMeasurement.horizontalDistance).also {
            _horizontalDistance = it
        }
    private var _horizontalDistance: Distance? = null

    /**
     * The vertical distance between the start and end locations.
     */
    public val verticalDistance: Distance?
        get() = _verticalDistance ?: Distance.Factory.convertToPublic(coreLocationDistanceMeasurement.verticalDistance).also {
            _verticalDistance = it
        }
    private var _verticalDistance: Distance? = null

    private fun clearDistanceCache() {
        _directDistance = null
        _horizontalDistance = null
        _verticalDistance = null
    }

    /**
     * The 3D start location of the distance measurement line.
     */
    public var startLocation: Point
        get() = _startLocation ?: Point.Factory.convertToPublic(coreLocationDistanceMeasurement.startLocation as CorePoint)!!.also { _startLocation = it }
        set(value) {
            // Cache and core object are updated together, so the getter returns the same Point
            // that was set.
            _startLocation = value
            coreLocationDistanceMeasurement.startLocation = value.corePoint
            clearDistanceCache()
        }
    private var _startLocation:  Point? = null

    /**
     * The 3D end location of the distance measurement line.
     */
    public var endLocation: Point
        get() = _endLocation ?: Point.Factory.convertToPublic(coreLocationDistanceMeasurement.endLocation as CorePoint)!!.also { _endLocation = it }
        set(value) {
            _endLocation = value
            coreLocationDistanceMeasurement.endLocation = value.corePoint
            clearDistanceCache()
        }

    private var _endLocation: Point? = null

    /**
     * The [UnitSystem] used to compute the distances.
     */
    public var unitSystem: UnitSystem
        get() = UnitSystem.Factory.convertToPublic(coreLocationDistanceMeasurement.unitSystem)
        set(value) {
            // Not cached: every read converts the current core value again.
            coreLocationDistanceMeasurement.unitSystem = value.coreUnitSystem
            clearDistanceCache()
        }

    /**
     * With a buffer of Int.MAX_VALUE, tryEmit never suspends or fails, and DROP_OLDEST only
     * applies once that buffer is full. There is no replay, so changes emitted while nothing is
     * collecting are lost.
     */
    private val _measurementChanged: MutableSharedFlow<LocationDistanceMeasurementChanged> =
        MutableSharedFlow(extraBufferCapacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Emits the new distances whenever the measurement changes.
     */
    public val measurementChanged: SharedFlow<LocationDistanceMeasurementChanged> = _measurementChanged.asSharedFlow()

    /**
     * Each distance from the core callback must convert to non-null, or the assertion throws
     * inside the callback. The listener is kept as a property so it stays referenced by this
     * wrapper.
     */
    private val measurementChangedCallbackListener =
        CoreMeasurementChangedCallbackListener { directDistance, horizontalDistance, verticalDistance ->
            _measurementChanged.tryEmit(
                LocationDistanceMeasurementChanged(
                    directDistance = Distance.Factory.convertToPublic(directDistance)!!,
                    horizontalDistance = Distance.Factory.convertToPublic(horizontalDistance)!!,
                    verticalDistance = Distance.Factory.convertToPublic(verticalDistance)!!
                )
            )
        }

    /**
     * This block must stay below measurementChangedCallbackListener, which would otherwise still
     * be null when registered.
     */
    init {
        if(addToCache) {
            // The public constructor passes true, so a newly created measurement is registered
            // with Factory against its core object.
            Factory.cache(coreLocationDistanceMeasurement, this)
        }
        coreLocationDistanceMeasurement.setMeasurementChangedCallback(measurementChangedCallbackListener)
    }
}
