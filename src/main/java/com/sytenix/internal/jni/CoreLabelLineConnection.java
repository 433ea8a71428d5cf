/*
 * Translates the native line-connection codes to Java constants and back, with getValue for
 * outgoing calls and fromValue for returned codes.
 */
package com.sytenix.internal.jni;

public enum CoreLabelLineConnection {
  AUTOMATIC(0),
  MINIMIZELABELS(1),
  NONE(2),
  UNAMBIGUOUSLABELS(3);

  private final int mValue;

  private CoreLabelLineConnection(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Linear scan: 3 gives UNAMBIGUOUSLABELS, while 4 or -1 throw UnsupportedOperationException
   * rather than returning null.
   */
  public static CoreLabelLineConnection fromValue(int value) {

    CoreLabelLineConnection result = null;

    for (CoreLabelLineConnection item : CoreLabelLineConnection.values()) {
      if (value == item.mValue) {
        result = item;
        break;
      }
    }

    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelLineConnection.values()");
    }

    return result;
  }
}
