/*
 * Converts atmosphere effect settings to and from integer codes 0 to 2. getValue returns the code
 * given to the constructor, and fromValue finds the constant holding that code.
 */
package com.sytenix.internal.jni;

public enum CoreAtmosphereEffect {
    NONE(0),
    HORIZONONLY(1),
    REALISTIC(2);

    private final int mValue;

    public static CoreAtmosphereEffect fromValue(int i) {
        CoreAtmosphereEffect coreAtmosphereEffect = null;
        for (CoreAtmosphereEffect candidate : values()) {
            if (i == candidate.mValue) {
                coreAtmosphereEffect = candidate;
                break;
            }
        }
        if (coreAtmosphereEffect != null) {
            return coreAtmosphereEffect;
        }
        // Reached when no constant matched, for example fromValue(3) or fromValue(-1).
        throw new UnsupportedOperationException("Value " + i + " not found in CoreAtmosphereEffect.values()");
    }

    private CoreAtmosphereEffect(int i) {
        this.mValue = i;
    }

    public int getValue() {
        return this.mValue;
    }
}
