/*
 * Gives each popup element kind an integer code, -1 for UNKNOWN and 0 to 6 for the rest, with
 * getValue and fromValue converting between constant and code.
 */
package com.sytenix.internal.jni;

public enum CorePopupElementType {

  UNKNOWN(-1),

  TEXTPOPUPELEMENT(0),

  FIELDSPOPUPELEMENT(1),

  MEDIAPOPUPELEMENT(2),

  ATTACHMENTSPOPUPELEMENT(3),

  EXPRESSIONPOPUPELEMENT(4),

  RELATIONSHIPPOPUPELEMENT(5),

  UNSUPPORTEDPOPUPELEMENT(6);

  private final int mValue;

  private CorePopupElementType(int value) {
    mValue = value;
  }

  public static CorePopupElementType fromValue(int value) {
    CorePopupElementType result = null;
    for (CorePopupElementType e: CorePopupElementType.values()) {
      if (value == e.getValue()) {
        result = e;
        break;
      }
    }
    // An unmatched code such as 7 throws UnsupportedOperationException, so callers never receive
    // null.
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CorePopupElementType.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
