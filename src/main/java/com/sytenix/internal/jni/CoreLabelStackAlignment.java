/*
 * Translates the native stack-alignment codes to Java constants and back, with getValue for
 * outgoing calls and fromValue for returned codes.
 */
package com.sytenix.internal.jni;

public enum CoreLabelStackAlignment {
  AUTOMATIC(0),
  DYNAMIC(1),
  TEXTSYMBOL(2);

  private final int mValue;

  private CoreLabelStackAlignment(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Linear scan: 2 gives TEXTSYMBOL, while 3 or any negative code throws
   * UnsupportedOperationException.
   */
  public static CoreLabelStackAlignment fromValue(int value) {

    CoreLabelStackAlignment result = null;

    for (CoreLabelStackAlignment item : CoreLabelStackAlignment.values()) {
      if (value == item.mValue) {
        result = item;
        break;
      }
    }

    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelStackAlignment.values()");
    }

    return result;
  }
}
