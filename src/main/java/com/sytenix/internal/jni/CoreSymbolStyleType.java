/*
 * Maps native symbol style type codes to constants, with -1 set aside for UNKNOWN.
 */
package com.sytenix.internal.jni;

public enum CoreSymbolStyleType {
  UNKNOWN(-1),
  DICTIONARYSYMBOLSTYLE(0),
  SYMBOLSTYLE(1);

  private final int mValue;

  CoreSymbolStyleType(int value) {
    mValue = value;
  }

  public static CoreSymbolStyleType fromValue(int value) {
    CoreSymbolStyleType retVal = null;
    for (CoreSymbolStyleType coreSymbolStyleType : CoreSymbolStyleType.values()) {
      if (value == coreSymbolStyleType.getValue()) {
        retVal = coreSymbolStyleType;
        break;
      }
    }
    // fromValue(-1) succeeds with UNKNOWN. Only codes outside -1 to 1, such as 2, reach this
    // throw.
    if (retVal == null) {
      throw new UnsupportedOperationException(
          "Value " + value + " not found in CoreSymbolStyleType.values()");
    }
    return retVal;
  }

  public int getValue() {
    return mValue;
  }
}
