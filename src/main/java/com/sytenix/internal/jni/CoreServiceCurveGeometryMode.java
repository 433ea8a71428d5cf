/*
 * Maps the three curve geometry modes to the integer codes 0 to 2 used across the native boundary,
 * with getValue and fromValue converting each way.
 */
package com.sytenix.internal.jni;

public enum CoreServiceCurveGeometryMode {
    // curves are densified into multiple segments
    DENSIFYCURVES(0),
    // curves are fetched
    FETCHCURVES(1),
    // the client supports true curves
    TRUECURVECLIENT(2),;

    private final int mValue;

    CoreServiceCurveGeometryMode(int value) {
        mValue = value;
    }

    /**
     * Linear search over values(); a code with no constant, such as 3 or -1, throws
     * UnsupportedOperationException instead of returning null.
     */
    public static CoreServiceCurveGeometryMode fromValue(int value) {
        CoreServiceCurveGeometryMode _enum = null;
        for (CoreServiceCurveGeometryMode v : CoreServiceCurveGeometryMode.values()) {
            if (value == v.getValue()) {
                _enum = v;
                break;
            }
        }

        if (_enum == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreServiceCurveGeometryMode.values()");
        }

        return _enum;
    }

    public int getValue() {
        return mValue;
    }
}
