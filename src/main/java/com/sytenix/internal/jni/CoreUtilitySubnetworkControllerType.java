/*
 * Maps each subnetwork controller kind to its integer code and back. fromValue searches values()
 * in order, so fromValue(2) returns SINK, and a code with no match, such as 3, throws
 * UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreUtilitySubnetworkControllerType {

  NONE(0),

  SOURCE(1),

  SINK(2),

;

  private final int mValue;

  private CoreUtilitySubnetworkControllerType(int value) {
    this.mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreUtilitySubnetworkControllerType fromValue(int value) {
    for(CoreUtilitySubnetworkControllerType type: CoreUtilitySubnetworkControllerType.values()) {
      if (value == type.getValue()) {
        return type;
      }
    }
    throw new UnsupportedOperationException("Value " + value +" not found in CoreUtilitySubnetworkControllerType.values()");
  }
}
