/*
 * Gives each camera controller kind the integer code that native code uses for it. The known kinds
 * start at 1, and UNKNOWN carries -1.
 */
package com.sytenix.internal.jni;

public enum CoreCameraControllerType {

	UNKNOWN(-1),
	GLOBECAMERACONTROLLER(1),
	ORBITGEOELEMENTCAMERACONTROLLER(2),
	ORBITLOCATIONCAMERACONTROLLER(3),
	TRANSFORMATIONMATRIXCAMERACONTROLLER(4);

	private final int mValue;

	private CoreCameraControllerType(int value) {
		mValue = value;
	}

	/**
	 * No constant has the value 0, so fromValue(0) throws UnsupportedOperationException; 3 gives
	 * ORBITLOCATIONCAMERACONTROLLER.
	 */
	public static com.sytenix.internal.jni.CoreCameraControllerType fromValue(int value) {
		com.sytenix.internal.jni.CoreCameraControllerType enumValue = null;
		final CoreCameraControllerType[] allValues = values();
		for (com.sytenix.internal.jni.CoreCameraControllerType pValue : allValues) {
			if (value == pValue.getValue()) {
				enumValue = pValue;
				break;
			}
		}
		if (enumValue != null) {
			return enumValue;
		}
		throw new UnsupportedOperationException("Value " + value + " not found in CoreCameraControllerType.values()");
	}

	public int getValue() {
		return mValue;
	}

}
