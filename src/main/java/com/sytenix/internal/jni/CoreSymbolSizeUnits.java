/*
 * Maps the native codes for symbol size units, 0 for DIPS and 1 for METERS, to enum constants and
 * back.
 */
package com.sytenix.internal.jni;

public enum CoreSymbolSizeUnits {
  DIPS(0),
  METERS(1);

  private final int mValue;

  CoreSymbolSizeUnits(int value) {
    mValue = value;
  }

  public static CoreSymbolSizeUnits fromValue(int value) {
    CoreSymbolSizeUnits retVal = null;
    for (CoreSymbolSizeUnits coreSymbolSizeUnits : CoreSymbolSizeUnits.values()) {
      if (value == coreSymbolSizeUnits.getValue()) {
        retVal = coreSymbolSizeUnits;
        break;
      }
    }
    // Any other code, such as -1, throws instead of returning null.
    if (retVal == null) {
      throw new UnsupportedOperationException(
          "Value " + value + " not found in CoreSymbolSizeUnits.values()");
    }
    return retVal;
  }

  public int getValue() {
    return mValue;
  }
}
