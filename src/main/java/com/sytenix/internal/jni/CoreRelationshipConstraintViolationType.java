package com.sytenix.internal.jni;

/**
 * NONE is code 0, so a zero code maps to no violation. Codes must stay unique for fromValue to be
 * unambiguous.
 */
public enum CoreRelationshipConstraintViolationType {
  /**
   * A relationship constraint violation type which signifies that a feature does not
   * violate any relationship constraints.
   */
  NONE(0),
  /**
   * A relationship constraint violation type which signifies that a feature violates
   * relationship cardinality rules.
   */
  CARDINALITY(1),
  /**
   * A relationship constraint violation type which signifies that a feature is orphaned.
   */
  ORPHANED(2);
  private final int mValue;
  CoreRelationshipConstraintViolationType(int mValue1) {
    mValue= mValue1;
  }

  public static CoreRelationshipConstraintViolationType fromValue(int value) {
    for (CoreRelationshipConstraintViolationType enumValue : values()) {
      if (value == enumValue.mValue) {
        return enumValue;
      }
    }
    // Any code other than 0, 1 or 2 throws rather than yielding null.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreRelationshipConstraintViolationType.values()");
  }

  public int getValue() {
    return mValue;
  }

}
