package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreDirectionManeuverType

/**
 * An enumeration that represents the type of a [DirectionManeuver].
 */
public sealed class DirectionManeuverType(
    internal val coreDirectionManeuverType: CoreDirectionManeuverType
) {
    /**
     * The maneuver is unknown.
     */
    public object Unknown : DirectionManeuverType(CoreDirectionManeuverType.UNKNOWN)

    /**
     * Reach the destination.
     */
    public object Stop : DirectionManeuverType(CoreDirectionManeuverType.STOP)

    /**
     * Continue straight.
     */
    public object Straight : DirectionManeuverType(CoreDirectionManeuverType.STRAIGHT)

    /**
     * Mild left turn.
     */
    public object BearLeft : DirectionManeuverType(CoreDirectionManeuverType.BEARLEFT)

    /**
     * Mild right turn.
     */
    public object BearRight : DirectionManeuverType(CoreDirectionManeuverType.BEARRIGHT)

    /**
     * Normal left turn.
     */
    public object TurnLeft : DirectionManeuverType(CoreDirectionManeuverType.TURNLEFT)

    /**
     * Normal right turn.
     */
    public object TurnRight : DirectionManeuverType(CoreDirectionManeuverType.TURNRIGHT)

    /**
     * Sharp left turn.
     */
    public object SharpLeft : DirectionManeuverType(CoreDirectionManeuverType.SHARPLEFT)

    /**
     * Sharp right turn.
     */
    public object SharpRight : DirectionManeuverType(CoreDirectionManeuverType.SHARPRIGHT)

    /**
     * Make a U-Turn.
     */
    public object UTurn : DirectionManeuverType(CoreDirectionManeuverType.UTURN)

    /**
     * Take the ferry.
     */
    public object Ferry : DirectionManeuverType(CoreDirectionManeuverType.FERRY)

    /**
     * Enter or exit a roundabout.
     */
    public object Roundabout : DirectionManeuverType(CoreDirectionManeuverType.ROUNDABOUT)

    /**
     * Merge onto a highway.
     */
    public object HighwayMerge : DirectionManeuverType(CoreDirectionManeuverType.HIGHWAYMERGE)

    /**
     * Take an exit off a highway.
     */
    public object HighwayExit : DirectionManeuverType(CoreDirectionManeuverType.HIGHWAYEXIT)

    /**
     * Transition to a different highway.
     */
    public object HighwayChange : DirectionManeuverType(CoreDirectionManeuverType.HIGHWAYCHANGE)

    /**
     * Take the fork or continue straight onto the main road.
     */
    public object ForkCenter : DirectionManeuverType(CoreDirectionManeuverType.FORKCENTER)

    /**
     * Take the left fork.
     */
    public object ForkLeft : DirectionManeuverType(CoreDirectionManeuverType.FORKLEFT)

    /**
     * Take the right fork.
     */
    public object ForkRight : DirectionManeuverType(CoreDirectionManeuverType.FORKRIGHT)

    /**
     * The maneuver specifies the depart point in the route.
     */
    public object Depart : DirectionManeuverType(CoreDirectionManeuverType.DEPART)

    /**
     * The maneuver refers to a trip item.
     */
    public object TripItem : DirectionManeuverType(CoreDirectionManeuverType.TRIPITEM)

    /**
     * The maneuver refers to the end of a ferry.
     */
    public object EndOfFerry : DirectionManeuverType(CoreDirectionManeuverType.ENDOFFERRY)

    /**
     * Indicates a right turn onto an entrance ramp.
     */
    public object RampRight : DirectionManeuverType(CoreDirectionManeuverType.RAMPRIGHT)

    /**
     * Indicates a left turn onto an entrance ramp.
     */
    public object RampLeft : DirectionManeuverType(CoreDirectionManeuverType.RAMPLEFT)

    /**
     * Indicates a left turn followed by an immediate right turn.
     */
    public object TurnLeftRight : DirectionManeuverType(CoreDirectionManeuverType.TURNLEFTRIGHT)

    /**
     * Indicates a right turn followed by an immediate left turn.
     */
    public object TurnRightLeft : DirectionManeuverType(CoreDirectionManeuverType.TURNRIGHTLEFT)

    /**
     * Indicates a right turn followed by an immediate right turn.
     */
    public object TurnRightRight : DirectionManeuverType(CoreDirectionManeuverType.TURNRIGHTRIGHT)

    /**
     * Indicates a left turn followed by an immediate left turn.
     */
    public object TurnLeftLeft : DirectionManeuverType(CoreDirectionManeuverType.TURNLEFTLEFT)

    /**
     * A pedestrian ramp.
     */
    public object PedestrianRamp : DirectionManeuverType(CoreDirectionManeuverType.PEDESTRIANRAMP)

    /**
     * An elevator.
     */
    public object Elevator : DirectionManeuverType(CoreDirectionManeuverType.ELEVATOR)

    /**
     * An escalator.
     */
    public object Escalator : DirectionManeuverType(CoreDirectionManeuverType.ESCALATOR)

    /**
     * A stairway.
     */
    public object Stairs : DirectionManeuverType(CoreDirectionManeuverType.STAIRS)

    /**
     * A door passage.
     */
    public object DoorPassage : DirectionManeuverType(CoreDirectionManeuverType.DOORPASSAGE)

    /**
     * Maps core values to the singleton objects above. Callers can then test a type with `==` or
     * `is` instead of comparing core values.
     */
    public object Factory {
        // Never returns null. Each core constant maps to exactly one object.
        public fun convertToPublic(coreDirectionManeuverType: CoreDirectionManeuverType): DirectionManeuverType {
            // This `when` is an expression with no else branch, so it must cover every core
            // constant. Adding a constant to CoreDirectionManeuverType stops compilation here
            // until it is mapped. Each object also holds its own core constant, so this table and
            // the constructor arguments above must name the same pairs. Otherwise converting a
            // type to core and back would return a different object.
            return when (coreDirectionManeuverType) {
                // UNKNOWN is mapped like any other constant. It is not a fallback for unmapped
                // values, because there is no default branch.
                CoreDirectionManeuverType.UNKNOWN -> Unknown
                CoreDirectionManeuverType.STOP -> Stop
                CoreDirectionManeuverType.STRAIGHT -> Straight
                CoreDirectionManeuverType.BEARLEFT -> BearLeft
                CoreDirectionManeuverType.BEARRIGHT -> BearRight
                CoreDirectionManeuverType.TURNLEFT -> TurnLeft
                CoreDirectionManeuverType.TURNRIGHT -> TurnRight
                CoreDirectionManeuverType.SHARPLEFT -> SharpLeft
                CoreDirectionManeuverType.SHARPRIGHT -> SharpRight
                CoreDirectionManeuverType.UTURN -> UTurn
                CoreDirectionManeuverType.FERRY -> Ferry
                CoreDirectionManeuverType.ROUNDABOUT -> Roundabout
                CoreDirectionManeuverType.HIGHWAYMERGE -> HighwayMerge
                CoreDirectionManeuverType.HIGHWAYEXIT -> HighwayExit
                CoreDirectionManeuverType.HIGHWAYCHANGE -> HighwayChange
                CoreDirectionManeuverType.FORKCENTER -> ForkCenter
                CoreDirectionManeuverType.FORKLEFT -> ForkLeft
                CoreDirectionManeuverType.FORKRIGHT -> ForkRight
                CoreDirectionManeuverType.DEPART -> Depart
                CoreDirectionManeuverType.TRIPITEM -> TripItem
                CoreDirectionManeuverType.ENDOFFERRY -> EndOfFerry
                // RAMPRIGHT is listed before RAMPLEFT, unlike the other pairs. Matching goes by
                // constant, not by position, so the order of branches does not affect the result.
                CoreDirectionManeuverType.RAMPRIGHT -> RampRight
                CoreDirectionManeuverType.RAMPLEFT -> RampLeft
                // Each combined turn maps to a single object of its own, not to two separate turn
                // objects.
                CoreDirectionManeuverType.TURNLEFTRIGHT -> TurnLeftRight
                CoreDirectionManeuverType.TURNRIGHTLEFT -> TurnRightLeft
                CoreDirectionManeuverType.TURNRIGHTRIGHT -> TurnRightRight
                CoreDirectionManeuverType.TURNLEFTLEFT -> TurnLeftLeft
                // The indoor maneuvers from here on are plain entries like the rest. The level
                // values for stairs or elevators are read from DirectionManeuver, not from this
                // type.
                CoreDirectionManeuverType.PEDESTRIANRAMP -> PedestrianRamp
                CoreDirectionManeuverType.ELEVATOR -> Elevator
                CoreDirectionManeuverType.ESCALATOR -> Escalator
                CoreDirectionManeuverType.STAIRS -> Stairs
                CoreDirectionManeuverType.DOORPASSAGE -> DoorPassage
            }
        }
    }
}
