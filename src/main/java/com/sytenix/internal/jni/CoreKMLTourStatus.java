package com.sytenix.internal.jni;

/**
 * The status of KMLTour.
 */
public enum CoreKMLTourStatus {
  /**
   * The KML tour has not been initialized.
   */
  NOTINITIALIZED(0),
  /**
   * The KML tour is being initialized.
   */
  INITIALIZING(1),
  /**
   * The KML tour is in the initialized state.
   */
  INITIALIZED(2),
  /**
   * The KML tour is currently playing.
   */
  PLAYING(3),
  /**
   * The KML tour is currently paused.
   */
  PAUSED(4),
  /**
   * The KML tour is completed.
   */
  COMPLETED(5);
  /**
   * Codes 0 to 5 follow the tour lifecycle order; with no UNKNOWN constant, every native code must
   * have a match.
   */
  private final int mValue;

  CoreKMLTourStatus(int value) {
    mValue = value;
  }

  /**
   * Returns the corresponding enum based on the value of the enum.
   */
  public static CoreKMLTourStatus fromValue(int value) {
    for (CoreKMLTourStatus enumValue : CoreKMLTourStatus.values()) {
      if (value == enumValue.getValue())
        return enumValue;
    }
    // An out-of-range code, for example 6, throws here.
    throw new java.lang.UnsupportedOperationException("Value "
                                                          + value
                                                          + " not found in CoreKMLTourStatus.values()");
  }

  /**
   * Returns the value of this enum.
   */
  public int getValue() {
    return mValue;
  }

}
