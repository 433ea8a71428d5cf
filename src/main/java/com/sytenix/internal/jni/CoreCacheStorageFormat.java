/*
 * Translates the cache storage format codes used by native code into enum constants, with UNKNOWN
 * standing for -1.
 */
package com.sytenix.internal.jni;

public enum CoreCacheStorageFormat {

	UNKNOWN(-1),
	COMPACT(0),
	COMPACTV2(1),
	EXPLODED(2);

	private final int mValue;

	private CoreCacheStorageFormat(int value) {
		mValue = value;
	}

	/**
	 * For example, 2 gives EXPLODED; a code with no matching constant throws
	 * UnsupportedOperationException.
	 */
	public static com.sytenix.internal.jni.CoreCacheStorageFormat fromValue(int value) {
		com.sytenix.internal.jni.CoreCacheStorageFormat enumValue = null;
		final CoreCacheStorageFormat[] allValues = values();
		for (com.sytenix.internal.jni.CoreCacheStorageFormat pValue : allValues) {
			if (value == pValue.getValue()) {
				enumValue = pValue;
				break;
			}
		}
		if (enumValue != null) {
			return enumValue;
		}
		throw new UnsupportedOperationException("Value " + value + " not found in CoreCacheStorageFormat.values()");
	}

	public int getValue() {
		return mValue;
	}

}
