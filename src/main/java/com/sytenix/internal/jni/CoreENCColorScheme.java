/*
 * Maps three color schemes to the codes 1 to 3. getValue returns a code, and fromValue resolves it
 * by a linear scan.
 */
package com.sytenix.internal.jni;

public enum CoreENCColorScheme {
    /**
     * Codes start at 1, so fromValue(0) throws, and DAY's ordinal 0 differs from its code 1.
     */
    DAY(1),
    DUSK(2),
    NIGHT(3);

    private final int mValue;

    CoreENCColorScheme(int value) {
      mValue = value;
    }

    public static CoreENCColorScheme fromValue(int value) {
      for (CoreENCColorScheme type : CoreENCColorScheme.values()) {
          if (value == type.getValue()) {
              return type;
          }
      }
      
      throw new UnsupportedOperationException("Value " + value + " not found in CoreENCColorScheme.values()");
    }

    public int getValue() {
        return mValue;
    }
}
