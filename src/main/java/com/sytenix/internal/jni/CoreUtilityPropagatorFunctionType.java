package com.sytenix.internal.jni;

/**
 * The function type to be used by a trace aggregator. Used in conjunction with
 * value type to discriminate which value to apply.
 */
public enum CoreUtilityPropagatorFunctionType {

	/**
	 * Bitwise And.
	 */
	BITWISEAND(1),

	/**
	 * Maximum value.
	 */
	MAX(2),

	/**
	 * Minimum value.
	 */
	MIN(3);

	/**
	 * Codes start at 1 with nothing at 0, so BITWISEAND has ordinal 0 but value 1. A code of 0
	 * passed to fromValue throws.
	 */
	private final int mValue;

	CoreUtilityPropagatorFunctionType(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}

	public static CoreUtilityPropagatorFunctionType fromValue(int value) {
		CoreUtilityPropagatorFunctionType element = null;
		CoreUtilityPropagatorFunctionType[] values = CoreUtilityPropagatorFunctionType.values();

		for (CoreUtilityPropagatorFunctionType value1 : values) {
			if (value == value1.mValue) {
				element = value1;
				break;
			}
		}

		if (element == null) {
			throw new UnsupportedOperationException(
					"Value " + value + " not found in CoreUtilityPropagatorFunctionType.values()");
		}

		return element;
	}
}
