package com.sytenix.internal.jni;

/**
 * Defines access types for portal items or web maps.
 */
public enum CorePortalAccess {

  /**
   * -1 is an ordinary constant that fromValue accepts. Only integers outside -1 to 3 are rejected.
   */
  UNKNOWN(-1),

  /**
   * Specifies that access is available to all users in the organization of the logged on user.
   */
  ORGANIZATION(0),

  /**
   * Specifies that access by other users in the portal is not allowed.
   */
  PRIVATE(1),

  /**
   * Specifies that access to the item by all users is permitted, including users not logged into the portal.
   */
  PUBLIC(2),

  /**
   * Specifies that access to the item is limited to the groups it is shared with, as well as the owner of the item.
   */
  SHARED(3);

  private final int mValue;

  private CorePortalAccess(int value) {
    mValue = value;
  }

  /**
   * Linear scan over values(). Example: fromValue(3) returns SHARED, while fromValue(4) throws
   * UnsupportedOperationException instead of returning null.
   */
  public static CorePortalAccess fromValue(int value) {
    CorePortalAccess result = null;
    for (CorePortalAccess e: CorePortalAccess.values()) {
      if (value == e.getValue()) {
        result = e;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CorePortalAccess.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
