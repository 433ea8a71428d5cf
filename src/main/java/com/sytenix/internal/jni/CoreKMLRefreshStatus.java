package com.sytenix.internal.jni;

/**
 * An enumeration of KMLRefresh status.
 */
public enum CoreKMLRefreshStatus {
  /**
   * No KMLRefresh is in progress.
   */
  NONE(0),
  /**
   * KMLRefresh is in progress.
   */
  INPROGRESS(1),
  /**
   * KMLRefresh is completed.
   */
  COMPLETED(2),
  /**
   * KMLRefresh has failed.
   */
  FAILED(3);
  /**
   * Code shared with native code, from NONE at 0 to FAILED at 3.
   */
  private final int mValue;

  CoreKMLRefreshStatus(int value) {
    mValue = value;
  }

  /**
   * Returns the corresponding enum based on the value of the enum.
   */
  public static CoreKMLRefreshStatus fromValue(int value) {
    for (CoreKMLRefreshStatus enumValue : CoreKMLRefreshStatus.values()) {
      if (value == enumValue.getValue())
        return enumValue;
    }
    // An unmatched code such as 4 throws instead of returning a default status.
    throw new java.lang.UnsupportedOperationException("Value "
                                                          + value
                                                          + " not found in CoreKMLRefreshStatus.values()");
  }

  /**
   * Returns the value of this enum.
   */
  public int getValue() {
    return mValue;
  }

}
