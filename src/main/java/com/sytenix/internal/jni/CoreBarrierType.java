/*
 * Converts barrier types to and from integer codes, 0 for RESTRICTION and 1 for COSTADJUSTMENT,
 * through getValue and a linear fromValue lookup.
 */
package com.sytenix.internal.jni;

public enum CoreBarrierType {
    RESTRICTION(0),
    COSTADJUSTMENT(1);

    private final int mValue;

    public static CoreBarrierType fromValue(int i) {
        CoreBarrierType coreBarrierType = null;
        for (CoreBarrierType candidate : values()) {
            if (i == candidate.mValue) {
                coreBarrierType = candidate;
                break;
            }
        }
        if (coreBarrierType != null) {
            return coreBarrierType;
        }
        // Any other code, such as 2, is rejected here with UnsupportedOperationException.
        throw new UnsupportedOperationException("Value " + i + " not found in CoreBarrierType.values()");
    }

    private CoreBarrierType(int i) {
        this.mValue = i;
    }

    public int getValue() {
        return this.mValue;
    }
}
