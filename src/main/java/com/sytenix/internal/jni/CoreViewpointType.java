/*
 * Tells how a viewpoint is defined: by center and scale (0), by bounding geometry (1), or UNKNOWN
 * (-1). fromValue(-1) returns UNKNOWN, and a code such as 2 throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreViewpointType {

  UNKNOWN(-1),

  CENTERANDSCALE(0),

  BOUNDINGGEOMETRY(1),

;

  private final int mValue;

  private CoreViewpointType(int value) {
    this.mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreViewpointType fromValue(int value) {
    for(CoreViewpointType type: CoreViewpointType.values()) {
      if (value == type.getValue()) {
        return type;
      }
    }
    throw new UnsupportedOperationException("Value " + value +" not found in CoreViewpointType.values()");
  }
}
