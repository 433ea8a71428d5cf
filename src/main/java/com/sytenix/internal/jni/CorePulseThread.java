package com.sytenix.internal.jni;

/**
 * Codes 0 and 1 are fixed per constant. Keep them unique, because fromValue returns the first
 * constant whose code matches.
 */
public enum CorePulseThread {
  /**
   * User-defined pulse thread. This thread is owned by the api and can be used and called from the api.
   * Should be called within boundaries defined by the user.
   */
  USERDEFINED(0),
  /**
   * Use the geoview UI thread. This thread is owned by the GeoView and can be called only within its own boundaries.
   * It can't be used outside implementation classes. This option is used if you utilize a GeoView.
   */
  USEGEOVIEW(1);
  private final int mValue;
  CorePulseThread(int mValue1) {
    mValue= mValue1;
  }

  /**
   * A code other than 0 or 1 throws UnsupportedOperationException rather than falling back to a
   * default thread.
   */
  public static CorePulseThread fromValue(int value) {
    for (CorePulseThread enumValue : values()) {
      if (value == enumValue.mValue) {
        return enumValue;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CorePulseThread.values()");
  }

  public int getValue() {
    return mValue;
  }

}
