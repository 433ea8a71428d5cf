/*
 * Wraps a single data-source kind with code 0, converting between that constant and its integer
 * with getValue and fromValue.
 */
package com.sytenix.internal.jni;

public enum CoreDynamicEntityDataSourceType {
    /**
     * With one constant, fromValue succeeds only for 0 and throws for every other code.
     */
    ARCGISSTREAMSERVICE(0);

    private final int mValue;

    CoreDynamicEntityDataSourceType(int value) {
      mValue = value;
    }

    public static CoreDynamicEntityDataSourceType fromValue(int value) {
      for (CoreDynamicEntityDataSourceType type : CoreDynamicEntityDataSourceType.values()) {
          if (value == type.getValue()) {
              return type;
          }
      }
      
      throw new UnsupportedOperationException("Value " + value + " not found in CoreDynamicEntityDataSourceType.values()");
    }

    public int getValue() {
        return mValue;
    }
}
