/*
 * Codes the voice guidance kinds from 0 to 2. fromValue searches the constants for a matching
 * code, so 1 gives ATMANEUVER and 3 throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreVoiceGuidanceType {

  APPROACHINGMANEUVER(0),

  ATMANEUVER(1),

  APPROACHINGDESTINATION(2),

;

  private final int mValue;

  private CoreVoiceGuidanceType(int value) {
    this.mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreVoiceGuidanceType fromValue(int value) {
    for(CoreVoiceGuidanceType type: CoreVoiceGuidanceType.values()) {
      if (value == type.getValue()) {
        return type;
      }
    }
    throw new UnsupportedOperationException("Value " + value +" not found in CoreVoiceGuidanceType.values()");
  }
}
