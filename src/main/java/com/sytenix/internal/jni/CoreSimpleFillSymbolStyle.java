package com.sytenix.internal.jni;

/**
 * The ints must match the native numbering. NULL is a style constant, not Java null: fromValue(5)
 * returns it.
 */
public enum CoreSimpleFillSymbolStyle {
    // Fill drawn with backward diagonal lines
    BACKWARDDIAGONAL(0),
    // Fill drawn with horizontal and vertical lines in a grid
    CROSS(1),
    // Fill drawn with crossing diagonal lines
    DIAGONALCROSS(2),
    // Fill drawn with forward diagonal lines
    FORWARDDIAGONAL(3),
    // Fill drawn with horizontal lines
    HORIZONTAL(4),
    // Fill drawing nothing, transparent fill
    NULL(5),
    // Fill drawn uniformly in the specified color
    SOLID(6),
    // Fill drawn with vertical lines
    VERTICAL(7),;

    private final int mValue;

    CoreSimpleFillSymbolStyle(int value) {
        mValue = value;
    }

    /**
     * Values outside 0 to 7 throw UnsupportedOperationException.
     */
    public static CoreSimpleFillSymbolStyle fromValue(int value) {
        CoreSimpleFillSymbolStyle _enum = null;
        for (CoreSimpleFillSymbolStyle v : CoreSimpleFillSymbolStyle.values()) {
            if (value == v.getValue()) {
                _enum = v;
                break;
            }
        }

        if (_enum == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSimpleFillSymbolStyle.values()");
        }

        return _enum;
    }

    public int getValue() {
        return mValue;
    }
}
