package com.sytenix.internal.jni;

/**
 * Edit operation
 */
public enum CoreEditOperation {
  /**
   * UNKNOWN uses -1 to stay outside the 0-based ADD/UPDATE/DELETE codes; fromValue(-1) returns it
   * instead of throwing.
   */
  UNKNOWN(-1),
    /**
    * Add the element.
    */
  ADD(0),
    /**
    * Update the element.
    */
  UPDATE(1),
    /**
    * Delete the element.
    */
  DELETE(2)
      ;

  /**
   * Get enum value from int value.
   * @param value
   * @return enum value corresponding to int value.
   */
  public static CoreEditOperation fromValue(int value) {
    CoreEditOperation enumValue = null;
    CoreEditOperation[] vs = values();
    for (CoreEditOperation v : vs) {
      if (value == v.mValue) {
        enumValue = v;
        break;
      }
    }

    // Any code outside -1 through 2 throws rather than mapping to UNKNOWN.
    if (enumValue == null) {
      throw new UnsupportedOperationException(
          "Value " + value + " not found in CoreEditOperation.values()");
    }

    return enumValue;
  }

  /**
   * Gets the actual enum value that gets passed to native methods.
   * @return an int value
   */
  public int getValue() {
    return mValue;
  }

  private CoreEditOperation(int value) {
    this.mValue = value;
  }

  private final int mValue;
}
