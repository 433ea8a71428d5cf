/*
 * Maps native text antialiasing mode codes 0 to 2, which are NONE, NORMAL and FORCE, to enum
 * constants and back.
 */
package com.sytenix.internal.jni;

public enum CoreTextAntialiasingMode {
  NONE(0),
  NORMAL(1),
  FORCE(2);

  private final int mValue;

  CoreTextAntialiasingMode(int value) {
    mValue = value;
  }

  public static CoreTextAntialiasingMode fromValue(int value) {
    CoreTextAntialiasingMode retVal = null;
    for (CoreTextAntialiasingMode coreTextAntialiasingMode : CoreTextAntialiasingMode.values()) {
      if (value == coreTextAntialiasingMode.getValue()) {
        retVal = coreTextAntialiasingMode;
        break;
      }
    }
    // fromValue(1) returns NORMAL after skipping one constant. An unmatched code such as 3 scans
    // all three constants and then throws here.
    if (retVal == null) {
      throw new UnsupportedOperationException(
          "Value " + value + " not found in CoreTextAntialiasingMode.values()");
    }
    return retVal;
  }

  public int getValue() {
    return mValue;
  }
}
