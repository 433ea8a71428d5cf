/*
 * Maps each layer-attachment return option to a fixed int code and back, so the option can cross
 * into native code as an int.
 */
package com.sytenix.internal.jni;

/**
 * Defines which layers return their attachment data.
 */
public enum CoreReturnLayerAttachmentOption {

	/**
	 * No layers.
	 */
	NONE(0),

	/**
	 * All layers.
	 */
	ALLLAYERS(1),

	/**
	 * Only read-only layers.
	 */
	READONLYLAYERS(2),

	/**
	 * Only editable layers.
	 */
	EDITABLELAYERS(3);

	private final int mValue;

	private CoreReturnLayerAttachmentOption(int rawValue) {
		mValue = rawValue;
	}

	public static CoreReturnLayerAttachmentOption fromValue(int value) {
		CoreReturnLayerAttachmentOption returnValue = null;
		for (CoreReturnLayerAttachmentOption e: CoreReturnLayerAttachmentOption.values()) {
			if (value == e.mValue) {
				returnValue = e;
				break;
			}
		}
		// No constant matched, for example for the code 4, so the lookup throws rather than
		// returning null.
		if (returnValue == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreReturnLayerAttachmentOption.values()");
		}
		return returnValue;
	}

	public int getValue() {
		return mValue;
	}
}
