package com.sytenix.internal.jni;

/**
 * A source type for the UtilityNetworkSource class.
 */
public enum CoreUtilityNetworkSourceType {

	/**
	 * The network source holds junction elements, such as device locations, and
	 * others.
	 */
	JUNCTION(0),

	/**
	 * The network source holds edge elements, such as lines, or parts of lines.
	 */
	EDGE(1);

	/**
	 * Native code; it matches ordinal here, but conversion uses this field.
	 */
	private final int mValue;

	CoreUtilityNetworkSourceType(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}

	/**
	 * Only 0 (JUNCTION) and 1 (EDGE) convert. Any other code throws UnsupportedOperationException,
	 * so the result is never null.
	 */
	public static CoreUtilityNetworkSourceType fromValue(int value) {
		CoreUtilityNetworkSourceType element = null;
		CoreUtilityNetworkSourceType[] values = CoreUtilityNetworkSourceType.values();

		for (CoreUtilityNetworkSourceType value1 : values) {
			if (value == value1.mValue) {
				element = value1;
				break;
			}
		}

		if (element == null) {
			throw new UnsupportedOperationException(
					"Value " + value + " not found in CoreUtilityNetworkSourceType.values()");
		}

		return element;
	}
}
