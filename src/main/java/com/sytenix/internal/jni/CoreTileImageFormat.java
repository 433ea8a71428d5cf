/*
 * Enumerates tile image formats with the int codes exchanged with native code, converting in both
 * directions through getValue and fromValue.
 */
package com.sytenix.internal.jni;

import androidx.annotation.NonNull;

public enum CoreTileImageFormat
{
    UNKNOWN(-1),
    PNG(0),
    PNG8(1),
    PNG24(2),
    PNG32(3),
    JPG(4),
    MIXED(5),
    LERC(6);


    private final int mValue;

    private CoreTileImageFormat(int value)
    {
        mValue = value;
    }

    public int getValue() { return mValue; }

    /**
     * Scans values() linearly: -1 maps to UNKNOWN and 4 to JPG, while a code with no constant,
     * such as 7, throws UnsupportedOperationException instead of returning null.
     */
    @NonNull
    public static CoreTileImageFormat fromValue(int value) {

        CoreTileImageFormat foundValue = null;
        for (CoreTileImageFormat type : CoreTileImageFormat.values()) {
            if (value == type.mValue) {
                foundValue = type;
                break;
            }
        }
        if (foundValue == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreTileImageFormat.values()");
        }
        return foundValue;
    }
}
