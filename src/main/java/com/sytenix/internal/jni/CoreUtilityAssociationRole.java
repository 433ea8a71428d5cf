package com.sytenix.internal.jni;

/**
 * Roles for features that participate in an association.
 */
public enum CoreUtilityAssociationRole {

	/**
	 * No role defined.
	 */
	NONE(0),

	/**
	 * The role has a container role.
	 */
	CONTAINER(1),

	/**
	 * The role has a structure role.
	 */
	STRUCTURE(2);

	private final int mValue;

	CoreUtilityAssociationRole(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}

	/**
	 * Scans values() for a matching code. Anything outside 0 to 2 throws
	 * UnsupportedOperationException, so an unknown role is not reported as NONE.
	 */
	public static CoreUtilityAssociationRole fromValue(int value) {
		CoreUtilityAssociationRole element = null;
		CoreUtilityAssociationRole[] values = CoreUtilityAssociationRole.values();

		for (CoreUtilityAssociationRole value1 : values) {
			if (value == value1.mValue) {
				element = value1;
				break;
			}
		}

		if (element == null) {
			throw new UnsupportedOperationException(
					"Value " + value + " not found in CoreUtilityAssociationRole.values()");
		}

		return element;
	}
}
