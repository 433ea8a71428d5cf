/*
 * Pairs each relationship role with a fixed integer code, so getValue turns a role into its code
 * and fromValue turns a code back into its role.
 */
package com.sytenix.internal.jni;

public enum CoreRelationshipRole {
  /**
   * Unknown relationship role
   */
  UNKNOWN(-1),
  /**
   * Destination role
   */
  DESTINATION(0),
  /**
   * Origin role
   */
  ORIGIN(1);
  private final int mValue;
  CoreRelationshipRole(int mValue1) {
    mValue= mValue1;
  }

  /**
   * Scans values() in order: -1 gives UNKNOWN, but an unlisted code such as 2 throws
   * UnsupportedOperationException rather than falling back to UNKNOWN.
   */
  public static CoreRelationshipRole fromValue(int value) {
    for (CoreRelationshipRole enumValue : values()) {
      if (value == enumValue.mValue) {
        return enumValue;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreRelationshipRole.values()");
  }

  public int getValue() {
    return mValue;
  }

}
