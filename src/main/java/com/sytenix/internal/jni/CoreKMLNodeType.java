package com.sytenix.internal.jni;

/**
 * An enumeration of KML node types.
 */
public enum CoreKMLNodeType {
  /**
   * The unknown KML node type.
   */
  UNKNOWN(-1),
  /**
   * The KML document node type.
   */
  KMLDOCUMENT(0),
  /**
   * The KML folder node type.
   */
  KMLFOLDER(1),
  /**
   * The KML network link node type.
   */
  KMLNETWORKLINK(2),
  /**
   * The KML Placemark node type.
   */
  KMLPLACEMARK(3),
  /**
   * The KML photo overlay node type.
   */
  KMLPHOTOOVERLAY(4),
  /**
   * The KML ground overlay node type.
   */
  KMLGROUNDOVERLAY(5),
  /**
   * The KML screen overlay node type.
   */
  KMLSCREENOVERLAY(6),
  /**
   * The KML tour node type.
   */
  KMLTOUR(7);
  /**
   * Code exchanged with native code: known node types run 0 to 7 and UNKNOWN is -1, so ordinal and
   * value differ by one.
   */
  private final int mValue;

  CoreKMLNodeType(int value) {
    mValue = value;
  }

  /**
   * Returns the corresponding enum based on the value of the enum.
   */
  public static CoreKMLNodeType fromValue(int value) {
    // A code outside -1 to 7 throws UnsupportedOperationException; it is not turned into UNKNOWN.
    for (CoreKMLNodeType enumValue : CoreKMLNodeType.values()) {
      if (value == enumValue.getValue())
        return enumValue;
    }
    throw new java.lang.UnsupportedOperationException("Value "
                                                          + value
                                                          + " not found in CoreKMLNodeType.values()");
  }

  /**
   * Returns the value of this enum.
   */
  public int getValue() {
    return mValue;
  }

}
