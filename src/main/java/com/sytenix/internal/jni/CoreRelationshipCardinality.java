package com.sytenix.internal.jni;

/**
 * UNKNOWN uses -1 and the others use 0 to 2. fromValue compares stored codes, so ordinals and
 * codes differ by one.
 */
public enum CoreRelationshipCardinality {
  /**
   * Unknown relationship cardinality
   */
  UNKNOWN(-1),
  /**
   * Many origin objects are related to many destination objects
   */
  MANYTOMANY(0),
  /**
   * One origin object is related to many destination objects (and likely each
   * destination object is related to only one origin object)
   */
  ONETOMANY(1),
  /**
   * One origin object is related to zero or one destination object(s) (and
   * likely each destination object is related to only one origin object)
   */
  ONETOONE(2);
  private final int mValue;
  CoreRelationshipCardinality(int mValue1) {
    mValue= mValue1;
  }

  /**
   * A linear scan over four constants, where any code outside -1 to 2 throws
   * UnsupportedOperationException.
   */
  public static CoreRelationshipCardinality fromValue(int value) {
    for (CoreRelationshipCardinality enumValue : values()) {
      if (value == enumValue.mValue) {
        return enumValue;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreRelationshipCardinality.values()");
  }

  public int getValue() {
    return mValue;
  }

}
