/*
 * Pairs the two rendering modes with the codes 0 and 1 and converts between them with getValue and
 * fromValue, which scans values() in declaration order.
 */
package com.sytenix.internal.jni;

public enum CoreGraphicsRenderingMode {
  DYNAMIC(0),

  STATIC(1);

  private final int mValue;

  CoreGraphicsRenderingMode(int value) {
      mValue = value;
  }

  public int getValue() {
      return mValue;
  }

  public static CoreGraphicsRenderingMode fromValue(int value) {
    CoreGraphicsRenderingMode result = null;
      for (CoreGraphicsRenderingMode v : CoreGraphicsRenderingMode.values()) {
          if (value == v.mValue) {
              result = v;
              break;
          }
      }
      // Codes other than 0 or 1 match no constant and raise this exception.
      if (result == null) {
          throw new UnsupportedOperationException("Value " + value + " not found in CoreGraphicsRenderingMode.values()");
      }
      return result;
  }
};
