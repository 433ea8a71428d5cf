package com.sytenix.internal.jni;

/**
 * Types of rules in a utility network.
 */
public enum CoreUtilityRuleType {

	/**
	 * A rule applicable to junction to junction connectivity.
	 */
	JUNCTIONJUNCTIONCONNECTIVITY(1),

	/**
	 * A rule applicable to junction containment.
	 */
	CONTAINMENT(2),

	/**
	 * A rule applicable to attachment.
	 */
	ATTACHMENT(3),

	/**
	 * A rule applicable to junction edge connectivity.
	 */
	JUNCTIONEDGECONNECTIVITY(4),

	/**
	 * A rule applicable to edge junction edge connectivity.
	 */
	EDGEJUNCTIONEDGECONNECTIVITY(5);

	/**
	 * Codes run 1 to 5, one above ordinal(). For example, JUNCTIONJUNCTIONCONNECTIVITY has ordinal
	 * 0 and value 1. Zero is not a valid code, and fromValue throws for it.
	 */
	private final int mValue;

	CoreUtilityRuleType(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}

	public static CoreUtilityRuleType fromValue(int value) {
		CoreUtilityRuleType element = null;
		CoreUtilityRuleType[] values = CoreUtilityRuleType.values();

		for (CoreUtilityRuleType value1 : values) {
			if (value == value1.mValue) {
				element = value1;
				break;
			}
		}

		if (element == null) {
			throw new UnsupportedOperationException(
					"Value " + value + " not found in CoreUtilityRuleType.values()");
		}

		return element;
	}
}
