/*
 * Maps the native integer codes for symbol angle alignment, 0 and 1, to enum constants and back.
 */
package com.sytenix.internal.jni;

public enum CoreSymbolAngleAlignment {
  MAP(0),
  SCREEN(1);

  private final int mValue;

  CoreSymbolAngleAlignment(int value) {
    mValue = value;
  }

  public static CoreSymbolAngleAlignment fromValue(int value) {
    CoreSymbolAngleAlignment retVal = null;
    for (CoreSymbolAngleAlignment coreSymbolAngleAlignment : CoreSymbolAngleAlignment.values()) {
      if (value == coreSymbolAngleAlignment.getValue()) {
        retVal = coreSymbolAngleAlignment;
        break;
      }
    }
    // A code with no matching constant, such as 2, leaves retVal null and fails here instead of
    // returning null.
    if (retVal == null) {
      throw new UnsupportedOperationException(
          "Value " + value + " not found in CoreSymbolAngleAlignment.values()");
    }
    return retVal;
  }

  public int getValue() {
    return mValue;
  }
}
