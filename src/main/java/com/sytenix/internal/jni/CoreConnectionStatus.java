/*
 * Pairs each connection status with a fixed code from 0 to 3. getValue gives that code, and
 * fromValue walks values() to turn a code back into its constant.
 */
package com.sytenix.internal.jni;

public enum CoreConnectionStatus {
    DISCONNECTED(0),
    CONNECTING(1),
    CONNECTED(2),
    FAILED(3);

    private final int mValue;

    CoreConnectionStatus(int value) {
      mValue = value;
    }

    public static CoreConnectionStatus fromValue(int value) {
      for (CoreConnectionStatus type : CoreConnectionStatus.values()) {
          if (value == type.getValue()) {
              return type;
          }
      }
      
      // Any code outside 0 to 3, such as -1 or 4, reaches this throw, so callers must pass only
      // codes the enum defines.
      throw new UnsupportedOperationException("Value " + value + " not found in CoreConnectionStatus.values()");
    }

    public int getValue() {
        return mValue;
    }
}
