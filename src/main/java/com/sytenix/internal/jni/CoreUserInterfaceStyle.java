package com.sytenix.internal.jni;

/**
 * The styles of user interface styles.
 */
public enum CoreUserInterfaceStyle {

	/**
	 * The unspecified user interface style.
	 */
	UNSPECIFIED(0),

	/**
	 * The light user interface style.
	 */
	LIGHT(1),

	/**
	 * The dark user interface style.
	 */
	DARK(2);

	private final int mValue;

	CoreUserInterfaceStyle(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}

	/**
	 * Linear search over the three constants. A code outside 0 to 2 throws
	 * UnsupportedOperationException, so callers never receive null.
	 */
	public static CoreUserInterfaceStyle fromValue(int value) {
		CoreUserInterfaceStyle element = null;
		CoreUserInterfaceStyle[] values = CoreUserInterfaceStyle.values();

		for (CoreUserInterfaceStyle value1 : values) {
			if (value == value1.mValue) {
				element = value1;
				break;
			}
		}

		if (element == null) {
			throw new UnsupportedOperationException(
					"Value " + value + " not found in CoreUserInterfaceStyle.values()");
		}

		return element;
	}
}
