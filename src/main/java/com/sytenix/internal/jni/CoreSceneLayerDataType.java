/*
 * Maps the kinds of data a scene layer holds to and from the int codes 0 to 3 used on the native
 * side.
 */
package com.sytenix.internal.jni;

/**
 * Defines types of data contained in scene layers.
 */
public enum CoreSceneLayerDataType {
    /**
     * Unknown scene type.
     */
    UNKNOWN(0),

    /**
     * Scene object type.
     */
    SCENEOBJECT(1),

    /**
     * Point scene type.
     */
    POINT(2),

    /**
     * Integrated mesh type.
     */
    INTEGRATEDMESH(3);

    private final int mValue;

    CoreSceneLayerDataType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Scans values() for a matching code, so fromValue(3) gives INTEGRATEDMESH. Negative codes
     * skip the loop, and they and codes such as 4 throw UnsupportedOperationException.
     */
    public static CoreSceneLayerDataType fromValue(int value) {
        CoreSceneLayerDataType result = null;

        if(value >= 0) {
            for(CoreSceneLayerDataType enumValue : values()) {
                if(value == enumValue.mValue) {
                    result = enumValue;
                    break;
                }
            }
        }

        if(result == null) {
            throw new UnsupportedOperationException("Value " + value +
                                                    " not found in CoreSceneLayerDataType.values()");
        }

        return result;
    }
}
