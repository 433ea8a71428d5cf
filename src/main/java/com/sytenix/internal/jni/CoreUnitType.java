/*
 * Pairs each unit type with an integer code, with UNKNOWN using -1, so fromValue turns a code back
 * into its constant by a linear scan.
 */
package com.sytenix.internal.jni;

/**
 * The types of unit.
 */
public enum CoreUnitType {

	/**
	 * Unknown units.
	 */
	UNKNOWN(-1),

	/**
	 * Linear units.
	 */
	LINEARUNIT(0),

	/**
	 * Angular units.
	 */
	ANGULARUNIT(1),

	/**
	 * Areal units.
	 */
	AREAUNIT(2);

	private final int mValue;

	CoreUnitType(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}

	public static CoreUnitType fromValue(int value) {
		CoreUnitType element = null;
		CoreUnitType[] values = CoreUnitType.values();

		for (CoreUnitType value1 : values) {
			if (value == value1.mValue) {
				element = value1;
				break;
			}
		}

		// Codes with no constant, such as 3 or -2, throw here instead of mapping to UNKNOWN.
		if (element == null) {
			throw new UnsupportedOperationException(
					"Value " + value + " not found in CoreUnitType.values()");
		}

		return element;
	}
}
