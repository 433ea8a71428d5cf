/*
 * Maps native symbol type codes to enum constants: -1 for UNKNOWN and 0 through 13 for the
 * concrete symbol kinds.
 */
package com.sytenix.internal.jni;

public enum CoreSymbolType {
  UNKNOWN(-1),
  SIMPLEFILLSYMBOL(0),
  SIMPLELINESYMBOL(1),
  SIMPLEMARKERSYMBOL(2),
  PICTUREMARKERSYMBOL(3),
  TEXTSYMBOL(4),
  SIMPLEMARKERSCENESYMBOL(5),
  MODELSCENESYMBOL(6),
  DISTANCECOMPOSITESCENESYMBOL(7),
  UNSUPPORTEDSYMBOL(8),
  COMPOSITESYMBOL(9),
  PICTUREFILLSYMBOL(10),
  MULTILAYERPOINTSYMBOL(11),
  MULTILAYERPOLYLINESYMBOL(12),
  MULTILAYERPOLYGONSYMBOL(13);

  private final int mValue;

  CoreSymbolType(int value) {
    mValue = value;
  }

  /**
   * Scans constants in declaration order and returns the first one with an equal code, so 11 gives
   * MULTILAYERPOINTSYMBOL. A code of 14, or any code outside -1 to 13, throws
   * UnsupportedOperationException.
   */
  public static CoreSymbolType fromValue(int value) {
    CoreSymbolType retVal = null;
    for (CoreSymbolType coreSymbolType : CoreSymbolType.values()) {
      if (value == coreSymbolType.getValue()) {
        retVal = coreSymbolType;
        break;
      }
    }
    if (retVal == null) {
      throw new UnsupportedOperationException(
          "Value " + value + " not found in CoreSymbolType.values()");
    }
    return retVal;
  }

  public int getValue() {
    return mValue;
  }
}
