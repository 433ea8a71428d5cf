/*
 * Lists easing curves, each tied to an integer code from 0 to 21 in declaration order. getValue
 * returns a constant's code, and fromValue converts a code back, throwing for any code that has no
 * constant.
 */
package com.sytenix.internal.jni;

public enum CoreAnimationCurve
{
    LINEAR(0),
    EASEINQUAD(1),
    EASEOUTQUAD(2),
    EASEINOUTQUAD(3),
    EASEINCUBIC(4),
    EASEOUTCUBIC(5),
    EASEINOUTCUBIC(6),
    EASEINQUART(7),
    EASEOUTQUART(8),
    EASEINOUTQUART(9),
    EASEINQUINT(10),
    EASEOUTQUINT(11),
    EASEINOUTQUINT(12),
    EASEINSINE(13),
    EASEOUTSINE(14),
    EASEINOUTSINE(15),
    EASEINEXPO(16),
    EASEOUTEXPO(17),
    EASEINOUTEXPO(18),
    EASEINCIRC(19),
    EASEOUTCIRC(20),
    EASEINOUTCIRC(21);

    CoreAnimationCurve(int value) {
        mValue = value;
    }

    /**
     * Scans values() in order, so fromValue(5) returns EASEOUTCUBIC. A code such as -1 or 22
     * matches nothing and throws UnsupportedOperationException.
     */
    public static CoreAnimationCurve fromValue(int value) {
        CoreAnimationCurve result = null;
        for (CoreAnimationCurve item : values()) {
            if (value == item.getValue()) {
                result = item;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreAnimationCurve.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * This is the code exchanged with the core, set once by the constructor.
     */
    private final int mValue;
}
