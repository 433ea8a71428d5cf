package com.sytenix.internal.jni;

/**
 * Displays the attachments as a preview, list or automatic.
 */
public enum CorePopupAttachmentsDisplayType {

  /**
   * Display attachments as a list.
   */
  LIST(0),

  /**
   * Display attachments using media preview.
   */
  PREVIEW(1),

  /**
   * Display attachments using PREVIEW or LIST type automatically.
   */
  AUTO(2);

  private final int mValue;

  private CorePopupAttachmentsDisplayType(int value) {
    mValue = value;
  }

  /**
   * Linear scan over values(). Example: fromValue(1) returns PREVIEW; any value outside 0 to 2,
   * such as 3, throws UnsupportedOperationException.
   */
  public static CorePopupAttachmentsDisplayType fromValue(int value) {
    CorePopupAttachmentsDisplayType result = null;
    for (CorePopupAttachmentsDisplayType e: CorePopupAttachmentsDisplayType.values()) {
      if (value == e.getValue()) {
        result = e;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CorePopupAttachmentsDisplayType.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
