/*
 * Maps area unit constants to the integer codes the native layer uses, and back again. fromValue
 * scans every constant for an exact code match and throws UnsupportedOperationException for any
 * other code.
 */
package com.sytenix.internal.jni;

public enum CoreAreaUnitId {
    OTHER(0),
    HECTARES(109401),
    ACRES(109402),
    SQUAREMETERS(109404),
    SQUAREFEET(109405),
    SQUAREKILOMETERS(109414),
    SQUAREMILES(109439),
    SQUAREYARDS(109442),
    SQUAREDECIMETERS(109450),
    SQUARECENTIMETERS(109451),
    SQUAREMILLIMETERS(109452);

    private final int mValue;

    /**
     * Codes are not contiguous: fromValue(109403) falls between ACRES and SQUAREMETERS, matches
     * nothing and throws.
     */
    public static CoreAreaUnitId fromValue(int i) {
        CoreAreaUnitId coreAreaUnitId = null;
        for (CoreAreaUnitId candidate : values()) {
            if (i == candidate.mValue) {
                coreAreaUnitId = candidate;
                break;
            }
        }
        if (coreAreaUnitId != null) {
            return coreAreaUnitId;
        }
        throw new UnsupportedOperationException("Value " + i + " not found in CoreAreaUnitId.values()");
    }

    private CoreAreaUnitId(int i) {
        this.mValue = i;
    }

    public int getValue() {
        return this.mValue;
    }
}
