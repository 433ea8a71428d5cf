/*
 * Maps two area-symbolization styles to the codes 4 and 5 and back, with fromValue scanning
 * values() for a match.
 */
package com.sytenix.internal.jni;

public enum CoreENCAreaSymbolizationType {
    /**
     * Codes begin at 4, so fromValue(0) through fromValue(3) all throw; getValue is not the
     * ordinal here.
     */
    PLAIN(4),
    SYMBOLIZED(5);

    private final int mValue;

    CoreENCAreaSymbolizationType(int value) {
      mValue = value;
    }

    public static CoreENCAreaSymbolizationType fromValue(int value) {
      for (CoreENCAreaSymbolizationType type : CoreENCAreaSymbolizationType.values()) {
          if (value == type.getValue()) {
              return type;
          }
      }
      
      throw new UnsupportedOperationException("Value " + value + " not found in CoreENCAreaSymbolizationType.values()");
    }

    public int getValue() {
        return mValue;
    }
}
