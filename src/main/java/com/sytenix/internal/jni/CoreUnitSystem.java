/*
 * Pairs each unit system with an integer code; getValue returns the code and fromValue scans the
 * constants to map a code back.
 */
package com.sytenix.internal.jni;

/**
 * The types of unit systems.
 */
public enum CoreUnitSystem {

	/**
	 * Imperial units systems.
	 */
	IMPERIAL(0),

	/**
	 * Metric units systems.
	 */
	METRIC(1);

	private final int mValue;

	CoreUnitSystem(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}

	public static CoreUnitSystem fromValue(int value) {
		CoreUnitSystem element = null;
		CoreUnitSystem[] values = CoreUnitSystem.values();

		for (CoreUnitSystem value1 : values) {
			if (value == value1.mValue) {
				element = value1;
				break;
			}
		}

		// A code outside 0 and 1, such as 2, reaches here and throws rather than returning null.
		if (element == null) {
			throw new UnsupportedOperationException(
					"Value " + value + " not found in CoreUnitSystem.values()");
		}

		return element;
	}
}
