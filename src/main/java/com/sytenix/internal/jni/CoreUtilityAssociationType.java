package com.sytenix.internal.jni;

/**
 * Types of associations in a utility network.
 */
public enum CoreUtilityAssociationType {

	/**
	 * A connectivity association.
	 */
	CONNECTIVITY(1),

	/**
	 * A containment association.
	 */
	CONTAINMENT(2),

	/**
	 * An attachment association.
	 */
	ATTACHMENT(3),

	/**
	 * A junction edge object connectivity association on the from side of the edge.
	 */
	JUNCTIONEDGEOBJECTCONNECTIVITYFROMSIDE(4),

	/**
	 * A junction edge object connectivity association on the mid span of the edge.
	 */
	JUNCTIONEDGEOBJECTCONNECTIVITYMIDSPAN(5),

	/**
	 * A junction edge object connectivity association on the to side of the edge.
	 */
	JUNCTIONEDGEOBJECTCONNECTIVITYTOSIDE(6);

	/**
	 * Codes start at 1 and no constant has 0, so ordinal() is one less than this value. For
	 * example, CONNECTIVITY has ordinal 0 and value 1.
	 */
	private final int mValue;

	CoreUtilityAssociationType(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}

	public static CoreUtilityAssociationType fromValue(int value) {
		CoreUtilityAssociationType element = null;
		CoreUtilityAssociationType[] values = CoreUtilityAssociationType.values();

		for (CoreUtilityAssociationType value1 : values) {
			if (value == value1.mValue) {
				element = value1;
				break;
			}
		}

		// A code of 0 or one above 6 reaches here and throws.
		if (element == null) {
			throw new UnsupportedOperationException(
					"Value " + value + " not found in CoreUtilityAssociationType.values()");
		}

		return element;
	}
}
