/*
 * Maps spatial relationship kinds to native integer codes, with UNKNOWN coded as -1, so each code
 * is one less than its ordinal.
 */
package com.sytenix.internal.jni;

public enum CoreSpatialRelationship {
  UNKNOWN(-1),
  RELATE(0),
  EQUALS(1),
  DISJOINT(2),
  INTERSECTS(3),
  TOUCHES(4),
  CROSSES(5),
  WITHIN(6),
  CONTAINS(7),
  OVERLAPS(8),
  ENVELOPEINTERSECTS(9),
  INDEXINTERSECTS(10),
  ;

  private final int mValue;

  CoreSpatialRelationship(int value) {
    mValue = value;
  }

  public int getValue() {
      return mValue;
  }

  /**
   * fromValue(3) scans values() and returns INTERSECTS; codes below -1 or above 10 throw
   * UnsupportedOperationException.
   */
  public static CoreSpatialRelationship fromValue(int value) {
    for (CoreSpatialRelationship e : CoreSpatialRelationship.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    throw new UnsupportedOperationException("Value "+ value + " not found in CoreSpatialRelationship.values()");
  }
}
