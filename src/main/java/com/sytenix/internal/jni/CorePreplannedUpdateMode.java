package com.sytenix.internal.jni;

/**
 * Each constant carries a fixed int code. fromValue and getValue map between constant and code, so
 * codes must stay unique, because fromValue returns the first match.
 */
public enum CorePreplannedUpdateMode {
  /**
   * No updates will be applied to the geodatabase.
   */
  NOUPDATES(0),
  /**
   * Updates will be applied to the geodatabase on-demand.
   */
  SYNCWITHFEATURESERVICES(1),
  /**
   * Scheduled updates will only be automatically downloaded to the geodatabase.
   */
  DOWNLOADSCHEDULEDUPDATES(2),
  /**
   * Scheduled updates will automatically be downloaded, and new feature updates will also
   * automatically be uploaded.
   */
  DOWNLOADSCHEDULEDUPDATESANDUPLOADNEWFEATURES(3);
  private final int mValue;
  CorePreplannedUpdateMode(int mValue1) {
    mValue= mValue1;
  }

  public static CorePreplannedUpdateMode fromValue(int value) {
    for (CorePreplannedUpdateMode enumValue : values()) {
      if (value == enumValue.mValue) {
        return enumValue;
      }
    }
    // An unmatched code throws instead of returning null, so callers never receive a null mode.
    throw new UnsupportedOperationException("Value " + value + " not found in CorePreplannedUpdateMode.values()");
  }

  public int getValue() {
    return mValue;
  }

}
