/*
 * Maps thirty-two maneuver kinds to the contiguous codes 0 to 31. getValue gives a constant's
 * code, and fromValue scans values() in declaration order until a constant's code equals the
 * input.
 */
package com.sytenix.internal.jni;

public enum CoreDirectionManeuverType {
    /**
     * UNKNOWN holds code 0 as a normal entry; it is not used as a default, because fromValue
     * throws for unmatched codes.
     */
    UNKNOWN(0),
    STOP(1),
    STRAIGHT(2),
    BEARLEFT(3),
    BEARRIGHT(4),
    TURNLEFT(5),
    TURNRIGHT(6),
    SHARPLEFT(7),
    SHARPRIGHT(8),
    UTURN(9),
    FERRY(10),
    ROUNDABOUT(11),
    HIGHWAYMERGE(12),
    HIGHWAYEXIT(13),
    HIGHWAYCHANGE(14),
    FORKCENTER(15),
    FORKLEFT(16),
    FORKRIGHT(17),
    DEPART(18),
    TRIPITEM(19),
    ENDOFFERRY(20),
    RAMPRIGHT(21),
    RAMPLEFT(22),
    TURNLEFTRIGHT(23),
    TURNRIGHTLEFT(24),
    TURNRIGHTRIGHT(25),
    TURNLEFTLEFT(26),
    PEDESTRIANRAMP(27),
    ELEVATOR(28),
    ESCALATOR(29),
    STAIRS(30),
    DOORPASSAGE(31);

    private final int mValue;

    CoreDirectionManeuverType(int value) {
      mValue = value;
    }

    /**
     * Each call walks up to thirty-two constants; fromValue(31) returns DOORPASSAGE only after
     * checking all earlier entries, and fromValue(32) throws.
     */
    public static CoreDirectionManeuverType fromValue(int value) {
      for (CoreDirectionManeuverType type : CoreDirectionManeuverType.values()) {
          if (value == type.getValue()) {
              return type;
          }
      }
      
      throw new UnsupportedOperationException("Value " + value + " not found in CoreDirectionManeuverType.values()");
    }

    public int getValue() {
        return mValue;
    }
}
