package com.sytenix.internal.jni;

/**
 * Attribute comparison operators.
 */
public enum CoreUtilityAttributeComparisonOperator {


	/**
	 * Is equal to.
	 */
	EQUAL(0),

	/**
	 * Is not equal to.
	 */
	NOTEQUAL(1),

	/**
	 * Is greater than
	 */
	GREATERTHAN(2),

	/**
	 * Is greater than or is equal to.
	 */
	GREATERTHANEQUAL(3),

	/**
	 * Is less than.
	 */
	LESSTHAN(4),

	/**
	 * Is less than or is equal to.
	 */
	LESSTHANEQUAL(5),

	/**
	 * Includes the values.
	 */
	INCLUDESTHEVALUES(6),

	/**
	 * Does not include the values.
	 */
	DOESNOTINCLUDETHEVALUES(7),

	/**
	 * Includes any.
	 */
	INCLUDESANY(8),

	/**
	 * Does not include any.
	 */
	DOESNOTINCLUDEANY(9);

	/**
	 * Native code; codes 0 to 9 follow declaration order.
	 */
	private final int mValue;

	CoreUtilityAttributeComparisonOperator(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}

	/**
	 * Scans all ten constants and stops at the first match, so codes must stay unique. Anything
	 * outside 0 to 9 throws UnsupportedOperationException.
	 */
	public static CoreUtilityAttributeComparisonOperator fromValue(int value) {
		CoreUtilityAttributeComparisonOperator element = null;
		CoreUtilityAttributeComparisonOperator[] values = CoreUtilityAttributeComparisonOperator.values();

		for (CoreUtilityAttributeComparisonOperator value1 : values) {
			if (value == value1.mValue) {
				element = value1;
				break;
			}
		}

		if (element == null) {
			throw new UnsupportedOperationException(
					"Value " + value + " not found in CoreUtilityAttributeComparisonOperator.values()");
		}

		return element;
	}
}
