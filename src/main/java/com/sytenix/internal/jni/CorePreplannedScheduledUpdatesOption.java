/*
 * Lists the two scheduled-update options with their integer codes 0 and 1. fromValue finds the
 * matching constant by linear search and throws UnsupportedOperationException for any other code,
 * such as 2.
 */
package com.sytenix.internal.jni;

public enum CorePreplannedScheduledUpdatesOption {

	NOUPDATES(0),
	DOWNLOADALLUPDATES(1);

	private CorePreplannedScheduledUpdatesOption(int value) {
		mValue = value;
	}

	public static CorePreplannedScheduledUpdatesOption fromValue(int value) {
		CorePreplannedScheduledUpdatesOption result = null;
		for (CorePreplannedScheduledUpdatesOption e : CorePreplannedScheduledUpdatesOption.values()) {
			if (value == e.mValue) {
				result = e;
				break;
			}
		}
		if (result == null) throw new UnsupportedOperationException("Value " + value + " not found in CorePreplannedScheduledUpdatesOption.values()");
		return result;
	}

	public int getValue() {
		return mValue;
	}
	
	private final int mValue;
}
