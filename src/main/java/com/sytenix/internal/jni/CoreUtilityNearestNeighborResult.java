package com.sytenix.internal.jni;

/**
 * The result of a utility network find nearest neighbor operation.
 */
public enum CoreUtilityNearestNeighborResult {

	/**
	 * If the given feature is in-network.
	 */
	NOTAPPLICABLE(0),

	/**
	 * If all requested neighbors were found.
	 */
	ALLREQUESTEDNEIGHBORSFOUND(1),

	/**
	 * If only some (but at least one) of the requested neighbors. This can happen
	 * if the requested number of neighbors exceeds the number of candidate
	 * neighbors.
	 */
	FEWERNEIGHBORSFOUND(2);

	private final int mValue;

	CoreUtilityNearestNeighborResult(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}

	/**
	 * Converts a native result code. Codes outside 0 to 2 throw UnsupportedOperationException, so
	 * an unrecognised code is never treated as NOTAPPLICABLE.
	 */
	public static CoreUtilityNearestNeighborResult fromValue(int value) {
		CoreUtilityNearestNeighborResult element = null;
		CoreUtilityNearestNeighborResult[] values = CoreUtilityNearestNeighborResult.values();

		for (CoreUtilityNearestNeighborResult value1 : values) {
			if (value == value1.mValue) {
				element = value1;
				break;
			}
		}

		if (element == null) {
			throw new UnsupportedOperationException(
					"Value " + value + " not found in CoreUtilityNearestNeighborResult.values()");
		}

		return element;
	}
}
