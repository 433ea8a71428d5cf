/*
 * Gives the two category operators the integer codes 0 and 1; getValue reads a constant's code and
 * fromValue maps a code back to its constant.
 */
package com.sytenix.internal.jni;

/**
 * Category comparison operators.
 */
public enum CoreUtilityCategoryComparisonOperator {

	/**
	 * Category exists.
	 */
	EXISTS(0),

	/**
	 * Category does not exist.
	 */
	DOESNOTEXIST(1);

	private final int mValue;

	CoreUtilityCategoryComparisonOperator(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}

	public static CoreUtilityCategoryComparisonOperator fromValue(int value) {
		CoreUtilityCategoryComparisonOperator element = null;
		CoreUtilityCategoryComparisonOperator[] values = CoreUtilityCategoryComparisonOperator.values();

		// The codes are distinct, so the scan stops at the single match; fromValue(1) checks
		// EXISTS first and then returns DOESNOTEXIST.
		for (CoreUtilityCategoryComparisonOperator value1 : values) {
			if (value == value1.mValue) {
				element = value1;
				break;
			}
		}

		if (element == null) {
			throw new UnsupportedOperationException(
					"Value " + value + " not found in CoreUtilityCategoryComparisonOperator.values()");
		}

		return element;
	}
}
