package com.sytenix.tasks.networkanalysis

import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreDirectionManeuver
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * Represents a single step in the sequence of steps that get the user to a particular destination.
 */
public class DirectionManeuver internal constructor(internal val coreDirectionManeuver: CoreDirectionManeuver) {

    /**
     * The events that may occur during this [DirectionManeuver].
     */
    public val directionEvents: List<DirectionEvent>
        get() = coreDirectionManeuver.directionEvents.convertToPublic()

    /**
     * The text that describes the step(s) involved in this direction maneuver.
     *
     * For example, "North on Fake Street" or "Turn left at Main Street."
     */
    public val directionText: String
        get() = coreDirectionManeuver.directionText

    /**
     * The duration of the maneuver of the trip item.
     */
    public val duration: Double
        get() = coreDirectionManeuver.duration

    /**
     * The estimated arrival time shift at the end of the maneuver.
     */
    public val estimatedArrivalTimeShift: Double
        get() {
            // Read from the core object on every access, so the value is never cached here.
            return coreDirectionManeuver.estimatedArrivalTimeShift
        }

    /**
     * The starting level number of the level change (for example, when using an elevator or stairs).
     */
    public val fromLevel: Int
        get() {
            // Taken together with toLevel, this describes a level change. Both are read fresh on
            // every access.
            return coreDirectionManeuver.fromLevel
        }

    // Cached once a non-null value has been obtained; a null result is queried again on next access.
    private var _estimatedArrivalTime: Instant? = null

    /**
     * The estimated arrival time at the end of this direction maneuver.
     */
    public val estimatedArrivalTime: Instant?
        get() {
            return _estimatedArrivalTime
                ?: coreDirectionManeuver.estimatedArrivalTime?.instant.also { _estimatedArrivalTime = it }
        }

    /**
     * Holds the wrapper created on first access, so later reads return that same Geometry
     * instance.
     */
    private var _geometry: Geometry? = null

    /**
     * The [Geometry] representing this direction maneuver.
     */
    public val geometry: Geometry
        get() {
            // Converts the core geometry only once. Every later call returns the stored object, so
            // identity comparisons between reads hold.
            return _geometry
                ?: Geometry.Factory.convertToPublic(coreDirectionManeuver.geometry)!!.also { _geometry = it }
        }

    /**
     * The length of this direction maneuver.
     */
    public val length: Double
        get() = coreDirectionManeuver.length

    /**
     * The direction messages for this maneuver.
     */
    public val maneuverMessages: List<DirectionMessage>
        get() = coreDirectionManeuver.maneuverMessages.convertToPublic()

    /**
     * The type of the direction maneuver.
     */
    public val maneuverType: DirectionManeuverType
        get() = DirectionManeuverType.Factory.convertToPublic(coreDirectionManeuver.maneuverType)

    /**
     * The ending level number of the level change (for example, when using an elevator or stairs).
     */
    public val toLevel: Int
        get() {
            return coreDirectionManeuver.toLevel
        }

    /**
     * Builds wrappers through the internal constructor, so only library code can turn a
     * CoreDirectionManeuver into the public type.
     */
    public object Factory : WrappingFactory<CoreDirectionManeuver, DirectionManeuver>(::DirectionManeuver)
}

/**
 * Creates a new CoreElement on every access, because a getter with no backing field keeps nothing.
 */
internal val DirectionManeuver.coreElementForDirectionManeuver: CoreElement
    get() = CoreElement.fromDirectionManeuver(coreDirectionManeuver)
