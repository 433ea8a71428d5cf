/*
 * Pairs ONE and MANY with the integer codes 1 and 2, which getValue reads and fromValue maps back.
 */
package com.sytenix.internal.jni;

/**
 * Minimum starting points.
 */
public enum CoreUtilityMinimumStartingLocations {

	/**
	 * At least one starting location.
	 */
	ONE(1),

	/**
	 * Many starting locations.
	 */
	MANY(2);

	/**
	 * Set once by the constructor and final afterwards.
	 */
	private final int mValue;

	CoreUtilityMinimumStartingLocations(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}

	public static CoreUtilityMinimumStartingLocations fromValue(int value) {
		CoreUtilityMinimumStartingLocations element = null;
		CoreUtilityMinimumStartingLocations[] values = CoreUtilityMinimumStartingLocations.values();

		for (CoreUtilityMinimumStartingLocations value1 : values) {
			if (value == value1.mValue) {
				element = value1;
				break;
			}
		}

		// No constant uses 0, so fromValue(0) finds nothing and throws
		// UnsupportedOperationException here; callers must pass 1 or 2.
		if (element == null) {
			throw new UnsupportedOperationException(
					"Value " + value + " not found in CoreUtilityMinimumStartingLocations.values()");
		}

		return element;
	}
}
