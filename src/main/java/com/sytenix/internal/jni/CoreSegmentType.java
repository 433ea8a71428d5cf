package com.sytenix.internal.jni;

/**
 * Segment type.
 */
public enum CoreSegmentType {
    /**
     * Unknown segment type.
     */
    UNKNOWN(-1),

    /**
     * Line, defined by start and end.
     */
    LINESEGMENT(1),

    /**
     * Cubic bezier, defined by start, end, and two control points.
     */
    CUBICBEZIERSEGMENT(2),

    /**
     * Elliptic arc.
     */
    ELLIPTICARCSEGMENT(3);

    /**
     * Codes differ from ordinals here. UNKNOWN has ordinal 0 but code -1, so convert with getValue
     * and fromValue.
     */
    private final int mValue;

    CoreSegmentType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * The lower bound is -1 so UNKNOWN stays reachable. For example, 1 gives LINESEGMENT, but 0
     * matches no constant and throws.
     */
    public static CoreSegmentType fromValue(int value) {
        CoreSegmentType result = null;

        if(value >= -1) {
            for(CoreSegmentType enumValue : values()) {
                if(value == enumValue.mValue) {
                    result = enumValue;
                    break;
                }
            }
        }

        if(result == null) {
            throw new UnsupportedOperationException("Value " + value +
                                                    " not found in CoreSegmentType.values()");
        }

        return result;
    }
}
