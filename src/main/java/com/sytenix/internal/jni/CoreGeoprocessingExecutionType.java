/*
 * Maps the three execution types to the codes -1, 0 and 1. getValue yields the code, and fromValue
 * scans values() to turn a code back into its constant.
 */
package com.sytenix.internal.jni;

public enum CoreGeoprocessingExecutionType {
  UNKNOWN(-1),

  ASYNCHRONOUSSUBMIT(0),

  SYNCHRONOUSEXECUTE(1);

  private final int mValue;

  CoreGeoprocessingExecutionType(int value) {
      mValue = value;
  }

  public int getValue() {
      return mValue;
  }

  public static CoreGeoprocessingExecutionType fromValue(int value) {
    CoreGeoprocessingExecutionType result = null;
      for (CoreGeoprocessingExecutionType v : CoreGeoprocessingExecutionType.values()) {
          if (value == v.mValue) {
              result = v;
              break;
          }
      }
      // Codes below -1 or above 1, for example 2, match nothing, so the method throws here instead
      // of returning null.
      if (result == null) {
          throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoprocessingExecutionType.values()");
      }
      return result;
  }
};
