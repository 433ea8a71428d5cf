package com.sytenix.internal.jni;

/**
 * CoreRenderer.createFromHandle switches on these codes. UNKNOWN has no case there and throws, so
 * new constants need a matching case.
 */
public enum CoreRendererType {
  /**
   * The renderer type is unknown.
   */
  UNKNOWN(-1),
  /**
   * The renderer is a class breaks renderer.
   */
  CLASSBREAKSRENDERER(0),
  /**
   * The renderer is a dictionary renderer.
   */
  DICTIONARYRENDERER(1),
  /**
   * The renderer is a Simple renderer.
   */
  SIMPLERENDERER(2),
  /**
   * The renderer is a unique value renderer.
   */
  UNIQUEVALUERENDERER(3),
  /**
   * The renderer is unsupported.
   */
  UNSUPPORTEDRENDERER(4),
  /**
   * The renderer is a heatmap renderer.
   */
  HEATMAPRENDERER(5);
  private final int mValue;
  CoreRendererType(int mValue1) {
    mValue= mValue1;
  }

  public static CoreRendererType fromValue(int value) {
    for (CoreRendererType enumValue : values()) {
      if (value == enumValue.mValue) {
        return enumValue;
      }
    }
    // An unmatched code throws, so an unlisted native type never becomes a wrapper.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreRendererType.values()");
  }

  public int getValue() {
    return mValue;
  }

}
