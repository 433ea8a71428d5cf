package com.sytenix.internal.jni;

/**
 * Semantic definitions for utility network association behavior.
 */
public enum CoreUtilityAssociationDeletionSemantics {

	/**
	 * Does not support deletion semantics.
	 */
	NONE(0),

	/**
	 * Content can have an independent life. When a container is deleted, content
	 * will have a null cross reference. For example, attachment.
	 */
	CASCADE(1),

	/**
	 * Content cannot have a separate lifespan. When a container is deleted, the
	 * deletion of the content will be enforced. For example, containment.
	 */
	RESTRICTED(2);

	/**
	 * Native code for each constant. It matches declaration order here, but conversion relies on
	 * this field rather than ordinal().
	 */
	private final int mValue;

	CoreUtilityAssociationDeletionSemantics(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}

	/**
	 * Scans values() for the code. Codes outside 0 to 2 throw UnsupportedOperationException
	 * instead of mapping to NONE.
	 */
	public static CoreUtilityAssociationDeletionSemantics fromValue(int value) {
		CoreUtilityAssociationDeletionSemantics element = null;
		CoreUtilityAssociationDeletionSemantics[] values = CoreUtilityAssociationDeletionSemantics.values();

		for (CoreUtilityAssociationDeletionSemantics value1 : values) {
			if (value == value1.mValue) {
				element = value1;
				break;
			}
		}

		if (element == null) {
			throw new UnsupportedOperationException(
					"Value " + value + " not found in CoreUtilityAssociationDeletionSemantics.values()");
		}

		return element;
	}
}
