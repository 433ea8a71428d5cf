package com.sytenix.internal.jni;

/**
 * Codes 0 to 2 are fixed per constant and must stay unique for fromValue to be unambiguous.
 */
public enum CoreReroutingStrategy {
  /**
   * Route calculated to next waypoint.
   */
  TONEXTWAYPOINT(0),
  /**
   * Route calculated to following stop.
   */
  TONEXTSTOP(1),
  /**
   * The remaining selected stops should be reordered.
   */
  RESEQUENCESTOPSONLY(2);
  private final int mValue;
  CoreReroutingStrategy(int mValue2) {
    mValue= mValue2;
  }

  public static CoreReroutingStrategy fromValue(int value) {
    for (CoreReroutingStrategy enumValue : values()) {
      if (value == enumValue.mValue) {
        return enumValue;
      }
    }
    // Any code other than 0, 1 or 2 throws UnsupportedOperationException.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreReroutingStrategy.values()");
  }

  public int getValue() {
    return mValue;
  }

}
