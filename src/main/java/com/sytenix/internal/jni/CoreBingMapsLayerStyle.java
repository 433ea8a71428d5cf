/*
 * Maps the integer codes that native code uses for Bing Maps layer styles to enum constants and
 * back, with UNKNOWN carrying -1.
 */
package com.sytenix.internal.jni;

public enum CoreBingMapsLayerStyle {

	UNKNOWN(-1),
	AERIAL(0),
	HYBRID(1),
	ROAD(2);

	private final int mValue;

	private CoreBingMapsLayerStyle(int value) {
		mValue = value;
	}

	/**
	 * Scans the constants in a linear search; for example, 1 gives HYBRID, while 7 matches nothing
	 * and throws instead of returning null.
	 */
	public static com.sytenix.internal.jni.CoreBingMapsLayerStyle fromValue(int value) {
		com.sytenix.internal.jni.CoreBingMapsLayerStyle enumValue = null;
		final CoreBingMapsLayerStyle[] allValues = values();
		for (com.sytenix.internal.jni.CoreBingMapsLayerStyle pValue : allValues) {
			if (value == pValue.getValue()) {
				enumValue = pValue;
				break;
			}
		}
		if (enumValue != null) {
			return enumValue;
		}
		throw new UnsupportedOperationException("Value " + value + " not found in CoreBingMapsLayerStyle.values()");
	}

	public int getValue() {
		return mValue;
	}

}
