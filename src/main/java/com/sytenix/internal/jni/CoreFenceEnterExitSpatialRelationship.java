/*
 * Pairs the three fence enter and exit spatial relationships with the codes 0 to 2 used in native
 * calls. fromValue walks values() and returns the member whose code matches, so 2 gives
 * ENTERCONTAINSANDEXITDOESNOTINTERSECT.
 */
package com.sytenix.internal.jni;

/**
 * Codes of the native fence enter exit spatial relationship enumeration; only getValue crosses JNI.
 */
public enum CoreFenceEnterExitSpatialRelationship {
    ENTERINTERSECTSANDEXITDOESNOTINTERSECT(0),
    ENTERCONTAINSANDEXITDOESNOTCONTAIN(1),
    ENTERCONTAINSANDEXITDOESNOTINTERSECT(2);

    private final int mValue;

    CoreFenceEnterExitSpatialRelationship(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public static CoreFenceEnterExitSpatialRelationship fromValue(int value) {
        for (CoreFenceEnterExitSpatialRelationship v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        // Any other code, such as 3 or -1, throws UnsupportedOperationException.
        throw new UnsupportedOperationException("Value " + value + " not found in CoreFenceEnterExitSpatialRelationship.values()");
    }
}
