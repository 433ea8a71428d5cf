/*
 * Pairs each rotation type with the int code it takes in native calls; fromValue scans values()
 * linearly to map a code back.
 */
package com.sytenix.internal.jni;

/**
 * Rotation type
 */
public enum CoreRotationType {
	/**
	 * Arithmetic style angle rotation.
	 */
	ARITHMETIC(0),
	/**
	 * Geographic style angle rotation.
	 */
	GEOGRAPHIC(1);

	private final int mValue;

	private CoreRotationType(int rawValue) {
		mValue = rawValue;
	}

	public static CoreRotationType fromValue(int value) {
		CoreRotationType returnValue = null;
		for (CoreRotationType e: CoreRotationType.values()) {
			if (value == e.mValue) {
				returnValue = e;
				break;
			}
		}
		// Codes other than 0 and 1 reach here and throw UnsupportedOperationException.
		if (returnValue == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreRotationType.values()");
		}
		return returnValue;
	}

	public int getValue() {
		return mValue;
	}
}
