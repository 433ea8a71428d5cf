package com.sytenix.internal.jni;

/**
 * Network synchronization mode.
 */
public enum CoreUtilityNetworkSyncMode {

	/**
	 * This synchronization mode provides no support for synchronizing the topology.
	 */
	NONE(0),

	/**
	 * This synchronization mode provides support for synchronizing the topology
	 * that is considered part of the Utility Network sync capabilities feature.
	 */
	SYNCSYSTEMTABLES(1),

	/**
	 * This synchronization mode provides support for synchronizing both the system
	 * features and the topology features.
	 */
	SYNCSYSTEMANDTOPOLOGYTABLES(2);

	private final int mValue;

	CoreUtilityNetworkSyncMode(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}

	/**
	 * Converts a native code. Codes outside 0 to 2 throw UnsupportedOperationException, so an
	 * unrecognised mode is never silently read as NONE, which means no topology synchronization.
	 */
	public static CoreUtilityNetworkSyncMode fromValue(int value) {
		CoreUtilityNetworkSyncMode element = null;
		CoreUtilityNetworkSyncMode[] values = CoreUtilityNetworkSyncMode.values();

		for (CoreUtilityNetworkSyncMode value1 : values) {
			if (value == value1.mValue) {
				element = value1;
				break;
			}
		}

		if (element == null) {
			throw new UnsupportedOperationException(
					"Value " + value + " not found in CoreUtilityNetworkSyncMode.values()");
		}

		return element;
	}
}
