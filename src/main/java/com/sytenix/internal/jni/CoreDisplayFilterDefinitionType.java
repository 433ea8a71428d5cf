/*
 * Maps display-filter-definition kinds to the codes -1, 0 and 1. getValue exposes the code, and
 * fromValue converts a code back by scanning values().
 */
package com.sytenix.internal.jni;

public enum CoreDisplayFilterDefinitionType {
    /**
     * UNKNOWN is reachable only through its own code -1; other unmatched codes, such as 2, still
     * throw.
     */
    UNKNOWN(-1),
    MANUALDISPLAYFILTERDEFINITION(0),
    SCALEDISPLAYFILTERDEFINITION(1);

    private final int mValue;

    CoreDisplayFilterDefinitionType(int value) {
      mValue = value;
    }

    public static CoreDisplayFilterDefinitionType fromValue(int value) {
      for (CoreDisplayFilterDefinitionType type : CoreDisplayFilterDefinitionType.values()) {
          if (value == type.getValue()) {
              return type;
          }
      }
      
      throw new UnsupportedOperationException("Value " + value + " not found in CoreDisplayFilterDefinitionType.values()");
    }

    public int getValue() {
        return mValue;
    }
}
