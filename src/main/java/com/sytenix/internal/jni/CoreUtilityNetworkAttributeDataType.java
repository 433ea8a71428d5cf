/*
 * Gives the four attribute data types the integer codes 0 through 3 in declaration order, and
 * converts between constant and code through getValue and fromValue.
 */
package com.sytenix.internal.jni;

/**
 * Data types for utility network attributes.
 */
public enum CoreUtilityNetworkAttributeDataType {

	/**
	 * Integer data type.
	 */
	INTEGER(0),

	/**
	 * Float data type.
	 */
	FLOAT(1),

	/**
	 * Double data type.
	 */
	DOUBLE(2),

	/**
	 * Boolean data type.
	 */
	BOOLEAN(3);

	private final int mValue;

	CoreUtilityNetworkAttributeDataType(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}

	public static CoreUtilityNetworkAttributeDataType fromValue(int value) {
		CoreUtilityNetworkAttributeDataType element = null;
		CoreUtilityNetworkAttributeDataType[] values = CoreUtilityNetworkAttributeDataType.values();

		// Each constant is compared in turn, so fromValue(2) checks INTEGER and FLOAT before
		// returning DOUBLE.
		for (CoreUtilityNetworkAttributeDataType value1 : values) {
			if (value == value1.mValue) {
				element = value1;
				break;
			}
		}

		// Any code above 3 or below 0 throws here.
		if (element == null) {
			throw new UnsupportedOperationException(
					"Value " + value + " not found in CoreUtilityNetworkAttributeDataType.values()");
		}

		return element;
	}
}
