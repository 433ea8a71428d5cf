/*
 * Holds a single feed type with the code 0. getValue returns that code, and fromValue maps 0 back
 * to the constant.
 */
package com.sytenix.internal.jni;

public enum CoreGeotriggerFeedType {
  LOCATIONGEOTRIGGERFEED(0);

  private final int mValue;

  CoreGeotriggerFeedType(int value) {
      mValue = value;
  }

  public int getValue() {
      return mValue;
  }

  public static CoreGeotriggerFeedType fromValue(int value) {
    CoreGeotriggerFeedType result = null;
      for (CoreGeotriggerFeedType v : CoreGeotriggerFeedType.values()) {
          if (value == v.mValue) {
              result = v;
              break;
          }
      }
      // With only one constant, every code except 0 leaves result null and throws, for example
      // fromValue(1).
      if (result == null) {
          throw new UnsupportedOperationException("Value " + value + " not found in CoreGeotriggerFeedType.values()");
      }
      return result;
  }
};
