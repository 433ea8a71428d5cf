/*
 * Maps the two row-filter choices to the codes 0 and 1 and back, with fromValue doing a linear
 * search of values().
 */
package com.sytenix.internal.jni;

public enum CoreDestinationTableRowFilter {
    ALL(0),
    RELATEDONLY(1);

    private final int mValue;

    CoreDestinationTableRowFilter(int value) {
      mValue = value;
    }

    /**
     * With only two constants, every code except 0 and 1, including negatives, ends in
     * UnsupportedOperationException.
     */
    public static CoreDestinationTableRowFilter fromValue(int value) {
      for (CoreDestinationTableRowFilter type : CoreDestinationTableRowFilter.values()) {
          if (value == type.getValue()) {
              return type;
          }
      }
      
      throw new UnsupportedOperationException("Value " + value + " not found in CoreDestinationTableRowFilter.values()");
    }

    public int getValue() {
        return mValue;
    }
}
