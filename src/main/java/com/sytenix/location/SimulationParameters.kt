package com.sytenix.location

import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreSimulationParameters
import com.sytenix.internal.platformextensions.getCoreDateTime
import com.sytenix.internal.wrapping.WrappingFactory

import java.time.Instant

/**
 * Simulation parameters to be provided to a [SimulatedLocationDataSource].
 */
public class SimulationParameters(
    internal val coreSimulationParameters: CoreSimulationParameters
) {

    /**
     * Creates a new SimulationParameters object.
     *
     * @param startTime The starting time of this location dataset. Defaults to now.
     * @param velocity The moving velocity for the simulated device. Defaults to 10.
     * @param horizontalAccuracy The horizontal position accuracy. Defaults to 0.
     * @param verticalAccuracy The vertical position accuracy. Defaults to 0.
     */
    public constructor(
        startTime: Instant = Instant.now(),
        velocity: Double = 10.0,
        horizontalAccuracy: Double = 0.0,
        verticalAccuracy: Double = 0.0,
    ) : this(
        CoreSimulationParameters(startTime.getCoreDateTime(), velocity, horizontalAccuracy, verticalAccuracy)
    ) {
        // Keeps the given Instant so startTime returns it without converting back from the core
        // date-time.
        _startTime = startTime
    }

    /**
     * The horizontal position accuracy.
     */
    public var horizontalAccuracy: Double
        get() = coreSimulationParameters.horizontalAccuracy
        set(value) {
            coreSimulationParameters.horizontalAccuracy = value
        }

    /**
     * Null when wrapped through Factory, until startTime is first read.
     */
    private var _startTime: Instant? = null

    /**
     * This position data starting time.
     */
    public var startTime: Instant
        get() =  _startTime ?: coreSimulationParameters.startTime.instant.also {
            // The converted value is kept, so changes made directly to the core start time are not
            // seen here.
            _startTime = it
        }
        set(value) { _startTime = value
            // Updates both the kept Instant and the core value so the two stay in step.
            coreSimulationParameters.startTime = value.getCoreDateTime() }

    /**
     * The velocity at which the simulated device is moving.
     */
    public var velocity: Double
        get() = coreSimulationParameters.velocity
        set(value) {
            coreSimulationParameters.velocity = value
        }

    /**
     * The vertical position accuracy.
     */
    public var verticalAccuracy: Double
        get() = coreSimulationParameters.verticalAccuracy
        set(value) {
            coreSimulationParameters.verticalAccuracy = value
        }

    /**
     * Wraps an existing core object; no start time is kept yet, so the first read converts it from
     * the core.
     */
    internal object Factory :
        WrappingFactory<CoreSimulationParameters, SimulationParameters>({ SimulationParameters(it) })
}
