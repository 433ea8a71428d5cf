/*
 * Translates tier topology codes to constants and back. fromValue scans every constant and returns
 * the first one whose code matches: fromValue(2) gives MESH, and fromValue(0) throws
 * UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreUtilityTierTopologyType {

  RADIAL(1),

  MESH(2),

;

  private final int mValue;

  private CoreUtilityTierTopologyType(int value) {
    this.mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreUtilityTierTopologyType fromValue(int value) {
    for(CoreUtilityTierTopologyType type: CoreUtilityTierTopologyType.values()) {
      if (value == type.getValue()) {
        return type;
      }
    }
    throw new UnsupportedOperationException("Value " + value +" not found in CoreUtilityTierTopologyType.values()");
  }
}
