/*
 * Maps fifteen direction-message kinds to the contiguous codes 0 to 14. getValue returns a code,
 * and fromValue recovers the constant by a linear scan of values().
 */
package com.sytenix.internal.jni;

public enum CoreDirectionMessageType {
    LENGTH(0),
    TIME(1),
    SUMMARY(2),
    TIMEWINDOW(3),
    VIOLATIONTIME(4),
    WAITTIME(5),
    SERVICETIME(6),
    ESTIMATEDARRIVALTIME(7),
    CUMULATIVELENGTH(8),
    STREETNAME(9),
    ALTERNATIVENAME(10),
    BRANCH(11),
    TOWARD(12),
    CROSSSTREET(13),
    /**
     * Adding a constant with a repeated code would leave it unreachable through fromValue, because
     * the first declared match is returned.
     */
    EXIT(14);

    private final int mValue;

    CoreDirectionMessageType(int value) {
      mValue = value;
    }

    public static CoreDirectionMessageType fromValue(int value) {
      for (CoreDirectionMessageType type : CoreDirectionMessageType.values()) {
          if (value == type.getValue()) {
              return type;
          }
      }
      
      // Codes such as 15 or -1 reach this throw.
      throw new UnsupportedOperationException("Value " + value + " not found in CoreDirectionMessageType.values()");
    }

    public int getValue() {
        return mValue;
    }
}
