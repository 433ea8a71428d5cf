/*
 * Maps each attachment kind to a fixed integer code and back: getValue gives a constant's code,
 * and fromValue scans values() for the constant whose code matches.
 */
package com.sytenix.internal.jni;

/**
 * Types of attachments available. Used by the PopupAttachmentsElement.
 */
public enum CorePopupAttachmentType {

  IMAGE(0),

  VIDEO(1),

  DOCUMENT(2),

  OTHER(3);

  private final int mValue;

  private CorePopupAttachmentType(int value) {
    mValue = value;
  }

  public static CorePopupAttachmentType fromValue(int value) {
    CorePopupAttachmentType result = null;
    for (CorePopupAttachmentType e: CorePopupAttachmentType.values()) {
      if (value == e.getValue()) {
        result = e;
        break;
      }
    }
    // Codes outside 0 to 3, such as 4, end here with an exception rather than a null return.
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CorePopupAttachmentType.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
