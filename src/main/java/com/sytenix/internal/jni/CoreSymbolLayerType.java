/*
 * Maps native symbol-layer type codes to enum constants. UNKNOWN uses -1 and the concrete layer
 * kinds use 0 through 9.
 */
package com.sytenix.internal.jni;

public enum CoreSymbolLayerType {
  UNKNOWN(-1),
  SYMBOLLAYER(0),
  MARKERSYMBOLLAYER(1),
  VECTORMARKERSYMBOLLAYER(2),
  STROKESYMBOLLAYER(3),
  SOLIDSTROKESYMBOLLAYER(4),
  PICTUREMARKERSYMBOLLAYER(5),
  FILLSYMBOLLAYER(6),
  SOLIDFILLSYMBOLLAYER(7),
  PICTUREFILLSYMBOLLAYER(8),
  HATCHFILLSYMBOLLAYER(9);

  private final int mValue;

  CoreSymbolLayerType(int value) {
    mValue = value;
  }

  /**
   * Scans all constants in order. For example, 4 returns SOLIDSTROKESYMBOLLAYER, while 10 matches
   * nothing and throws UnsupportedOperationException.
   */
  public static CoreSymbolLayerType fromValue(int value) {
    CoreSymbolLayerType retVal = null;
    for (CoreSymbolLayerType coreSymbolLayerType : CoreSymbolLayerType.values()) {
      if (value == coreSymbolLayerType.getValue()) {
        retVal = coreSymbolLayerType;
        break;
      }
    }
    if (retVal == null) {
      throw new UnsupportedOperationException(
          "Value " + value + " not found in CoreSymbolLayerType.values()");
    }
    return retVal;
  }

  public int getValue() {
    return mValue;
  }
}
