/*
 * Lists the packaging states with their integer codes 0 to 3. fromValue finds a constant by linear
 * search over values() and throws UnsupportedOperationException for any other code, such as 4 or
 * -1.
 */
package com.sytenix.internal.jni;

public enum CorePreplannedPackagingStatus {

	UNKNOWN(0),
	PROCESSING(1),
	FAILED(2),
	COMPLETE(3);

	private CorePreplannedPackagingStatus(int value) {
		mValue = value;
	}

	public static CorePreplannedPackagingStatus fromValue(int value) {
		CorePreplannedPackagingStatus result = null;
		for (CorePreplannedPackagingStatus e : CorePreplannedPackagingStatus.values()) {
			if (value == e.mValue) {
				result = e;
				break;
			}
		}
		if (result == null) throw new UnsupportedOperationException("Value " + value + " not found in CorePreplannedPackagingStatus.values()");
		return result;
	}

	public int getValue() {
		return mValue;
	}
	
	private final int mValue;
}
