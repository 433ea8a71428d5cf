package com.sytenix.internal.jni;

/**
 * Error Domain Type
 */
public enum CoreErrorDomainType {
  /**
   * UNKNOWN is -1 so the runtime and server domains keep codes 0 and 1.
   */
  UNKNOWN(-1),
  /**
   * ArcGISRuntime
   */
  ARCGISRUNTIME(0),
  /**
   * ArcGISServer
   */
  ARCGISSERVER(1)
      ;

  /**
   * Get enum value from int value.
   * @param value
   * @return enum value corresponding to int value.
   */
  public static CoreErrorDomainType fromValue(int value) {
    CoreErrorDomainType enumValue = null;
    CoreErrorDomainType[] vs = values();
    for (CoreErrorDomainType v : vs) {
      if (value == v.mValue) {
        enumValue = v;
        break;
      }
    }

    // Only -1, 0 and 1 map; any other domain code throws rather than being treated as UNKNOWN.
    if (enumValue == null) {
      throw new UnsupportedOperationException(
          "Value " + value + " not found in CoreErrorDomainType.values()");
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

  private CoreErrorDomainType(int value) {
    this.mValue = value;
  }

  private final int mValue;
}
