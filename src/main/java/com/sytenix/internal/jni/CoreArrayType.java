/*
 * Two-way mapping between the array kinds and their integer codes 0 and 1, using getValue one way
 * and a linear scan in fromValue the other.
 */
package com.sytenix.internal.jni;

public enum CoreArrayType {
    ARRAY(0),
    ARRAYOBSERVABLE(1);

    private final int mValue;

    public static CoreArrayType fromValue(int i) {
        CoreArrayType coreArrayType = null;
        for (CoreArrayType candidate : values()) {
            if (i == candidate.mValue) {
                coreArrayType = candidate;
                break;
            }
        }
        if (coreArrayType != null) {
            return coreArrayType;
        }
        // Any code other than 0 or 1, such as 2, ends here.
        throw new UnsupportedOperationException("Value " + i + " not found in CoreArrayType.values()");
    }

    private CoreArrayType(int i) {
        this.mValue = i;
    }

    public int getValue() {
        return this.mValue;
    }
}
