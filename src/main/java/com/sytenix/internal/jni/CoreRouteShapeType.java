package com.sytenix.internal.jni;

/**
 * Route shape type
 */
public enum CoreRouteShapeType {
	/**
	 * No route shape.
	 */
	NONE(0),
	/**
	 * Straight line route shape.
	 */
	STRAIGHTLINE(1),
	/**
	 * True route shape with measures.
	 */
	TRUESHAPEWITHMEASURES(2);

	private final int mValue;

	private CoreRouteShapeType(int rawValue) {
		mValue = rawValue;
	}

	/**
	 * This is a linear search over values(). Raw values must stay unique, and an unknown value
	 * throws instead of returning null.
	 */
	public static CoreRouteShapeType fromValue(int value) {
		CoreRouteShapeType returnValue = null;
		for (CoreRouteShapeType e: CoreRouteShapeType.values()) {
			if (value == e.mValue) {
				returnValue = e;
				break;
			}
		}
		if (returnValue == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreRouteShapeType.values()");
		}
		return returnValue;
	}

	public int getValue() {
		return mValue;
	}
}
